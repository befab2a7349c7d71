/*
 * Runnable that raises its thread to the highest priority, copies task.b into task.a.d, and then
 * passes task.a to the object returned by task.d.b.b().
 */
package unnamed;

public final class BackgroundSaveTask implements Runnable {
    public final com.onesignal.o1 task;

    public BackgroundSaveTask(com.onesignal.o1 task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Thread.currentThread().setPriority(10);
        com.onesignal.o1 task = this.task;
        task.a.d = task.b;
        task.d.b.b().a(task.a);
    }
}
