/*
 * Gives the first grid item a span size of (6, 4) and every later position a span size of (3, 2).
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeProvider3 implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return position == 0 ? new SpannedGridLayoutManager.SpanSize(6, 4) : new SpannedGridLayoutManager.SpanSize(3, 2);
    }
}
