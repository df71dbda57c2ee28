// Stand-in for emoji2's font loader: only the members this app calls.
// The font comes from a uri, not a provider query.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import com.fongmi.android.tv.App;

import java.io.InputStream;

import emoji.LoaderCallback;
import font.FontResult;
import runtime.RunnableTask;

public class OoOoO0o0oO0O0O0O_2 {

    public final Object oOoOoOo0O0O0oO0o = new Object();
    public LoaderCallback OoOoO0O0o0oOoO0O;
    public final Context oOoOoOoOoOoOoO0o;
    public final Uri font;

    public OoOoO0o0oO0O0O0O_2(Context context, Uri font) {
        this.oOoOoOoOoOoOoO0o = context;
        this.font = font;
    }

    public void load(LoaderCallback callback) {
        synchronized (oOoOoOo0O0O0oO0o) {
            OoOoO0O0o0oOoO0O = callback;
        }
        App.execute(new RunnableTask(this, 24));
    }

    public FontResult oOoOoOo0O0O0oO0o() {
        try (InputStream ignored = oOoOoOoOoOoOoO0o.getContentResolver().openInputStream(font)) {
            return new FontResult(0, font);
        } catch (Exception e) {
            return new FontResult(1, font);
        }
    }

    public void oOo0oOo0Oo0oO0Oo() {
        synchronized (oOoOoOo0O0O0oO0o) {
            OoOoO0O0o0oOoO0O = null;
        }
    }
}
