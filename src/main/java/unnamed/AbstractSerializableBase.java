/*
 * Serializable root type with a nested abstract subclass; both fix serialVersionUID at 1.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializableBase
  implements Serializable
{
  public static abstract class ConcreteSerializableBase
    extends AbstractSerializableBase
  {
    private static final long serialVersionUID = 1L;
  }

  private static final long serialVersionUID = 1L;
}
