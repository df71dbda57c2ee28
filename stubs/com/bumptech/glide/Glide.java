// Stand-in for Glide: only the members this app calls.
package com.bumptech.glide;

/**
 * Empty here, unlike Glide's class.
 */
public class Glide {
}
