/*
 * Callback over a Throwable; subclasses supply the handling in handleError.
 */
package unnamed;

public abstract class ThrowableCallback implements DrawableCallback<Throwable, UnitResult> {

  public abstract void handleError(Throwable error);
}
