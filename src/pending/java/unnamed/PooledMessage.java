/*
 * A reusable message holding a payload, a target handler and a link to the next message. obtain
 * takes an instance from POOL while holding its lock and resets all three fields, or creates a new
 * instance when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList POOL = new ArrayList();
    public PooledMessage next;
    public Object obj;
    public MessageHandler target;

    public PooledMessage(Object obj, MessageHandler messageHandler) {
        this.obj = obj;
        this.target = messageHandler;
    }

    public static PooledMessage obtain(Object obj, MessageHandler messageHandler) {
        ArrayList arrayList = POOL;
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                // Taking from the end keeps removal constant-time, because no ArrayList elements
                // have to shift.
                PooledMessage pooledMessage = (PooledMessage) arrayList.remove(size - 1);
                pooledMessage.obj = obj;
                pooledMessage.target = messageHandler;
                // The link is cleared so a reused message does not carry over a chain from its
                // earlier use.
                pooledMessage.next = null;
                return pooledMessage;
            }
            return new PooledMessage(obj, messageHandler);
        }
    }
}
