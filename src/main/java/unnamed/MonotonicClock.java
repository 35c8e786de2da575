/*
 * Reads elapsed time from System.nanoTime, with nanoseconds as the unit given to AbstractClock.
 * One shared instance is built in the static initializer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Clock that reads the elapsed time from {@code System.nanoTime()}.
 */
@ExperimentalTime
@SinceVersion(version = "1.3")
public final class MonotonicClock extends AbstractClock implements ServiceProvider {
    public static final MonotonicClock INSTANCE;

    public MonotonicClock() {
        super(TimeUnit.NANOSECONDS);
    }

    @Override
    public long read() {
        // nanoTime values mean something only as differences between two reads, not as wall-clock
        // time.
        return System.nanoTime();
    }

    @Override
    @NonNull2
    public String toString() {
        return "Clock(System.nanoTime())";
    }

    static {
        MonotonicClock instance = new MonotonicClock();
        INSTANCE = instance;
    }
}
