// Stand-in for com.google.android.flexbox:flexbox's FlexboxLayoutManager (the library is not served here):
// lays its items out in rows that wrap, each row justified as set; only what the app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * This stub keeps the direction and alignItems but its layout never reads them: items always
     * run in left-to-right rows, top-aligned, where the library also lays out columns and aligns
     * items as set.
     */
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public int getAlignItems() {
        return alignItems;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        ArrayList<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            boolean wraps = flexWrap != FlexWrap.NOWRAP && !row.isEmpty() && rowWidth + w > width;
            if (wraps) {
                layoutRow(row, rowWidth, width, top);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        layoutRow(row, rowWidth, width, top);
    }

    private void layoutRow(ArrayList<View> row, int rowWidth, int width, int top) {
        int left = getPaddingLeft();
        int free = Math.max(0, width - rowWidth);
        // Only CENTER and FLEX_END shift a row in this stub; any other value, such as
        // SPACE_BETWEEN, starts the row at the left, where the library spreads the free space.
        if (justifyContent == JustifyContent.CENTER) {
            left += free / 2;
        } else if (justifyContent == JustifyContent.FLEX_END) {
            left += free;
        }
        for (View child : row) {
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
        }
    }
}
