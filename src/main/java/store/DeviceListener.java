package store;

import com.fongmi.android.tv.bean.Device;

/**
 * Declares a callback told when a Device has been saved.
 */
public interface DeviceListener {

    void onSaved(Device device);
}
