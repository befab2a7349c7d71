/*
 * Subclass of BaseSerializableModel whose only constructor passes 0 to the superclass.
 */
package unnamed;

public final class ZeroInitSubclass extends BaseSerializableModel {
  public ZeroInitSubclass() {
    super(0);
  }
}
