/*
 * Walks the launched home screen's view tree depth first and prints the text of every visible
 * TextView.
 */
package com.fongmi.android.tv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start command: Robolectric is the host; it launches HomeActivity as Android would and prints its screen.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        print(home.getWindow().getDecorView(), "");
    }

    /**
     * An invisible view is skipped together with its whole subtree. Children get two more spaces
     * of indent only under a group that has an id, so wrapper layouts without ids add no depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + (view.getId() == View.NO_ID ? "" : "  "));
    }
}
