/*
 * Applies one of a fixed set of changes to the object it is given, with the change chosen by the
 * action number passed at construction. Action 0 expects a device: it cancels any controller
 * stored for that device in DlnaDevices.devices and leaves the device in the map with a null
 * value. Every other action expects a StateFlags and sets or clears some of its flags.
 */
package app.runner;

import app.control.DeviceController;
import app.dlna.DlnaDevices;
import app.state.StateFlags;

import java.util.LinkedHashMap;
import java.util.function.Consumer;

import org.fourthline.cling.model.meta.Device;

public final class ActionConsumer implements Consumer {

    public final int action;

    public ActionConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0:
                // The argument must match the action's expected type, otherwise the cast throws
                // ClassCastException.
                Device device = (Device) object;
                LinkedHashMap map = DlnaDevices.devices;
                Object value = map.get(device);
                // An absent key, a null value or a value of another type all yield null here, so
                // only an actual controller gets flagged.
                DeviceController controller = value instanceof DeviceController ? (DeviceController) value : null;
                if (controller != null) {
                    controller.cancelled = true;
                }
                // Putting null keeps the device as a key instead of removing it, and a
                // LinkedHashMap keeps an existing key at its original position.
                map.put(device, null);
                break;
            case 1:
                StateFlags shown = (StateFlags) object;
                shown.active = true;
                shown.visible = true;
                break;
            case 2:
                StateFlags hidden = (StateFlags) object;
                hidden.active = false;
                hidden.visible = false;
                break;
            case 3:
                ((StateFlags) object).locked = true;
                break;
            case 4:
                ((StateFlags) object).visible = false;
                break;
            case 5:
                ((StateFlags) object).loading = true;
                break;
            case 6:
                ((StateFlags) object).paused = true;
                break;
            // Any action outside 0 to 6, negatives included, sets finished.
            default:
                ((StateFlags) object).finished = true;
                break;
        }
    }
}
