/*
 * Unchecked exception that wraps a Throwable as its cause, with a fixed message saying non-Glide
 * code threw it.
 */
package unnamed;

public final class UnexpectedExceptionWrapper extends RuntimeException {
  private static final long serialVersionUID = -7530898992688511851L;

  public UnexpectedExceptionWrapper(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
