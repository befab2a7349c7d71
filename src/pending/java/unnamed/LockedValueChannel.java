/*
 * A conflated channel buffer that holds at most one value behind a ReentrantLock. A send either
 * hands the element straight to a waiting receiver or overwrites the stored value, and a poll
 * takes the stored value and empties the slot. The slot holds CoroutineUtils.EMPTY when nothing is
 * stored. An element that is overwritten or dropped on cancel goes to onUndeliveredElement, and
 * any exception from that callback is thrown only after the slot has been updated and the lock
 * released. Both buffer-full checks return false, so senders never wait for space.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class LockedValueChannel<E> extends ChannelParams<E> {
    /**
     * Guards value and the receiver queue, so a send, a poll and a receiver registration never
     * interleave.
     */
    public final ReentrantLock lock;
    /**
     * The one buffered element, or the EMPTY marker when the slot is empty.
     */
    public Object value;

    public LockedValueChannel(DrawableCallback<? super E, UnitResult> drawableCallback) {
        super(drawableCallback);
        this.lock = new ReentrantLock();
        this.value = CoroutineUtils.EMPTY;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    /**
     * Reads the value under the lock so the description reflects one consistent state.
     */
    @Override
    public final String describeBuffer() {
        ReentrantLock channelLock = this.lock;
        Object currentValue;

        channelLock.lock();
        try {
            currentValue = this.value;
            return "(value=" + currentValue + ")";
        } finally {
            channelLock.unlock();
        }
    }

    @Override
    public final Object offerElement(E element) {
        ReentrantLock channelLock = this.lock;
        ElementBuilder<E> receiver = null;

        channelLock.lock();
        try {
            ClosedChannel closedStatus = closedForSend();

            if (closedStatus != null) {
                return closedStatus;
            }

            MarkerSymbol emptyMarker = CoroutineUtils.EMPTY;

            // Waiting receivers are looked for only while the slot is empty.
            if (this.value == emptyMarker) {
                while (true) {
                    // Receivers are taken in turn: a ClosedChannel entry is returned as is, and a
                    // receiver whose wrap returns null is dropped and the next one tried.
                    ElementBuilder<E> nextConsumer = takeReceiver();

                    if (nextConsumer == null) {
                        break;
                    }

                    if (nextConsumer instanceof ClosedChannel) {
                        return nextConsumer;
                    }

                    if (nextConsumer.wrap(element) != null) {
                        receiver = nextConsumer;
                        break;
                    }
                }
            }

            // No receiver took the element, so it replaces the stored value and the replaced
            // value, if any, is reported as undelivered.
            if (receiver == null) {
                Object item = this.value;
                UndeliveredElementException undelivered = null;

                if (item != emptyMarker) {
                    DrawableCallback<E, UnitResult> callback = this.onUndeliveredElement;

                    if (callback != null) {
                        undelivered = CoroutineUtils.callUndeliveredElement(callback, item, null);
                    }
                }

                // The new element is stored before any callback exception is thrown, so the send
                // still takes effect if that callback fails.
                this.value = element;

                if (undelivered != null) {
                    throw undelivered;
                }

                return CoroutineUtils.OFFER_SUCCESS;
            }
        } finally {
            channelLock.unlock();
        }

        // The waiting receiver is resumed outside the lock.
        receiver.complete(element);
        // Returns whatever result the resumed receiver reports, not OFFER_SUCCESS.
        return receiver.getResult();
    }

    /**
     * Registers the receiver under the same lock that offerElement holds while it takes receivers,
     * so a send cannot miss one being added.
     */
    @Override
    public final boolean enqueueReceiver(m83<? super E> receiver) {
        ReentrantLock channelLock = this.lock;
        boolean addResult;

        channelLock.lock();
        try {
            addResult = super.enqueueReceiver(receiver);
            return addResult;
        } finally {
            channelLock.unlock();
        }
    }

    /**
     * Can hold a value, so the buffer is never treated as always empty.
     */
    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        ReentrantLock channelLock = this.lock;
        boolean isEmpty;

        channelLock.lock();
        try {
            Object currentValue = this.value;
            isEmpty = currentValue == CoroutineUtils.EMPTY;
            return isEmpty;
        } finally {
            channelLock.unlock();
        }
    }

    /**
     * Empties the slot under the lock and reports any dropped value as undelivered. The base
     * cancellation then runs outside the lock before any callback exception is thrown, so it is
     * never skipped.
     */
    @Override
    public final void onCancelled(boolean closed) {
        ReentrantLock channelLock = this.lock;
        channelLock.lock();

        UndeliveredElementException cleanUpResult;

        try {
            MarkerSymbol emptyMarker = CoroutineUtils.EMPTY;
            Object currentValue = this.value;
            cleanUpResult = null;

            if (currentValue != emptyMarker) {
                DrawableCallback<E, UnitResult> callback = this.onUndeliveredElement;

                if (callback != null) {
                    cleanUpResult = CoroutineUtils.callUndeliveredElement(callback, currentValue, null);
                }
            }

            this.value = emptyMarker;
        } finally {
            channelLock.unlock();
        }

        super.onCancelled(closed);

        if (cleanUpResult != null) {
            throw cleanUpResult;
        }
    }

    /**
     * An empty slot returns the closed-for-send status if there is one, else POLL_FAILED;
     * otherwise the value is taken and the slot is reset to EMPTY.
     */
    @Override
    public final Object pollElement() {
        Object resultValue;
        ReentrantLock channelLock = this.lock;
        channelLock.lock();

        try {
            Object value = this.value;
            MarkerSymbol emptyMarker = CoroutineUtils.EMPTY;

            if (value == emptyMarker) {
                Object closedStatus = closedForSend();

                if (closedStatus == null) {
                    closedStatus = CoroutineUtils.POLL_FAILED;
                }

                resultValue = closedStatus;
            } else {
                this.value = emptyMarker;
                resultValue = value;
            }

            return resultValue;
        } finally {
            channelLock.unlock();
        }
    }

    @Override
    public final Object pollSelect(ResultContinuation<?> resultContinuation) {
        Object returnValue;
        ReentrantLock innerLock = this.lock;
        innerLock.lock();

        try {
            Object currentValue = this.value;
            MarkerSymbol emptyMarker = CoroutineUtils.EMPTY;

            // An empty slot is handled as in pollElement: the closed status, or POLL_FAILED.
            if (currentValue == emptyMarker) {
                Object closedStatus = closedForSend();

                if (closedStatus == null) {
                    closedStatus = CoroutineUtils.POLL_FAILED;
                }

                returnValue = closedStatus;
                return returnValue;
            }

            if (!resultContinuation.isCancelled()) {
                returnValue = SelectMarkers.ALREADY_SELECTED;
            } else {
                returnValue = this.value;
                this.value = emptyMarker;
            }

            return returnValue;
        } finally {
            innerLock.unlock();
        }
    }
}
