/*
 * Gives every grid position a span size of 1 by 1, whatever the position.
 */
package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeProvider4 implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return new SpannedGridLayoutManager.SpanSize(1, 1);
    }
}
