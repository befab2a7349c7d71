/*
 * A coroutine context element whose name is null in every case. Any two instances compare equal
 * and print as CoroutineName(null), and the shared Key identifies the element type in a context.
 */
package unnamed;

public final class CoroutineName extends BaseCoroutineContextElement
{
  /**
   * One shared key instance is used for every CoroutineName.
   */
  public static final Key2 Key = new Key2();

  protected CoroutineName()
  {
    super(null);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CoroutineName)) {
      return false;
    }
    // Both arguments are null, so this check never fails, and equality comes down to the type test
    // above.
    if (!Intrinsics.areEqual(null, null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // All instances are equal, so they share one hash value.
    return 0;
  }

  @Override
  public final String toString()
  {
    return "CoroutineName(null)";
  }
  
  public static final class Key2 implements CoroutineContext.Key2<CoroutineName> {}
}
