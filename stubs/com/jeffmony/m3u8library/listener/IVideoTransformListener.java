// Stand-in for the m3u8 transform library: only the members this app calls.
package com.jeffmony.m3u8library.listener;

public interface IVideoTransformListener {

    void onTransformFinished();
}
