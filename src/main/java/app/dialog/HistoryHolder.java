package app.dialog;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.ui.adapter.DeviceAdapter;

import app.list.ListHolder;

public class HistoryHolder {

    public final DeviceAdapter adapter = new DeviceAdapter();
    public final OoOo0oOoO0Oo0Oo0_2 session;

    // Lists the stored devices.
    public HistoryHolder(ListHolder list, OoOo0oOoO0Oo0Oo0_2 session) {
        this.session = session;
        adapter.items.addAll(Device.getAll());
        list.recycler.setAdapter(adapter);
    }

    public void clearAll() {
        adapter.items.clear();
        Device.delete();
        adapter.notifyDataSetChanged();
    }
}
