/*
 * Registers listeners with the executor each should run on, and hands events to them. Every
 * listener is stored under the single key PatchApplier.class, whatever the event, in a concurrent
 * map from listener to executor. dispatch queues an event in pendingEvents while that deque is
 * non-null. Otherwise it hands the event to every registered listener as a ListUpdateRunnable on
 * that listener's own executor. Registering the same listener twice keeps one entry, with the
 * later executor.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry3 implements EventSubscriber, EventSource {
    @GuardedBy("this")
    public final HashMap listenersByType = new HashMap();
    @GuardedBy("this")
    public ArrayDeque pendingEvents = new ArrayDeque<>();

    public final Executor executor;

    public ListenerRegistry3(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void onEvent(AutoInitListener listener) {
        // The one-argument registration uses the executor given to the constructor.
        addListener(this.executor, listener);
    }

    @Override
    public final synchronized void addListener(Executor executor, OnCompleteListener2 bv) {
        // getClass is called only to throw NullPointerException on a null executor before anything
        // is stored.
        executor.getClass();
        if (!this.listenersByType.containsKey(PatchApplier.class)) {
            this.listenersByType.put(PatchApplier.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listenersByType.get(PatchApplier.class)).put(bv, executor);
    }

    public final synchronized Set<Map.Entry<OnCompleteListener2<Object>, Executor>> getListeners(Task2<?> task2) {
        Map map;
        HashMap hashMap = this.listenersByType;
        task2.getClass();
        map = (Map) hashMap.get(PatchApplier.class);
        // The returned set is a view of the concurrent map, so listeners added during a dispatch
        // loop may or may not be reached by it.
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    public final void dispatch(Task2<?> task2) {
        task2.getClass();
        synchronized (this) {
            ArrayDeque arrayDeque = this.pendingEvents;
            // The queue check and append happen under the monitor so that events cannot slip past
            // a queue that is being switched.
            if (arrayDeque != null) {
                arrayDeque.add(task2);
                return;
            }
        }
        // Delivery runs outside the monitor, so a listener's executor cannot block registrations
        // or other dispatches.
        for (Map.Entry<OnCompleteListener2<Object>, Executor> entry : getListeners(task2)) {
            entry.getValue().execute(new ListUpdateRunnable(5, entry, task2));
        }
    }
}
