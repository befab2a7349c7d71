/*
 * Abstract view of an item's style snapshot, duration and payload.
 */
package unnamed;

public abstract class DisplayState {
    public abstract ConfigSnapshot getStyle();

    public abstract long getDuration();

    public abstract PayloadContext getPayload();
}
