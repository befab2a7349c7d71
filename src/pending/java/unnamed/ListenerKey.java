/*
 * Key for a listener registration: two keys are equal only for the very same value object and an
 * equal origin. A volatile valid flag starts as true.
 */
package unnamed;

public final class ListenerKey {
    public final Object value;
    public final ListenerOrigin origin;
    public volatile boolean valid;
    public ListenerKey(Object value, ListenerOrigin origin) {
        this.value = value;
        this.origin = origin;
        this.valid = true;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof ListenerKey) {
            ListenerKey otherListener = (ListenerKey) other;
            // The value is compared by identity, so two equal but distinct value objects make
            // different keys.
            if (value == otherListener.value && origin.equals(otherListener.origin)) {
                result = true;
            }
        }
        return result;
    }
    @Override
    public final int hashCode() {
        int valueHash = value.hashCode();
        return origin.handler.hashCode() + valueHash;
    }
}
