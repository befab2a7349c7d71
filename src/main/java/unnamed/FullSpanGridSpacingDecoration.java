/*
 * Keeps the parent's spacing for every item. For the single adapter position where the native ad
 * sits, and only while ads are enabled, it zeroes the left and right offsets so the ad spans the
 * full row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Grid spacing that leaves the full-span ad row without side spacing. */
public class FullSpanGridSpacingDecoration extends GridSpacingDecoration {
    final Context context;

    public FullSpanGridSpacingDecoration(Context context, int spacing) {
        super(spacing);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (NativeAdSettings.isEnabled(context) && position == NativeAdSettings.getPosition(context)) {
            // Top and bottom spacing from super are left as they are.
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
