/*
 * A final holder of Object values, built by passing 0 to its parent.
 */
package unnamed;

public final class DefaultObjectList extends AbstractTypedHolder<Object>
{
  private static final long serialVersionUID = 1L;

  public DefaultObjectList()
  {
    super(0);
  }
}
