/*
 * One action applied to a listener; EventCollector.sendEvent passes it each listener in turn.
 */
package common;

public interface ListenerEvent {

    void invoke(Object listener);
}
