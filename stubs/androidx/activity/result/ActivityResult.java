// Stand-in for androidx.activity: only the members this app calls.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {

    public final int OoOoO0O0o0oOoO0O;
    public final Intent OoOo0oO0o0o0oOo0;

    public ActivityResult(int resultCode, Intent data) {
        this.OoOoO0O0o0oOoO0O = resultCode;
        this.OoOo0oO0o0o0oOo0 = data;
    }
}
