/*
 * Exposes an ActiveJobBinding queue and whether its owner is active.
 */
package unnamed;

public interface QueueHost {
    ActiveJobBinding getQueue();
    boolean isActive();
}
