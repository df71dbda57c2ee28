/*
 * Builds the proxy dialog's content in code as a single EditText, which also serves as the root.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

// The proxy dialog's view: one input.
public class ProxyBinding {

    public final EditText proxyInput;
    public final View root;

    public ProxyBinding(Context context) {
        proxyInput = new EditText(context);
        // The shared edit id lets listeners look the field up again through findViewById.
        proxyInput.setId(android.R.id.edit);
        proxyInput.setSingleLine();
        proxyInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        proxyInput.setHint("http://host:port");
        // The root is the input itself, with no container around it.
        root = proxyInput;
    }
}
