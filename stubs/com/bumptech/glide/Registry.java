// Stand-in for Glide's Registry: only the members this app calls.
package com.bumptech.glide;

/**
 * Empty here, unlike Glide's Registry.
 */
public class Registry {
}
