package unnamed;

/**
 * Runs the login data sync of a MessageQueue (on the thread that runs it), for the main page's
 * in-process sync.
 */
public final class SyncRunnable implements Runnable {
    public final MessageQueue messageQueue;
    public final boolean useProvider;

    public SyncRunnable(MessageQueue messageQueue, boolean useProvider) {
        this.messageQueue = messageQueue;
        this.useProvider = useProvider;
    }

    @Override
    public final void run() {
        messageQueue.startSync(useProvider);
    }
}
