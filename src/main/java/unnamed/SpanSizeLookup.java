package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeLookup implements SpannedGridLayoutManager.SpanSizeLookup {

    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        // Every position gets the same span size of 2 and 3, whatever its index.
        return new SpannedGridLayoutManager.SpanSize(2, 3);
    }

    /** (from SpanSizeLookup.2) The first item spans 2 by 3 cells; every other item takes one cell. */
    public final SpannedGridLayoutManager.SpanSize getSpan(int position) {
        return position == 0 ? new SpannedGridLayoutManager.SpanSize(2, 3) : new SpannedGridLayoutManager.SpanSize(1, 1);
    }
}
