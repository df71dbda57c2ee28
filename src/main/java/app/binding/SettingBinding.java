/*
 * Builds the settings page in code: one focusable padded TextView for each label in the
 * setting_rows array, stacked vertically inside a ScrollView. Row 6 is held back from its natural
 * place and added last as the footer, so every index still lines up with its label.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianxsj.android.tw.R;

// The settings page: one row per action id, the footer (id 6) at the bottom.
public class SettingBinding {

    public final ScrollView root;
    public final String[] labels;
    public final TextView[] rows;
    public final View footer;

    public SettingBinding(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The array must have at least seven entries, or rows[6] throws.
        labels = context.getResources().getStringArray(R.array.setting_rows);
        rows = new TextView[labels.length];
        for (int i = 0; i < labels.length; i++) {
            rows[i] = new TextView(context);
            rows[i].setPadding(32, 16, 32, 16);
            rows[i].setFocusable(true);
            // Row 6 is skipped here so that it can be appended after every other row.
            if (i != 6) list.addView(rows[i]);
        }
        // With ten labels, rows 0 to 5 and 7 to 9 come first and row 6 comes last.
        list.addView(footer = rows[6]);
        root = new ScrollView(context);
        root.addView(list);
    }
}
