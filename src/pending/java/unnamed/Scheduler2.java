/*
 * Contract for delaying work, either resuming a continuation or running a runnable;
 * Helper.schedule forwards to the scheduleDelayed of DefaultDelay.instance.
 */
package unnamed;

public interface Scheduler2 {
    final class Helper {
        public static DisposableTask schedule(long timeMillis, Runnable runnable, ExecutionContext context) {
            return DefaultDelay.instance.scheduleDelayed(timeMillis, runnable, context);
        }
    }

    void resumeAfter(long timeMillis, PendingContinuation continuation);

    DisposableTask scheduleDelayed(long timeMillis, Runnable runnable, ExecutionContext context);
}
