/*
 * Shows a cast request's title as the window title and its url in a plain text view.
 */
package cast;

import action.CastAction;

import android.os.Bundle;
import android.widget.TextView;

import ui.BaseActivity;

// The cast screen: shows what it was asked to cast.
public class CastActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a CastAction under this key, or reading its title throws.
        CastAction action = (CastAction) getIntent().getSerializableExtra("extra.castAction");
        setTitle(action.title);
        TextView text = new TextView(this);
        text.setText(action.url);
        setContentView(text);
    }
}
