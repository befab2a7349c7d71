/*
 * Holds fixed start and end offsets and a timestamp alongside the id and name that are passed to
 * the superclass constructor.
 */
package unnamed;

public final class BoundedFrame extends unnamed.SettingsUpdater {
    public final int endOffset;
    public final int startOffset;
    public final long timestamp;

    public BoundedFrame(int id, long timestamp, String name, int startOffset, int endOffset) {
        super(id, name);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.timestamp = timestamp;
    }
}
