package unnamed;

/**
 * Work that the local stores hand to their background executor (inserts, deletes, loads), run as
 * one step.
 */
public interface ThrowingRunnable extends Runnable {
}
