/*
 * Defines fixed millisecond durations as constants, computed once in a static initializer through
 * TimeUnit.SECONDS.toMillis. Several names share a value: fifteen seconds appears under five
 * names, and ten, thirty and five seconds under two each. Callers read the fields directly.
 */
package app.update.ui;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutConfig {

    // PUBLIC CONSTANTS
    public static final long ONE_SECOND_TIMEOUT;
    public static final long TEN_SECOND_TIMEOUT;
    public static final long FIVE_SECOND_TIMEOUT;
    public static final long FIFTEEN_SECOND_TIMEOUT;
    public static final long ONE_MINUTE_TIMEOUT;

    public static final long THIRTY_SECOND_INTERVAL;
    public static final long FIVE_SECOND_INTERVAL;
    public static final long FIFTEEN_SECOND_INTERVAL;
    public static final long FIFTEEN_SECOND_DELAY;
    public static final long FIFTEEN_SECOND_WINDOW;
    public static final long TWO_SECOND_DELAY;

    public static final long THIRTY_SECOND_TIMEOUT;
    public static final long TEN_SECOND_DELAY;

    static{
        // Every value is in milliseconds: toMillis(10) gives 10000, so TEN_SECOND_TIMEOUT holds
        // 10000.
        TEN_SECOND_TIMEOUT   = TimeUnit.SECONDS.toMillis(10);
        ONE_SECOND_TIMEOUT   = TimeUnit.SECONDS.toMillis(1);
        // Sixty seconds converts to 60000 milliseconds.
        ONE_MINUTE_TIMEOUT   = TimeUnit.SECONDS.toMillis(60);
        FIVE_SECOND_TIMEOUT  = TimeUnit.SECONDS.toMillis(5);
        TWO_SECOND_DELAY     = TimeUnit.SECONDS.toMillis(2);
        TEN_SECOND_DELAY     = TimeUnit.SECONDS.toMillis(10);
        FIFTEEN_SECOND_DELAY = TimeUnit.SECONDS.toMillis(15);

        THIRTY_SECOND_TIMEOUT   = TimeUnit.SECONDS.toMillis(30);
        FIFTEEN_SECOND_TIMEOUT  = TimeUnit.SECONDS.toMillis(15);

        FIFTEEN_SECOND_WINDOW = TimeUnit.SECONDS.toMillis(15);
        THIRTY_SECOND_INTERVAL = TimeUnit.SECONDS.toMillis(30);
        FIFTEEN_SECOND_INTERVAL = TimeUnit.SECONDS.toMillis(15);
        FIVE_SECOND_INTERVAL = TimeUnit.SECONDS.toMillis(5);
    }
}
