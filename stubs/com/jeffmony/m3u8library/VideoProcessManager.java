// Stand-in for the m3u8 transform library: only the members this app calls.
package com.jeffmony.m3u8library;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

public class VideoProcessManager {

    // The main-thread callback of a finished transform.
    public static void notifyFinished(IVideoTransformListener listener) {
        listener.onTransformFinished();
    }
}
