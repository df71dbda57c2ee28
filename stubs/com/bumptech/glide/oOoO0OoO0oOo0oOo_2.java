// Stand-in for Glide's Registry: only the members this app calls.
package com.bumptech.glide;

public class oOoO0OoO0oOo0oOo_2 {
}
