package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class SpanSizeLookup implements SpannedGridLayoutManager.SpanSizeProvider {

    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        // Every position gets the same span size of 2 and 3, whatever its index.
        return new SpannedGridLayoutManager.SpanSize(2, 3);
    }
}
