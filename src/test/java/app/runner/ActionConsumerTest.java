package app.runner;

import static org.junit.Assert.*;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.control.DeviceController;
import app.dlna.DlnaDevices;
import app.state.StateFlags;

@RunWith(RobolectricTestRunner.class)
public class ActionConsumerTest {

    @Test
    public void cancelAllCancelsControllersAndKeepsTheDevices() {
        Device tv = new Device() {}, box = new Device() {};
        DeviceController controller = new DeviceController();
        DlnaDevices.devices.put(tv, controller);
        DlnaDevices.devices.put(box, "other");
        DlnaDevices.cancelAll();
        assertTrue(controller.cancelled);
        assertEquals(List.of(tv, box), new ArrayList<>(DlnaDevices.devices.keySet()));
        assertEquals(Arrays.asList(null, null), new ArrayList<>(DlnaDevices.devices.values()));
    }

    @Test
    public void actionsSetTheirFlags() {
        StateFlags f = new StateFlags();
        String seen = "";
        for (int action : new int[]{1, 4, 2, 3, 5, 6, 7}) {
            new ActionConsumer(action).accept(f);
            seen += "" + f.active + f.visible + f.locked + f.loading + f.paused + f.finished + " ";
        }
        assertEquals("truetruefalsefalsefalsefalse truefalsefalsefalsefalsefalse falsefalsefalsefalsefalsefalse "
                + "falsefalsetruefalsefalsefalse falsefalsetruetruefalsefalse falsefalsetruetruetruefalse falsefalsetruetruetruetrue ", seen);
        new ActionConsumer(-1).accept(f = new StateFlags());
        assertTrue(f.finished);
    }
}
