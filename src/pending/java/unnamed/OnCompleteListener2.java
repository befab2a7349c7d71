package unnamed;

/**
 * Used to listen for completion of {@link Task2} .
 */
public interface OnCompleteListener2<T> {
  /**
   * Called when task is complete.
   */
  public abstract void onComplete(Task2<T> task);
}
