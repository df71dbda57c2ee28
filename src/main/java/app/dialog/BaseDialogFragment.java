/*
 * Turns a subclass binding into the dialog's content view and, once that view exists, runs
 * onInitViews and then onViewReady. The dialog from the parent is set to resize for the soft
 * keyboard and given a show listener holding this fragment and the dialog; on Android Q and later
 * its window also goes to WindowUtils at start.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.base.BaseFragment;
import app.base.FragmentDialog;
import app.binding.FragmentBinding;
import app.util.WindowUtils;

/**
 * DialogFragment基底クラス
 */
public abstract class BaseDialogFragment extends BaseFragment {

    /**
     * Viewのバインディングを生成する
     * @param inflater LayoutInflater
     * @param container View格納場所
     */
    public abstract FragmentBinding createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Viewの生成時
     */
    public void onInitViews() {

    }

    /**
     * Viewが準備できたこと通知
     */
    public void onViewReady() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Only the root view is returned and the binding is not kept, so a subclass that needs the
        // binding must store it inside createBinding.
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public final void onViewCreated() {
        onInitViews();
        onViewReady();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the parent creating a FragmentDialog; any other dialog type throws
        // ClassCastException here.
        FragmentDialog dialog = (FragmentDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        return dialog;
    }

    /**
     * backキーによってダイアログを閉じる動作を行うかどうか<br/>
     * デフォルトはfalse（行わない）
     * @return 行うならtrue
     */
    public boolean shouldCloseOnBack() {
        // Subclasses return true to let the back key close the dialog.
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both the dialog and its window are checked, so nothing is configured when either is
            // absent.
            if (this.dialog != null && this.dialog.getWindow() != null) {
                WindowUtils.configureWindow(this.dialog.getWindow());
            }
        }
    }
}
