package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

/**
 * Two portrait category tiles (ratio below 1) side by side on a four-column grid: each is 2
 * columns wide and 3 rows high. Written for the build from its caller
 * (MixerBoxUtils.createGridLayoutManager), like SpanSizeProvider, its three-column counterpart.
 */
public final class FourColumnSpanLookup implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return new SpannedGridLayoutManager.SpanSize(2, 3);
    }
}
