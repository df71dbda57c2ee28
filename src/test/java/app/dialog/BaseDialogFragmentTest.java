package app.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.oOoOo0oOoOo0O0oO;

import com.fongmi.android.tv.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    public static class ClosingPrompt extends PromptDialog {

        @Override
        public boolean shouldCloseOnBack() {
            return true;
        }
    }

    private final oOoOo0oOoOo0O0oO manager = new oOoOo0oOoOo0O0oO();

    @Before
    public void setUp() {
        manager.host = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Dialog show(PromptDialog prompt) {
        prompt.OoOoO0o0O0O0OoOo(manager, null);
        ShadowLooper.idleMainLooper();
        return prompt.dialog;
    }

    private void back(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsItsBindingInAResizingDialogThatKeepsBack() {
        PromptDialog prompt = new PromptDialog();
        Dialog dialog = show(prompt);
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), prompt.binding.getRoot().getRootView());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, params.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        back(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backClosesWhenTheDialogOptsIn() {
        PromptDialog prompt = new ClosingPrompt();
        Dialog dialog = show(prompt);
        back(dialog);
        assertFalse(dialog.isShowing());
        assertTrue(manager.oOoOoOo0oOo0o0oO.oOoOoO0Oo0oO0o0O().isEmpty());
    }
}
