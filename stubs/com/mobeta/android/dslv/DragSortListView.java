// Stand-in for DragSortListView (com.mobeta.android.dslv, bauerca/drag-sort-listview; not served): a
// ListView whose rows are reordered by dragging; the drag is driven by its FloatViewManager (a
// DragSortController) and a finished move is reported to the DropListener in adapter positions.
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDragFloatView(View floatView, Point location, Point touch);

        void onDestroyFloatView(View floatView);
    }

    private DropListener dropListener;
    private FloatViewManager floatViewManager;
    private boolean dragEnabled = true;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        this.floatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Moves the row at list position from to list position to (header views excluded on report). */
    public boolean moveItem(int from, int to) {
        if (!dragEnabled || dropListener == null) {
            return false;
        }
        int headers = getHeaderViewsCount();
        int count = getAdapter() == null ? 0 : getAdapter().getCount() - headers - getFooterViewsCount();
        int f = from - headers;
        int t = Math.max(0, Math.min(to - headers, count - 1));
        if (f < 0 || f >= count) {
            return false;
        }
        dropListener.drop(f, t);
        return true;
    }
}
