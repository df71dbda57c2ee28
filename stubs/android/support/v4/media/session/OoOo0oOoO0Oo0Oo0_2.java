// Stand-in for the app's shrunk device-scan session: only the members this app calls. Minimal form; developers A and G own it.
package android.support.v4.media.session;

public class OoOo0oOoO0Oo0Oo0_2 {
}
