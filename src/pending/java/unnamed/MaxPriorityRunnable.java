/*
 * Raises the priority of whichever thread runs it to 10, the Java maximum.
 */
package unnamed;

public class MaxPriorityRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        Thread currentThread = Thread.currentThread();
        KotlinIntrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
        currentThread.setPriority(10);
    }
}
