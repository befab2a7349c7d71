/*
 * Gives position 0 a SpanSize of (3, 2) and every other position (1, 1), so only the first item is
 * enlarged.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeLookup2 implements SpannedGridLayoutManager.SpanSizeLookup {
  @Override
  public final SpannedGridLayoutManager.SpanSize getSpanSize(int i) {
    if (i == 0) {
      return new SpannedGridLayoutManager.SpanSize(3, 2);
    }
    return new SpannedGridLayoutManager.SpanSize(1, 1);
  }
}
