package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

/**
 * The first item spans 2 by 3 cells; every other item takes one cell.
 */
public final class SpanSizeLookup implements SpannedGridLayoutManager.SpanLookup {
    @Override // lanmevia.mb32.classes.SpannedGridLayoutManager.SpanLookup
    public final SpannedGridLayoutManager.SpanSize getSpan(int position) {
        return position == 0 ? new SpannedGridLayoutManager.SpanSize(2, 3) : new SpannedGridLayoutManager.SpanSize(1, 1);
    }
}
