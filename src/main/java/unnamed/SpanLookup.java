/*
 * Span lookup for a spanned grid: position 0 gets span size (2, 1), and every other position gets
 * (1, 1).
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanLookup implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        if (position == 0) {
            return new SpannedGridLayoutManager.SpanSize(2, 1);
        }
        return new SpannedGridLayoutManager.SpanSize(1, 1);
    }
}
