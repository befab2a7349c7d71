package unnamed;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

/**
 * Three category tiles on a two-column grid when the first is not wider than high: the first
 * fills the left column two rows high, the two square ones stack on the right. Written for the
 * build from its caller (MixerBoxUtils.createGridLayoutManager); SpanLookup is the case of a wide
 * first tile (a full row on top).
 */
public final class TwoColumnSpanLookup implements SpannedGridLayoutManager.SpanSizeLookup {
    @Override
    public final SpannedGridLayoutManager.SpanSize getSpanSize(int position) {
        return position == 0 ? new SpannedGridLayoutManager.SpanSize(1, 2) : new SpannedGridLayoutManager.SpanSize(1, 1);
    }
}
