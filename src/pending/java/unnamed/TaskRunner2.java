/*
 * Runnable that carries one of three jobs, chosen by the constructor used and stored in kind. Its
 * two operands are held as plain Objects and cast back in run. Kind 0 stores a frame's end offset,
 * timestamp and label through the bridge's packStorage. Kind 1 reports a task's exception to the
 * dispatcher's listener, and kind 2 delivers a queued message to an event bus subscriber.
 */
package unnamed;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner2(NotifyBridge notifyBridge, BoundedFrame boundedFrame) {
        this.kind = 0;
        this.first = notifyBridge;
        this.second = boundedFrame;
    }

    public TaskRunner2(ListenerDispatcher listenerDispatcher, CompletableTask completableTask) {
        this.kind = 1;
        // The order is swapped here: for kind 1 the dispatcher goes in second and the task in
        // first, matching the casts in run.
        this.second = listenerDispatcher;
        this.first = completableTask;
    }

    public TaskRunner2(EventBus eventBus) {
        this.kind = 2;
        this.second = eventBus;
        MessageQueue2 messageQueue2 = new MessageQueue2();
        this.first = messageQueue2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                String label = (String) ((BoundedFrame) second).label;
                long timestamp = ((BoundedFrame) second).timestamp;
                NotifyBridge notifyBridge = (NotifyBridge) first;
                notifyBridge.packStorage.store(((BoundedFrame) second).endOffset, timestamp, label);
                return;
            case 1:
                synchronized (((ListenerDispatcher) second).lock) {
                    if (((ListenerDispatcher) second).listener != null) {
                        ((ListenerDispatcher) second).listener.onFailure(((CompletableTask) first).getException());
                    }
                }
                return;
            default:
                PooledMessage pooledMessage = ((MessageQueue2) first).pop();
                if (pooledMessage != null) {
                    ((EventBus) second).invokeSubscriber(pooledMessage);
                    return;
                }
                // Thrown when the queue holds nothing at run time.
                throw new IllegalStateException("No pending post available");
        }
    }
}
