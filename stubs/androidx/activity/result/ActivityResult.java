// Stand-in for androidx.activity: only the members this app calls.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
