/*
 * A single static device map shared by every user of the class; its keys and values are untyped.
 */
package app.dlna;

import java.util.LinkedHashMap;

public final class DlnaDevices {

    // Insertion order, so putting a known device while its keys are walked is no structural change.
    public static final LinkedHashMap devices = new LinkedHashMap();
}
