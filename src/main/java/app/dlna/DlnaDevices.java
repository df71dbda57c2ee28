package app.dlna;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.LinkedHashMap;

public final class DlnaDevices {

    public static UDAServiceType serviceType = new UDAServiceType("AVTransport");
    // Insertion order, so putting a known device while its keys are walked is no structural change.
    public static final LinkedHashMap devices = new LinkedHashMap();
}
