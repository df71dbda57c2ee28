// Stand-in for androidx.fragment (the manager's launched-request record): only the members this app calls.
package androidx.fragment.app;

public class LaunchedFragmentInfo {

    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
