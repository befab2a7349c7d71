// Stand-in for DragSortController of DragSortListView (com.mobeta.android.dslv; not served): the touch
// listener and float view manager of a DragSortListView. A drag starts on a row's drag handle
// (setDragHandleId) and the row is dropped on the row under the finger when it is lifted.
package com.mobeta.android.dslv;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's controller, no float view is drawn and rows never slide during a drag: a
 * press on a row's drag handle records that position, and lifting the finger calls moveItem once
 * with the row then under it. The drag init mode, remove mode and remove flag are stored but
 * change nothing, the click-remove and fling-handle ids are ignored, and no row is ever removed.
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {
    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;
    public static final int CLICK_REMOVE = 0;
    public static final int FLING_REMOVE = 1;

    private final DragSortListView listView;
    private int dragHandleId;
    private int dragInitMode;
    private int removeMode;
    private boolean removeEnabled;
    private boolean sortEnabled = true;
    private int dragFrom = -1;

    public DragSortController(DragSortListView dslv) {
        this(dslv, 0, ON_DOWN, FLING_REMOVE, 0, 0);
    }

    public DragSortController(DragSortListView dslv, int dragHandleId, int dragInitMode, int removeMode,
                              int clickRemoveId, int flingHandleId) {
        this.listView = dslv;
        this.dragHandleId = dragHandleId;
        this.dragInitMode = dragInitMode;
        this.removeMode = removeMode;
    }

    public void setDragHandleId(int id) {
        this.dragHandleId = id;
    }

    public void setDragInitMode(int mode) {
        this.dragInitMode = mode;
    }

    public void setRemoveEnabled(boolean enabled) {
        this.removeEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        this.sortEnabled = enabled;
    }

    /** The list position whose drag handle is under (x, y), or -1. */
    public int dragHandleHitPosition(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int position = listView.pointToPosition(x, y);
        if (position == DragSortListView.INVALID_POSITION) {
            return -1;
        }
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null) {
            return -1;
        }
        View handle = dragHandleId == 0 ? row : row.findViewById(dragHandleId);
        if (handle == null) {
            return -1;
        }
        int left = row.getLeft() + handle.getLeft();
        int right = left + handle.getWidth();
        return (x >= left && x <= right) ? position : -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!sortEnabled || !listView.isDragEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = dragHandleHitPosition(ev);
                return dragFrom != -1;
            case MotionEvent.ACTION_MOVE:
                return dragFrom != -1;
            case MotionEvent.ACTION_UP:
                if (dragFrom != -1) {
                    int to = listView.pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (to != DragSortListView.INVALID_POSITION) {
                        listView.moveItem(dragFrom, to);
                    }
                    dragFrom = -1;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                dragFrom = -1;
                return false;
            default:
                return false;
        }
    }

    @Override
    public View onCreateFloatView(int position) {
        return listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
    }

    @Override
    public void onDragFloatView(View floatView, Point location, Point touch) {
    }

    @Override
    public void onDestroyFloatView(View floatView) {
    }
}
