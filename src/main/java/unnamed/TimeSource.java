/*
 * Abstract timing source that reports a duration, a position and a timestamp, all as longs.
 */
package unnamed;

public abstract class TimeSource {
    public abstract long getDuration();

    public abstract long getPosition();

    public abstract long getTimestamp();
}
