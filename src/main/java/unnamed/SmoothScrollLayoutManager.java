/*
 * Linear layout manager whose programmatic smooth scrolls use SlowSmoothScroller, so animated
 * jumps to a position run slowly.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context, int orientation) {
        // false keeps items in normal order rather than a reversed layout.
        super(context, orientation, false);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created for each call, and the library drives it toward the requested
        // adapter position.
        RecyclerView.SmoothScroller slowSmoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        // target position of the scroller
        slowSmoothScroller.setTargetPosition(position);
        startSmoothScroll(slowSmoothScroller);
    }
}
