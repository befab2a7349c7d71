/*
 * Span-size lookup giving position 0 sizes 4 and 6, and every other position 2 and 3.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpannedGridSizeProvider implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int i) {
        return i == 0 ? new SpannedGridLayoutManager.SpanSize(4, 6) : new SpannedGridLayoutManager.SpanSize(2, 3);
    }
}
