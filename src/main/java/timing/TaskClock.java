/*
 * Declares an empty clock type that TimedTask keeps as its clock.
 */
package timing;

public interface TaskClock {
}
