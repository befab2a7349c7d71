/*
 * Cancellation handler for one slot of a SemaphoreSegment. When invoked with a cause, it marks
 * that slot as CANCELLED and raises the segment's cleaned count. It removes the segment when that
 * count reaches SLOT_COUNT.
 */
package unnamed;

public final class CancelSemaphoreHandler extends BaseAwTask {

    public final SemaphoreSegment semaphore;
    public final int index;

    public CancelSemaphoreHandler(SemaphoreSegment semaphore, int index) {
        this.semaphore = semaphore;
        this.index = index;
    }

    @Override
    public final void handleError(Throwable cause) {
        SemaphoreSegment segment = this.semaphore;
        int slot = this.index;
        // Calling getClass() throws a NullPointerException here if the segment is null.
        segment.getClass();
        segment.slots.set(slot, SemaphoreConstants.CANCELLED);
        // Because the increment is atomic, only the handler that raises the count to exactly
        // SLOT_COUNT tries the removal. The isRemoved check stops a segment that is already
        // removed from being removed again.
        if (SegmentBase.cleanedCount.incrementAndGet(segment) == SemaphoreConstants.SLOT_COUNT && !segment.isRemoved()) {
            segment.remove();
        }
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        handleError((Throwable) o);
        return UnitResult.INSTANCE;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CancelSemaphoreAcquisitionHandler[");
        builder.append(this.semaphore);
        builder.append(", ");
        return ComposeUtil.appendIntChar(builder, this.index, ']');
    }
}
