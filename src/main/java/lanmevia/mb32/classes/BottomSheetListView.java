/*
 * A ListView that, when a touch starts while it can still scroll toward its top, asks its parent
 * not to intercept that gesture, so an enclosing container does not take the drag from the list.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context)
    {
        super(context);
    }

    public BottomSheetListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BottomSheetListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // canScrollVertically(-1) is false only when the list is already at its top; in that
            // case the parent may still take the gesture.
            boolean canScrollUp = canScrollVertically(-1);
            if (canScrollUp) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
