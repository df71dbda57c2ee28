// Stand-in for androidx.fragment (shrunk launched-request record): only the members this app calls.
package androidx.fragment.app;

public class OoOo0O0oOo0Oo0o0_2 {

    public final String OoOoO0O0o0oOoO0O;
    public final int OoOo0oO0o0o0oOo0;

    public OoOo0O0oOo0Oo0o0_2(String who, int requestCode) {
        this.OoOoO0O0o0oOoO0O = who;
        this.OoOo0oO0o0o0oOo0 = requestCode;
    }
}
