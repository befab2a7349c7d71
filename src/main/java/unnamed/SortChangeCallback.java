package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Told by a sort header row when the user picked another order (the order is already saved): the
 * song page draws its rows again, which sorts them by the saved order. Written for the build from
 * its caller, SongFragment.
 */
public final class SortChangeCallback {
    public final SongFragment fragment;
    public final ArrayList<ListItem> items;
    public final boolean isMine;
    public final MainPage mainPage;

    public SortChangeCallback(SongFragment fragment, ArrayList<ListItem> items, boolean isMine, MainPage mainPage) {
        this.fragment = fragment;
        this.items = items;
        this.isMine = isMine;
        this.mainPage = mainPage;
    }

    public final void onSortChanged(SortOrderUtils.SortOrder order) {
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.refreshSongList(new ArrayList<>(items));
    }
}
