package unnamed;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.classes.ObservableListView;

/**
 * Base of the app's list pages (page, vector, playlist, song list, podcast show, comments): a
 * fragment with the ItemAdapter that draws its rows and the page calls the main page makes on the
 * page it shows (hand over the shared scroll callback, scroll, shown/hidden, pull-to-refresh,
 * tab re-selected). Written for the build from its subclasses (the first commit has no
 * BaseListFragment); the calls do nothing unless a page overrides them, and a re-selected page
 * scrolls back to its top.
 */
public abstract class BaseListFragment extends Fragment {
    public ItemAdapter adapter;

    public void setScrollListener(PageScrollCallback callback) {
    }

    public void scrollBy(int distance) {
    }

    public void onPageShown() {
    }

    public void onPageHidden() {
    }

    public void onPageDestroyed() {
    }

    public void onRefresh() {
    }

    public void setRefreshEnabled(boolean enabled) {
    }

    public void onLoadComplete() {
    }

    public void onLoadError() {
    }

    /** The tab of a shown page was selected again. */
    public void refreshList() {
    }

    /** Scrolls the page's list back to its first row. */
    public void setupListView(ObservableListView list) {
        if (list != null && list.getCount() > 0) {
            list.setSelection(0);
        }
    }

    public void refreshList(ObservableListView list) {
        setupListView(list);
    }
}
