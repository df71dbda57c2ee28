/*
 * A Dialog whose content is a FrameLayout, given an insets listener through a MultiDelegate of
 * kind 8. onStart sets the bottom sheet behaviour to expanded on that view.
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.content.MultiDelegate;
import views.InsetsListener;

public class SheetDialog extends Dialog {

    public EdgeToEdgeHandler edgeToEdgeHandler;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public final FrameLayout sheetView;

    public SheetDialog(Context context) {
        super(context);
        sheetView = new FrameLayout(context);
        InsetsListener.install(sheetView, new MultiDelegate(this, 8));
        setContentView(sheetView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown again opens expanded.
        behavior.setState(sheetView, BottomSheetBehavior.STATE_EXPANDED);
    }
}
