/*
 * Immutable value holding an event id, its TransportContext and its ConfigSnapshot event, exposed
 * through DisplayState's getDuration, getPayload and getStyle. The constructor rejects a null
 * context or event with a NullPointerException, checking the context first.
 */
package unnamed;

public final class PersistedEvent extends DisplayState {

    public final long id;

    public final TransportContext transportContext;

    public final ConfigSnapshot event;

    public PersistedEvent(long id, TransportContext transportContext, ConfigSnapshot event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DisplayState)) {
            return false;
        } else {
            DisplayState other = (DisplayState) o;
            // Compares through the DisplayState getters, so any DisplayState with the same id,
            // context and event is equal, not only a PersistedEvent.
            return this.id == other.getDuration() && this.transportContext.equals(other.getPayload()) && this.event.equals(other.getStyle());
        }
    }

    public int hashCode() {
        long h = this.id;
        // Folds the 64-bit id into an int by xoring its high and low halves, then mixes in each
        // field with the 1000003 multiplier and xor.
        int result = 1000003 ^ (int) (h ^ h >>> 32);
        result = result * 1000003 ^ this.transportContext.hashCode();
        result = result * 1000003 ^ this.event.hashCode();
        return result;
    }

    @Override
    public ConfigSnapshot getStyle() {
        return this.event;
    }

    @Override
    public long getDuration() {
        return this.id;
    }

    @Override
    public TransportContext getPayload() {
        return this.transportContext;
    }


    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
