/*
 * Sizes grid items so that the first spans the full width and every later item half of it,
 * rounding an odd span count up to even.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class GridSpanLookup implements SpannedGridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public GridSpanLookup(int spanCount) { this.spanCount = spanCount; }

    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int index) {
        int count = this.spanCount;
        if (index == 0) {
            // With spanCount 3, the count becomes 4, so item 0 is 4 wide and later items are 2
            // wide. Every item has height 100.
            return new SpannedGridLayoutManager.SpanSize((count % 2 != 0 ? count + 1 : count), 100);
        } else {
            return new SpannedGridLayoutManager.SpanSize((count % 2 != 0 ? count + 1 : count) / 2, 100);
        }
    }
}
