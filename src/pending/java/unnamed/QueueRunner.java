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
        // Never returns. After an interrupt it restores the flag and keeps taking items from
        // owner.d.
        while (true) {
            try {
                owner.b((r5.a) owner.d.remove());
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
