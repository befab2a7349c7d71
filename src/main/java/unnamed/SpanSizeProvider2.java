package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

/**
 * Three category tiles on a 100-column grid when the first is narrow (ratio below 0.66): the first
 * is firstWidth columns wide (its ratio in hundredths, at most 50) and the full 100 rows high, the
 * other two share the rest of the width, each half as high. Written for the build from its caller
 * (MixerBoxUtils.createGridLayoutManager), after GridSpanLookup (the wide case).
 */
public final class SpanSizeProvider2 implements SpannedGridLayoutManager.SpanSizeLookup {
    public final int firstWidth;

    public SpanSizeProvider2(int firstWidth) {
        this.firstWidth = firstWidth;
    }

    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return position == 0 ? new SpannedGridLayoutManager.SpanSize(firstWidth, 100)
                : new SpannedGridLayoutManager.SpanSize(100 - firstWidth, 50);
    }
}
