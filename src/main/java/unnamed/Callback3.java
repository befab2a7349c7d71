package unnamed;

/**
 * A callback without arguments or result.
 */
public interface Callback3 {

  /** The actual handler code that is executed. */
  void invoke();
}
