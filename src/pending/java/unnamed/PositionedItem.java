/*
 * Immutable value holding an item's width, height and Spacing style, all fixed at construction.
 */
package unnamed;

public final class PositionedItem {
  public final int width;
  public final int height;
  public final Spacing style;

  public PositionedItem(int width, int height, Spacing style) {
    this.width = width;
    this.height = height;
    this.style = style;
  }

}
