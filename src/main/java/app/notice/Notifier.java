/*
 * Shows a short toast with the app context, posted through App; null or empty text shows nothing.
 */
package app.notice;

import android.text.TextUtils;
import android.widget.Toast;

import com.fongmi.android.tv.App;

import java.util.Map;

public class Notifier {

    public final int kind;
    public Map entries;

    public Notifier(int kind) {
        this.kind = kind;
    }

    public static void show(String text) {
        if (TextUtils.isEmpty(text)) return;
        App.post(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }
}
