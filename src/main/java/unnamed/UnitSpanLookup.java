/*
 * Gives every grid position a 1-by-1 span, whatever its index.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class UnitSpanLookup implements SpannedGridLayoutManager.SpanSizeLookup {

    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(final int i) {
        return new SpannedGridLayoutManager.SpanSize(1, 1);
    }

}
