/*
 * Thread-safe FIFO of PooledMessage objects linked through their next field and guarded by this
 * object's monitor. push appends at the tail and wakes waiting threads; pop removes from the head
 * or returns null; take waits at most one second when empty and then pops, so it can still return
 * null.
 */
package unnamed;

public final class MessageQueue2 {

    public PooledMessage tail;

    public PooledMessage head;

    public final synchronized PooledMessage pop() {
        PooledMessage msg = this.head;
        if (msg != null) {
            this.head = msg.next;
            if (head == null) {
                // Emptying the list clears tail as well, keeping head and tail null together.
                this.tail = null;
            }
        }
        return msg;
    }

    public final synchronized PooledMessage take() throws InterruptedException {
        if (head == null) {
            this.wait(1000);
        }
        return pop();
    }

    public final synchronized void push(PooledMessage m) {
        PooledMessage currentTail = this.tail;
        if (currentTail != null) {
            currentTail.next = m;
            this.tail = m;
        } else {
            if (this.head != null) {
                // A head with no tail breaks that invariant, so push throws instead of linking the
                // message.
                throw new IllegalStateException("Head present, but no tail");
            }
            this.tail = m;
            this.head = m;
        }
        notifyAll();
    }
}
