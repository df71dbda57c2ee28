/*
 * A dialog host listing devices. It starts with the saved devices and appends each one reported
 * through onSaved. Its own NetworkTask, with this holder as listener, is the scan session that
 * LiveHolder publishes to DeviceScanner.
 */
package app.dialog;

import android.support.v4.media.session.NetworkTask;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.ui.adapter.DeviceAdapter;

import app.dispatch.ActionRunnable;
import app.list.ListHolder;
import host.DialogHost;
import store.DeviceListener;

// The device list: on opening it scans again, and each device found is added.
public class HistoryHolder extends DialogHost implements DeviceListener {

    public final DeviceAdapter adapter = new DeviceAdapter();
    public final NetworkTask session = new NetworkTask();

    public HistoryHolder(ListHolder list) {
        // The session is created with the no-argument constructor, for scans only.
        session.listener = this;
        // Saved devices are copied into the list first, so devices found later appear after them.
        adapter.items.addAll(Device.saved);
        list.recycler.setAdapter(adapter);
        // The runtime class is already known in the super constructor, so a LiveHolder posts kind
        // 14 and any other holder posts kind 11.
        App.post(new ActionRunnable(this, this instanceof LiveHolder ? 14 : 11));
    }

    @Override
    public void onSaved(Device device) {
        // The whole list is redrawn for each device that is added.
        adapter.items.add(device);
        adapter.notifyDataSetChanged();
    }

    public void clearAll() {
        // The visible list is cleared first, then the saved devices are deleted, then the list is
        // redrawn.
        adapter.items.clear();
        Device.delete();
        adapter.notifyDataSetChanged();
    }
}
