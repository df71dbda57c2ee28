// Stand-in for Glide: only the members this app calls.
package com.bumptech.glide;

public class oOo0oOo0Oo0oO0Oo_2 {
}
