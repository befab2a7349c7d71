package unnamed;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * A list page of the main screen's pager (the library's playlist page). The pager hands each page
 * its scroll helper and turns pull-to-refresh on and off; the page keeps its list position.
 */
public abstract class AbstractPageFragment extends Fragment {
    public ItemAdapter listAdapter;
    /** The first visible row and its top offset when the list last came to rest. */
    public int savedPosition = 0;
    public int savedTop = 0;

    public void setScrollHelper(ListScrollHelper helper) {
    }

    public void setRefreshEnabled(boolean enable) {
    }

    /** Shifts the list by extra pixels (the header's show or hide). */
    public void adjustScroll(int extra) {
    }

    /** Records where the list rests, so the page comes back at the same row. */
    public void syncListPosition(ListView list) {
        if (list == null || list.getChildCount() == 0) {
            return;
        }
        savedPosition = list.getFirstVisiblePosition();
        savedTop = list.getChildAt(0).getTop();
    }
}
