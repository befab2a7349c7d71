package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The actions of one row's swipe menu, in the order they are shown; viewType is the row's type. */
public class SwipeMenu {
    public final Context context;
    public final int viewType;
    public final List<SwipeMenuEntry> items = new ArrayList<>();

    public SwipeMenu(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuEntry item) {
        items.add(item);
    }

    public List<SwipeMenuEntry> getMenuItems() {
        return items;
    }
}
