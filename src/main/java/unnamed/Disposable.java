/*
 * Declares a single release hook, dispose; the interface is marked deprecated.
 */
package unnamed;

@Deprecated
public interface Disposable
{
  void dispose();
}
