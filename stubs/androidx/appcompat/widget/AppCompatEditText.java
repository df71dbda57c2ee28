// Stand-in for androidx.appcompat: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import app.callback.dispatch.CallbackDispatcher;
import input.InputContent;
import inputcontent.InputContentImpl;

/**
 * The tinting and emoji handling that the library class adds are absent here, so apart from
 * committed content this stub behaves as a plain EditText.
 */
public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Images an input method commits are inserted through CallbackDispatcher.commitInputContent.
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) return null;
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0);
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                return dispatcher.commitInputContent(new InputContent(new InputContentImpl(info)), flags, opts);
            }
        };
    }
}
