/*
 * Reuses objects of one kind. acquire takes a queued object or makes a new one through create, and
 * release queues an item back until 20 are held. Both methods cast pool to a Queue, so they need
 * an instance built with an int other than 1, which makes pool an ArrayDeque.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.WeakHashMap;

public abstract class ObjectPool3 {
    public final Object pool;
    private static final int SOURCE_ID = 20;

    public abstract Poolable create();

    public ObjectPool3() {
        pool = new Object();
    }

    public ObjectPool3(int dummy) {
        if (dummy != 1) {
            // reading the table makes sure ByteTables is initialized
            char[] chars = ByteTables.CHARS;
            pool = new ArrayDeque<Poolable>(SOURCE_ID);
        }
        else
            pool = new WeakHashMap();
    }

    public Poolable acquire() {
        Poolable obj = ((Queue<Poolable>)pool).poll();
        if (obj == null)
        {
            return create();
        } else
            return obj;
    }

    public void release(Poolable item) {
        // With 19 items queued, the item is kept; at 20, it is dropped.
        if (((Queue)pool).size() < SOURCE_ID)
            ((Queue)pool).offer(item);
    }
}
