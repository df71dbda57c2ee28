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

public class FontRequestMetadataLoader {

    public final Object lock = new Object();
    public LoaderCallback callback;
    public final Context context;
    public final Uri font;

    public FontRequestMetadataLoader(Context context, Uri font) {
        this.context = context;
        this.font = font;
    }

    public void load(LoaderCallback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        App.execute(new RunnableTask(this, 24));
    }

    public FontResult retrieveFontInfo() {
        // Opening the uri is the only check, and the stream is closed unread; the library instead
        // fetches the font info from a font provider.
        try (InputStream ignored = context.getContentResolver().openInputStream(font)) {
            return new FontResult(0, font);
        } catch (Exception e) {
            return new FontResult(1, font);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
