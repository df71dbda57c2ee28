/*
 * Intent action strings for the previous, play, pause and next player controls.
 */
package playback;

public final class PlayerActions {

    public static final String PREV = "com.qianxsj.android.tw.PREV";
    public static final String PLAY = "com.qianxsj.android.tw.PLAY";
    public static final String PAUSE = "com.qianxsj.android.tw.PAUSE";
    public static final String NEXT = "com.qianxsj.android.tw.NEXT";
}
