package unnamed;

public final class QueueRunner implements Runnable {
    public final r5 resources;

    public QueueRunner(r5 resources) {
        this.resources = resources;
    }

    @Override
    public final void run() {
        r5 owner = this.resources;
        owner.getClass();
        // Keeps taking items from owner.d until interrupted; then it restores the flag and
        // returns.
        while (true) {
            try {
                owner.b((r5.a) owner.d.remove());
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
