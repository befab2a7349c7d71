/*
 * Pads every grid cell by half the spacing on each side, so neighbouring cells sit one full
 * spacing apart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a gift grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: spacing 5 gives 2 per side, so 4 pixels between cells.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
