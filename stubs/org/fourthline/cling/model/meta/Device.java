// Stand-in for Cling (UPnP/DLNA): only the members this app calls.
package org.fourthline.cling.model.meta;

/**
 * Cling's Device is generic.
 */
public abstract class Device {
}
