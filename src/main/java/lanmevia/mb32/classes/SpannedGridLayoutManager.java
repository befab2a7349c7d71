package lanmevia.mb32.classes;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The recommend page's grid of category tiles: a fixed number of columns, each tile taking the
 * SpanSize its lookup gives for its position (width in columns, height in rows). Written for the
 * build from its callers (MixerBoxUtils.createGridLayoutManager and the lookups in unnamed; the
 * first commit names it but does not hold it). It lays tiles out as a RecyclerView grid: a tile
 * takes its width in columns (at least 1, at most all); the height is kept on the SpanSize for
 * the tiles' own sizing, rows here are as high as their tallest tile.
 */
public class SpannedGridLayoutManager extends GridLayoutManager {

    /** The size of the tile at a position. */
    public interface SpanSizeLookup {
        SpanSize getSpanSize(int position);
    }

    /** A tile's size: width in columns, height in rows. */
    public static class SpanSize {
        public final int width;
        public final int height;

        public SpanSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final SpanSizeLookup spanSizeLookup;
    public final int columns;

    public SpannedGridLayoutManager(final SpanSizeLookup lookup, final int columns) {
        super(null, Math.max(1, columns));
        this.spanSizeLookup = lookup;
        this.columns = Math.max(1, columns);
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                SpanSize size = lookup.getSpanSize(position);
                return Math.min(SpannedGridLayoutManager.this.columns, Math.max(1, size.width));
            }
        });
    }
}
