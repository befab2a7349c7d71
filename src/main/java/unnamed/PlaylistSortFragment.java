/*
 * Hosts a drag-to-reorder list for one of four kinds of content: mixed items, podcast folder
 * items, songs or playlists. onCreateView builds a DragSortListView with optional header and
 * footer spacers and a DragSortController that starts drags from the handle view. The drop
 * listener moves the dragged entry within the list chosen by the mode flags and refreshes that
 * list's adapter. The lists, adapters and flags are public and are filled in from outside.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.ListFragment;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public class PlaylistSortFragment extends ListFragment {

    public PlaylistReorderAdapter playlistAdapter;
    public MixedSortAdapter sourceAdapter;
    public SongSortAdapter songAdapter;
    public PodcastSortAdapter folderAdapter;
    
    public ArrayList<PlaylistItem> playlistItems;
    public ArrayList<SongItem> songs;
    /**
     * Only mixedItems starts non-null; the other lists and all the adapters stay null until they
     * are assigned.
     */
    public ArrayList<ListItem> mixedItems = new ArrayList<>();
    public ArrayList<PodcastListItem> folderItems;
    
    /**
     * drop checks the mixed flag first, then folder, then playlist, and when none is set it
     * reorders the songs list.
     */
    public boolean isPlaylistMode;
    public boolean isMixedMode;
    public boolean isFolderMode;
    
    public DragSortListView listView;
    public String sourceName;
    public MainPage mainPage;
    public DragSortController touchListener;
    
    public int sortSource = AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        ProgressBar progressBar = (ProgressBar) view.findViewById(app.draritra.R.id.progress_bar);
        listView = view.findViewById(android.R.id.list);
        
        View actionBarView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        View tabView = MixerBoxUtils.createEmptyTabView(getActivity());
        
        // Either spacer may be null, and then the list gets no header or no footer.
        if (actionBarView != null) {
            listView.addHeaderView(actionBarView);
        }
        if (tabView != null) {
            listView.addFooterView(tabView);
        }
        
        touchListener = new DragSortController(listView, 0, 0, 1, 0, 0);
        touchListener.setDragHandleId(R.id.iv_handle);
        // Removal is off and sorting is on, so a drag only reorders rows and never deletes them.
        touchListener.setRemoveEnabled(false);
        touchListener.setSortEnabled(true);
        touchListener.setDragInitMode(0);
        
        // The same DragSortController object is both the float view manager and the touch listener.
        listView.setFloatViewManager(touchListener);
        listView.setOnTouchListener(touchListener);
        listView.setDragEnabled(true);
        listView.setBackgroundColor(ThemeManager.getBackgroundColor(getContext()));
        listView.setDropListener(dropListener);
        
        return view;
    }

    public final DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A row dropped back where it started changes nothing, so no list is touched and no
            // adapter is refreshed.
            if (from != to) {
                // Each branch takes the entry out at from and puts it back at to. For example,
                // from 1 to 3 on [A, B, C, D] first gives [A, C, D] and then [A, C, D, B].
                if (isMixedMode) {
                    ListItem item = mixedItems.get(from);
                    mixedItems.remove(from);
                    mixedItems.add(to, item);
                    sourceAdapter.notifyDataSetChanged();
                } else if (isFolderMode) {
                    PodcastListItem item = folderItems.get(from);
                    // This branch removes by object rather than by index, so the first element
                    // equal to the dragged item is the one taken out.
                    folderItems.remove(item);
                    folderItems.add(to, item);
                    folderAdapter.notifyDataSetChanged();
                } else if (!isPlaylistMode) {
                    SongItem item = songs.get(from);
                    songs.remove(from);
                    songs.add(to, item);
                    songAdapter.notifyDataSetChanged();
                } else {
                    PlaylistItem item = playlistItems.get(from);
                    playlistItems.remove(from);
                    playlistItems.add(to, item);
                    playlistAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Collects the id of each playlist item in list order, skipping null or empty ids, and needs
     * playlistItems to be non-null.
     */
    public final ArrayList<String> getPlaylistNames() {
        ArrayList<String> names = new ArrayList<>();
        for (PlaylistItem item : playlistItems) {
            String name = item.id;
            if (!TextUtils.isEmpty(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
