/*
 * Abstract handler base passing null to its parent; DEFAULT_MODE is 0.
 */
package unnamed;

public abstract class BaseHandler extends AbstractHandler implements ServiceInterface {
  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  protected BaseHandler() {
    super(null);
  }
}
