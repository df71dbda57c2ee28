/*
 * A dialog fragment whose view is the recycler layout: createBinding inflates it and keeps the
 * binding in a field, and onInitViews later reads that field to set the info icon.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qianxsj.android.tw.R;

import app.binding.FragmentBinding;
import app.binding.RecyclerLayoutBinding;

public class PromptDialog extends BaseDialogFragment {

    public RecyclerLayoutBinding binding;

    @Override
    public FragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.recycler_layout, container, false);
        // Assigned and returned in one step, so the binding field is already set when onInitViews
        // runs.
        return binding = new RecyclerLayoutBinding((LinearLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.list), 0);
    }

    @Override
    public void onInitViews() {
        binding.icon.setImageResource(android.R.drawable.ic_dialog_info);
    }
}
