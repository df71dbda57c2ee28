/*
 * A cancel flag whose writes are visible to other threads.
 */
package app.control;

public class DeviceController {

    public volatile boolean cancelled;
}
