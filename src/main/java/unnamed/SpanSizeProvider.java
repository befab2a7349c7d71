/*
 * Gives every item in the spanned grid the same span size, built from 3 and 2, whatever its
 * position.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeProvider implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return new SpannedGridLayoutManager.SpanSize(3, 2);
    }
}
