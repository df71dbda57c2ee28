/*
 * Declares a single onTick callback with no arguments and no result.
 */
package util;

public interface TimeCallback {

    void onTick();
}
