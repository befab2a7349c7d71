/*
 * Touches pass through dispatchTouchEvent, which saves where each one went down in lastTouchXY and
 * calls touchEndListener when it ends, before the list handles them as usual. openMenu builds the
 * menu on demand as a PopupWindow of icon views and keeps it in menuWindow, closing any earlier
 * one first. The window's dismiss listener clears that field and notifies menuStateListener, so
 * closeMenu and any other dismissal end the same way. Callers set the creator and listeners before
 * openMenu; without a creator or an adapter nothing shows.
 */
package lanmevia.mb32.listview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;
import unnamed.SwipeMenuEntry;

/**
 * A list whose rows have a menu of actions (rename, reorder, delete, ...). openMenu shows the row's
 * menu, made by the SwipeMenuCreator for the row's view type, over the row's right end; a tap on an
 * action reports the row's adapter position and the action's index, then the menu closes.
 */
public class SwipeMenuListView extends ListView {

    /**
     * index is the action's place in the creator's menu; returning true keeps the menu open, while
     * false or no listener closes it.
     */
    public interface SwipeMenuItemClickListener {
        boolean onMenuItemClick(int position, int index);
    }

    /**
     * onMenuOpen gets the list position with header rows counted, unlike the click listener's
     * adapter position.
     */
    public interface SwipeMenuStateListener {
        void onMenuOpen(int position);

        void onMenuClose();
    }

    public interface OnTouchEndListener {
        void onTouchEnd();
    }

    public SwipeMenuCreator menuCreator;
    public SwipeMenuItemClickListener menuItemClickListener;
    public SwipeMenuStateListener menuStateListener;
    public OnTouchEndListener touchEndListener;
    /**
     * Null while no menu is shown; openMenu sets it and onDismiss clears it.
     */
    public PopupWindow menuWindow;
    /** Where the last touch went down, in this view's coordinates. */
    public final float[] lastTouchXY = new float[2];

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnMenuStateChangeListener(SwipeMenuStateListener listener) {
        this.menuStateListener = listener;
    }

    public void setOnTouchEndListener(OnTouchEndListener listener) {
        this.touchEndListener = listener;
    }

    public float[] getLastTouchXY() {
        return lastTouchXY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The position is saved before the event reaches the list, so handlers of this same down
        // already see it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchXY[0] = ev.getX();
            lastTouchXY[1] = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (touchEndListener != null) {
                touchEndListener.onTouchEnd();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the menu of the row at list position; a row without actions shows nothing. */
    public void openMenu(final int position) {
        // Dismissing an open menu first means its onMenuClose is reported before the new menu's
        // onMenuOpen.
        closeMenu();
        if (menuCreator == null || getAdapter() == null) {
            return;
        }
        // getChildAt counts only visible children, so a row scrolled out of view gives null and no
        // menu; for example position 12 with first visible 10 is child 2.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return;
        }
        // The menu is made for the row's view type, so different kinds of rows can get different
        // actions.
        SwipeMenu menu = new SwipeMenu(getContext(), getAdapter().getItemViewType(position));
        menuCreator.createMenu(menu, menu.viewType);
        List<SwipeMenuEntry> entries = menu.getMenuItems();
        if (entries.isEmpty()) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        for (int i = 0; i < entries.size(); i++) {
            final int index = i;
            SwipeMenuEntry entry = entries.get(i);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageDrawable(entry.icon);
            icon.setBackground(entry.background);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions reported to the listener are adapter positions (header rows excluded).
                    int adapterPosition = position - getHeaderViewsCount();
                    if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(adapterPosition, index)) {
                        closeMenu();
                    }
                }
            });
            // Each icon is its entry's width and the row's height; the widths add up to the
            // popup's width.
            layout.addView(icon, new LinearLayout.LayoutParams(entry.width, row.getHeight()));
            width += entry.width;
        }
        menuWindow = new PopupWindow(layout, width, row.getHeight(), true);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
                if (menuStateListener != null) {
                    menuStateListener.onMenuClose();
                }
            }
        });
        // A y offset of minus the row height lays the popup over the row, and x = row width − menu
        // width lines up its right edge with the row's; a 1080-px row with two 200-px actions
        // gives x = 680.
        menuWindow.showAsDropDown(row, row.getWidth() - width, -row.getHeight(), Gravity.NO_GRAVITY);
        if (menuStateListener != null) {
            menuStateListener.onMenuOpen(position);
        }
    }

    /**
     * Does nothing when no menu is open; dismiss runs onDismiss, which clears menuWindow.
     */
    public void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
    }
}
