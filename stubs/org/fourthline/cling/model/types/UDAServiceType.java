// Stand-in for Cling (UPnP/DLNA): only the members this app calls.
package org.fourthline.cling.model.types;

public class UDAServiceType {

    public final String type;

    public UDAServiceType(String type) {
        this.type = type;
    }
}
