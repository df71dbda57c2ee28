/*
 * Delivers a payload into an EditText: from API 31 through the view's own performReceiveContent,
 * and on earlier versions by pasting the items' text.
 */
package content;

import android.content.ClipData;
import android.os.Build;
import android.text.Editable;
import android.view.ContentInfo;
import android.widget.EditText;

import app.content.MultiDelegate;

public final class ContentReceivers {

    // Returns what the view did not take, or null when it took everything.
    public static ContentPayload receive(EditText view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            // On this path payload.platform must be non-null, and only the NodeSource constructor
            // sets it.
            ContentInfo rest = view.performReceiveContent(payload.platform.getContentInfo());
            return rest == null ? null : new ContentPayload(new MultiDelegate(rest));
        }
        // Before API 31 the edit text takes the items as text, in place of the selection.
        StringBuilder text = new StringBuilder();
        ClipData clip = payload.clip;
        // Items are joined with newlines; for example, items "a" and "b" insert "a\nb".
        for (int i = 0; i < clip.getItemCount(); i++) text.append(i == 0 ? "" : "\n").append(clip.getItemAt(i).coerceToText(view.getContext()));
        Editable editable = view.getText();
        // A negative selection end, which means no cursor, counts as 0, and min/max put the ends
        // in order, so a backward selection from 5 to 2 replaces the range 2 to 5.
        int a = Math.max(0, view.getSelectionStart()), b = Math.max(0, view.getSelectionEnd());
        editable.replace(Math.min(a, b), Math.max(a, b), text);
        return null;
    }
}
