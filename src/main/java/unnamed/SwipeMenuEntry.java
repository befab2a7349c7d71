package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One action of a swipe menu: its icon, background and width; draggable marks the reorder handle. */
public class SwipeMenuEntry {
    public final Context context;
    public Drawable background;
    public Drawable icon;
    public int width;
    public boolean draggable = false;

    public SwipeMenuEntry(Context context) {
        this.context = context;
    }

    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }
}
