// Stand-in for com.google.gson (shrunk name): only the members this app calls.
// Here it picks the ID3 frames to decode.
package com.google.gson.internal;

public interface oOoOoOo0O0O0oO0o_2 {

    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
