/*
 * Contract for a request that can be begun, paused and cleared, and asked whether it is running,
 * pending, complete or cancelled.
 */
package unnamed;

public interface ControllableRequest {
   boolean isCancelled();

   boolean isComplete();

   void clear();

   boolean isPending();

   boolean isEquivalentTo(ControllableRequest other);

   boolean isRunning();

   void begin();

   void pause();
}
