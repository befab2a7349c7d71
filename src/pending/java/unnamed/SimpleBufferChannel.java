/*
 * Channel with no buffer: every buffer-state query returns true, so it reports itself empty and
 * full at once.
 */
package unnamed;

public final class SimpleBufferChannel<E> extends BaseChannel<E> {
    public SimpleBufferChannel(DrawableCallback<? super E, UnitResult> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean holdsNoElements() {
        return true;
    }

    @Override
    public final boolean isCurrentlyEmpty() {
        return true;
    }

    @Override
    public final boolean rejectsBuffering() {
        return true;
    }

    @Override
    public final boolean isCurrentlyFull() {
        return true;
    }
}
