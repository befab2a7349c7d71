package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanLookup implements SpannedGridLayoutManager.GridSpanLookup {
    @Override
    public final SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
        // Only the first item gets the larger span; every other position uses the unit span.
        if (position == 0) {
            return new SpannedGridLayoutManager.SpanInfo(2, 1);
        }
        return new SpannedGridLayoutManager.SpanInfo(1, 1);
    }
}
