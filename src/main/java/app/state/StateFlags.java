/*
 * Six independent booleans, all false until set.
 */
package app.state;

public class StateFlags {

    public boolean active, visible, locked, loading, paused, finished;
}
