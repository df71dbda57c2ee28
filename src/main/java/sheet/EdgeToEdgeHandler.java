/*
 * Bottom sheet callback that, on each state change, pads the sheet's content by how far the sheet
 * reaches under the top system inset. While the sheet is under that inset, it also sets the
 * window's light status bar flag. attachWindow must be called before the flag can change.
 */
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import views.InsetsSnapshot;

public class EdgeToEdgeHandler extends BottomSheetBehavior.BottomSheetCallback {

    public final View sheetView;
    public final InsetsSnapshot insets;
    public Window window;

    public EdgeToEdgeHandler(View sheetView, InsetsSnapshot insets) {
        this.sheetView = sheetView;
        this.insets = insets;
    }

    public void attachWindow(Window window) {
        this.window = window;
    }

    // Under the status bar the sheet gets top padding and a light status bar.
    @Override
    public void onStateChanged(View sheet, int state) {
        int top = insets.getSystemWindowInsetTop();
        // With an inset of 80 and a sheet top of 30, the padding is 50; a top of 80 or more gives
        // 0.
        boolean underBar = sheet.getTop() < top;
        sheetView.setPadding(sheetView.getPaddingLeft(), underBar ? top - sheet.getTop() : 0, sheetView.getPaddingRight(), sheetView.getPaddingBottom());
        // setSystemUiVisibility replaces all flags with this one or with none.
        if (window != null) window.getDecorView().setSystemUiVisibility(underBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
