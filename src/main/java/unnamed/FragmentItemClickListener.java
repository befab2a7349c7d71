/*
 * Routes list item clicks for three kinds of host fragment, chosen by the type given at
 * construction. Plain list items are passed to MixerBoxApi2.handleAction with their data. Song
 * rows in the song list are instead toggled in multi-choice mode or played. The host and type are
 * fixed per listener, so one listener instance serves one list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

/* обработчик нажатия на элемент списка фрагмента */
public final class FragmentItemClickListener implements AdapterView.OnItemClickListener{
    public final Fragment fragment;
    public final int type;

    /**
     * type picks the host: 0 is CategoryFragment, 1 is ResultFragment (the search results page, SearchResultsFragment), and any other value is
     * SongFragment. Each cast fails if the host is of the wrong class.
     */
    public FragmentItemClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int type = this.type;
        Fragment host = this.fragment;
        switch (type) {
            case 0:
                // Type 0 hides the keyboard before acting; type 1 below does not.
                RecommendFragment categoryFragment = (RecommendFragment) host;
                MixerBoxUtils.hideKeyboard(categoryFragment.mainPage);
                ListItem categoryItem = (ListItem) categoryFragment.musicListView.getItemAtPosition(i);
                // A null item at the clicked position is ignored.
                if (categoryItem != null)
                    MixerBoxApi2.handleAction(categoryFragment.getActivity(), categoryItem.getData(), null, null, null);
                return;
            case 1:
                SearchResultsFragment resultFragment = (SearchResultsFragment) host;
                ListItem resultItem = (ListItem) resultFragment.binding.listView.getItemAtPosition(i);
                if (resultItem != null)
                   MixerBoxApi2.handleAction(resultFragment.getActivity(), resultItem.getData(), null, null, null);
                return;
            default:
                SongFragment songFragment = (SongFragment) host;
                // The keyboard is hidden only for the playlist whose id is the literal
                // PLAYLISTMP3ID.
                if (songFragment.playlist.id.equals("PLAYLISTMP3ID"))
                   CoroutineUtils.hideKeyboard(songFragment.getActivity());
                ListItem item = (ListItem) songFragment.songListView.getItemAtPosition(i);
                if (item != null) {
                    if (item instanceof SongListItem) {
                        // In multi-choice mode a click toggles whether the position is selected,
                        // and rowSelected follows that selection.
                        if (songFragment.isMultiChoiceMode) {
                            HashSet<Integer> hashSet = songFragment.selectedPositions;
                            // The position is boxed to Integer for contains and remove. Set has no
                            // index-based remove, so remove(i) deletes the position value itself,
                            // not an element at an index.
                            if (hashSet.contains(i)) {
                                hashSet.remove(i);
                                ((SongListItem) item).rowSelected = false;
                            } else {
                                hashSet.add(i);
                                ((SongListItem) item).rowSelected = true;
                            }
                            // The adapter is refreshed so rows redraw with their new rowSelected
                            // state.
                            songFragment.adapter.notifyDataSetChanged();
                        } else {
                            // Header rows are subtracted so the index counts songs only: a click
                            // at position 3 with one header gives index 2.
                            int headerViewsCount = i - songFragment.songListView.getHeaderViewsCount();
                            SongItem songItem = ((SongListItem) item).getSongItem();
                            songFragment.playSong(songItem, headerViewsCount, false, false);

                            ((MainPage) songFragment.getActivity()).trackSongAction(songItem.youtubeId, "clickMusic");
                            if (songFragment.isSelectMode)
                               songFragment.scrollToItem(item);
                        }
                    } else {
                        // Items that are not song rows are handled as generic actions, as in the
                        // other two hosts.
                        MixerBoxApi2.handleAction(songFragment.getActivity(), item.getData(), null, null, null);
                    }
                }
        }
    }
}
