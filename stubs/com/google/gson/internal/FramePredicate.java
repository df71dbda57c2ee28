// Stand-in for the ID3 decoder's frame predicate (shrunk into com.google.gson): only the members this app calls.
package com.google.gson.internal;

public interface FramePredicate {

    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
