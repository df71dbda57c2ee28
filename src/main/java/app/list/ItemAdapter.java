/*
 * A RecyclerView adapter that shows each entry of its items list as plain text in a new TextView,
 * and redraws every row on refresh.
 */
package app.list;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.refresh.Refresher;

public class ItemAdapter extends RecyclerView.Adapter implements Refresher {

    public final ArrayList<Object> items = new ArrayList<>();
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare TextView from the parent's context, whatever the viewType.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public void refresh() {
        // items sends no change notices of its own, so edits to it show only after refresh.
        notifyDataSetChanged();
    }
}
