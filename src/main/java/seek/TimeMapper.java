/*
 * Declares a mapping from a video time in microseconds to another long time.
 */
package seek;

public interface TimeMapper {

    long mapTimeUs(long videoTimeUs);
}
