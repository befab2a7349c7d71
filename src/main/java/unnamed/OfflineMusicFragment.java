/*
 * Shows offline music in a three-page ViewPager with tabs for playlists, a folder browser and a
 * searchable song list. onCreateView wires the tabs and builds the pager adapter, shows a hint on
 * first use, and then starts the adapter's background load. If the isOfflinePlaylistSync
 * preference is not set, the load waits behind a blocking view until a playlist sync coroutine
 * reports completion. The adapter owns the lists shared by the loader and the page list adapters.
 * LoadOfflineDataTask computes results off the main thread, and its onPostExecute copies them into
 * those lists. While the fragment is shown, the main page's scroll handler is kept locked through
 * onResume/onPause and onHiddenChanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.utils.LocalSongScanner;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineMusicFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewpager;
    public OfflinePagerAdapter pagerAdapter;
    public MyPageViewModel viewModel;
    public ViewGroup blockView;
    public ProgressBar progressBar;
    /**
     * Copied into the adapter's searchText when the view is created; the songs page later puts it
     * into its search field.
     */
    public String searchQuery2 = "";
    /**
     * Its ordinal is used as the pager index, which works because OfflinePage order matches the
     * page positions the adapter handles.
     */
    public OfflinePage currentPage2 = OfflinePage.MP3_PAGE_PLAYLISTS;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the host activity, so the same ViewModel instance is shared with other
        // fragments of that activity and outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The data-binding layout has no bound expressions: its root is inflated as it is.
        getActivity();
        (rootView = inflater.inflate(R.layout.fragment_mp3, container, false)).setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        blockView = (ViewGroup) rootView.findViewById(R.id.block_view);
        progressBar = (ProgressBar) rootView.findViewById(app.draritra.R.id.progress_bar);
        (tabLayout = (TabLayout) rootView.findViewById(R.id.tabs)).setTabTextColors(
                ThemeManager.getTextColor(getActivity()), ThemeManager.getTitleColor(getActivity()));
        // The reselect handler does not check which tab was reselected, so reselecting any tab
        // resets folder browsing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Returns the folder page to the storage root.
            @Override
            public final void onTabReselected(TabLayout.Tab reselected) {
                OfflinePagerAdapter adapter = OfflineMusicFragment.this.pagerAdapter;
                // At depth 0 the folder page already shows the storage root, so nothing is
                // rebuilt.
                if (adapter.browseDepth > 0) {
                    adapter.rootFolderPath = Environment.getExternalStorageDirectory().toString();
                    adapter.browseDepth = 0;
                    // Rebuilds from allSongs already in memory, without a rescan. Before the first
                    // load finishes, allSongs is empty and this yields an empty list.
                    ArrayList<ListItem> items = adapter.loadFolderItems();
                    // The shared list is refilled in place and handed to the folder adapter again,
                    // rather than being replaced.
                    ArrayList<ListItem> folderItems = adapter.folderItems;
                    folderItems.clear();
                    folderItems.addAll(items);
                    ItemAdapter folderAdapter = adapter.folderAdapter;
                    // Null until the folder page has been instantiated.
                    if (folderAdapter != null) {
                        folderAdapter.setItems(folderItems);
                    }
                }
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {}

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {}
        });
        viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The owner tag falls back to this class's name when the ViewModel's tag is empty.
        pagerAdapter = new OfflinePagerAdapter(getActivity(), progressBar,
                viewModel.getOwnerTag().isEmpty() ? getClass().getName() : viewModel.getOwnerTag());
        // A limit equal to the page count keeps all three pages instantiated while the user
        // swipes, so their list views are not destroyed and rebuilt.
        viewpager.setOffscreenPageLimit(OfflinePage.values().length);
        viewpager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle, in OfflinePage order.
        tabLayout.setupWithViewPager(viewpager);
        // The flag is written before the dialog is queued, so the hint is not offered again even
        // if showing it does not happen.
        if (!PreferenceCache.getBoolean(getActivity(), "hasshownofflinemusichint", false)) {
            PreferenceCache.putBoolean(getActivity(), "hasshownofflinemusichint", true);
            PopupDialogManager.enqueue(getActivity(), PopupDialogManager.DialogType.DIALOG_OFFLINE_HINT, 4, null);
            PopupDialogManager.showNext(getActivity(), 4, false);
        }
        // Set before any page exists, so the songs page copies this text into its search field
        // when it is built.
        pagerAdapter.searchText = searchQuery2;
        // Jumps straight to the page without a scroll animation.
        viewpager.setCurrentItem(currentPage2.ordinal(), false);
        if (!PreferenceCache.getBoolean(requireContext(), "isOfflinePlaylistSync", false)) {
            // Block the UI until the offline playlists have been synced once.
            blockView.setVisibility(0);
            ContentResolver resolver = LocalMp3Manager.INSTANCE.getResolver();
            FinishCallback callback = new FinishCallback() {
                @Override
                public final void onFinish() {
                    OfflineMusicFragment fragment = OfflineMusicFragment.this;
                    // 8 is View.GONE. Loading starts only after the sync reports completion, so
                    // the playlist query runs after the sync has finished.
                    fragment.blockView.setVisibility(8);
                    fragment.pagerAdapter.startLoading();
                }
            };
            // The sync runs as a coroutine launched in the LocalMp3Manager scope with default
            // start, and the callback above is passed into it.
            kotlinx.coroutines.BuildersKt.launch(LocalMp3Manager.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> SyncPlaylistFromSystemCoroutineKt.syncPlaylistFromSystem(callback, continuation));
        } else {
            pagerAdapter.startLoading();
        }
        return rootView;
    }

    /**
     * Mirrors onResume/onPause. Showing the fragment locks the scroll handler and resets its
     * layout, and hiding it unlocks the handler. Both pairs must stay consistent.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast requires the host to be a MainPage; a null activity after detach is skipped.
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            if (hidden) {
                mainPage.scrollHandler.locked = false;
            } else {
                PageScrollCallback controller = mainPage.scrollHandler;
                controller.locked = true;
                controller.resetLayout();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            mainPage.scrollHandler.locked = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            PageScrollCallback controller = mainPage.scrollHandler;
            controller.locked = true;
            controller.resetLayout();
        }
    }

    /**
     * Serves the three pages and also acts as the menu listener for their rows. The final lists
     * are created once and refilled in place, so the page adapters and the loader see the same
     * instances.
     */
    public static final class OfflinePagerAdapter extends PagerAdapter implements MenuListener {

        public ImageView clearIcon;
        public EditText searchField;
        public ItemAdapter playlistAdapter;
        public ItemAdapter folderAdapter;
        public SearchListAdapter songAdapter;
        /**
         * Songs directly inside the current folder, rebuilt on each loadFolderItems call.
         */
        public final ArrayList<SongItem> folderSongs = new ArrayList<>();
        /**
         * Every scanned song; this is the only source for the folder view.
         */
        public final ArrayList<SongItem> allSongs = new ArrayList<>();
        public final ArrayList<PlaylistItem> playlists = new ArrayList<>();
        /**
         * Replaced with a fresh copy of the song rows on each load, so it is not the same list as
         * searchResults.
         */
        public ArrayList<ListItem> displayedItems = new ArrayList<>();
        /**
         * The list given to the song adapter.
         */
        public final ArrayList<ListItem> searchResults = new ArrayList<>();
        /**
         * Rows shown by the folder page's adapter.
         */
        public final ArrayList<ListItem> folderItems = new ArrayList<>();
        /**
         * Rows shown by the playlist page's adapter.
         */
        public final ArrayList<ListItem> playlistItems = new ArrayList<>();
        public final ArrayList<Integer> songIndexes = new ArrayList<>();
        public ObservableListView playlistList = null;
        public ListView folderList = null;
        public ListView songList = null;
        /**
         * Non-null while a load is running; it is cleared in onPostExecute.
         */
        public LoadOfflineDataTask loadTask = null;
        /**
         * 0 when the folder page is at the storage root. Any positive value adds a back row to the
         * top of the folder list.
         */
        public int browseDepth = 0;
        public String searchText = "";
        public String ownerTag;
        public final Context context;
        public final ProgressBar progressBar;
        /**
         * The folder the folder page currently lists, not only the root. Reselecting a tab resets
         * it to the external storage directory.
         */
        public String rootFolderPath;

        /**
         * Starts at the external storage root with depth 0.
         */
        public OfflinePagerAdapter(FragmentActivity context, ProgressBar progressBar, String ownerTag) {
            this.ownerTag = "";
            this.context = context;
            this.progressBar = progressBar;
            rootFolderPath = Environment.getExternalStorageDirectory().toString();
            browseDepth = 0;
            this.ownerTag = ownerTag;
        }

        // Songs directly in the current folder plus one entry per subfolder with its song count.
        public final ArrayList<ListItem> loadFolderItems() {
            // Example: with rootFolderPath "/sdcard", "/sdcard/a.mp3" becomes a song row, while
            // "/sdcard/Music/x/b.mp3" and "/sdcard/Music/c.mp3" each add one to the count for
            // "Music".
            HashMap folderCounts = new HashMap<>();
            ArrayList<ListItem> items = new ArrayList<>();
            ArrayList<SongItem> folderSongs = this.folderSongs;
            folderSongs.clear();
            ArrayList<SongItem> allSongs = this.allSongs;
            // With no songs loaded, the list is returned empty, without a back row even when
            // browseDepth is above 0.
            if (allSongs.size() > 0) {
                int index = 0;
                Context context;
                while (true) {
                    int size = allSongs.size();
                    context = this.context;
                    if (index >= size) {
                        break;
                    }
                    SongItem song = allSongs.get(index);
                    // The file path is read from the song's youtubeId, URI-decoded.
                    String path = Uri.decode(song.youtubeId);
                    // The trailing slash keeps "/sdcard2/a.mp3" from matching the root "/sdcard".
                    // Songs outside the current folder are skipped.
                    if (path.startsWith(rootFolderPath + "/")) {
                        File file = new File(path);
                        // A parent equal to the current folder means the file sits directly in it.
                        if (rootFolderPath.equals(file.getParent())) {
                            folderSongs.add(song);
                            items.add(song.createMediaItem(context));
                        } else {
                            // Keeps only the first path segment below the current folder, so songs
                            // in deeper folders count toward their top-level subfolder.
                            String folderName = path.substring(rootFolderPath.length() + 1);
                            int slashIndex = folderName.indexOf("/");
                            if (slashIndex != -1) {
                                folderName = folderName.substring(0, slashIndex);
                            }
                            if (folderCounts.containsKey(folderName)) {
                                folderCounts.put(folderName, ((Integer) folderCounts.get(folderName)).intValue() + 1);
                            } else {
                                folderCounts.put(folderName, 1);
                            }
                        }
                    }
                    index++;
                }
                for (Map.Entry entry : (Set<Map.Entry>) folderCounts.entrySet()) {
                    // The count text is formatted from the number_of_songs string with that
                    // folder's song count.
                    String countText = String.format(context.getResources().getString(R.string.number_of_songs), entry.getValue());
                    if (((Integer) entry.getValue()).intValue() <= 1) {
                        countText = String.format(context.getResources().getString(R.string.number_of_songs), entry.getValue());
                    }
                    // Folder rows reuse PlaylistItem with the marker id "PLAYLISTMP3FOLDERID", the
                    // folder name as title and the count as a string.
                    LibraryItem folderItem = new PlaylistItem("PLAYLISTMP3FOLDERID", (String) entry.getKey(), null, countText,
                            "" + entry.getValue(), "0", "", false).toMediaItem(context, false);
                    folderItem.itemStyle = 0;
                    // Each folder row is inserted at index 0, so all folders come before the
                    // songs, in the reverse of the map's iteration order.
                    items.add(0, folderItem);
                }
                // The back row is inserted last at index 0, so it always sits at the very top.
                if (browseDepth > 0) {
                    LibraryItem backItem = new PlaylistItem("PLAYLISTMP3FOLDERBACKID",
                            context.getResources().getString(R.string.back_to_parent), null, null, null, null, null, false)
                            .toMediaItem(context, false);
                    backItem.itemStyle = 0;
                    items.add(0, backItem);
                }
                return items;
            }
            return items;
        }

        /**
         * Does nothing while a load is in progress; a second request is dropped, not queued.
         */
        public final void startLoading() {
            if (loadTask == null) {
                (loadTask = new LoadOfflineDataTask()).execute(new Void[0]);
            }
        }

        @Override
        public final void onMenuClick(ListItem item) {
            // Rows that are neither LibraryItem nor SongListItem get no menu.
            boolean isLibraryItem = item instanceof LibraryItem;
            if (!isLibraryItem && !(item instanceof SongListItem)) {
                return;
            }
            Context context = this.context;
            if (isLibraryItem) {
                LibraryItem libraryItem = (LibraryItem) item;
                ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
                // The menu ids are OfflineMenuAction ordinals 0 and 1. The listener built below
                // receives them along with the row.
                MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.rename_playlist), 2131231603,
                        OfflineMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal());
                MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.dialog_title_remove_playlist), 2131231602,
                        OfflineMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal());
                if (menuItems.size() > 0) {
                    DialogFactory.createBottomListDialog(context, menuItems, new PlaylistMenuListener(this, libraryItem), false).show();
                }
            } else {
                // Song rows get an add-to-playlist and a remove-song entry, handled by
                // PlaylistMenuItemListener.
                SongListItem songItem = (SongListItem) item;
                ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
                MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.add_to_playlist), 2131231601,
                        OfflineMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal());
                MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.dialog_title_remove_song), 2131231602,
                        OfflineMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal());
                if (menuItems.size() > 0) {
                    DialogFactory.createBottomListDialog(context, menuItems, new PlaylistMenuItemListener(this, songItem), false).show();
                }
            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            int playlistsOrdinal = OfflinePage.MP3_PAGE_PLAYLISTS.ordinal();
            Context context = this.context;
            return MixerBoxUtils.createSpacedSpannable(position == playlistsOrdinal ? context.getResources().getString(R.string.offline_playlists)
                    : position == OfflinePage.MP3_PAGE_FOLDER_VIEW.ordinal() ? context.getResources().getString(R.string.music_folder)
                    : position == OfflinePage.MP3_PAGE_SONGS.ordinal() ? context.getResources().getString(R.string.offline_songs) : "");
        }

        /**
         * Each call builds a new list view and adapter for the playlist and folder pages,
         * replacing the fields, and gives it the rows already loaded. The song adapter is kept and reused.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            int playlistsOrdinal = OfflinePage.MP3_PAGE_PLAYLISTS.ordinal();
            String ownerTag = this.ownerTag;
            Context context = this.context;
            // Each page returns its own root view as the page key. This matches the identity check
            // in isViewFromObject and the removal in destroyItem.
            if (position == playlistsOrdinal) {
                playlistList = new ObservableListView(context);
                // -1 is MATCH_PARENT in both directions.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                playlistList.setLayoutParams(params);
                playlistList.setDivider(null);
                ItemAdapter adapter = playlistAdapter = new ItemAdapter(ownerTag);
                adapter.setItems(playlistItems);
                playlistList.setAdapter(adapter);
                playlistList.setOnItemClickListener(new SongItemClickListener(this));
                playlistList.setOnItemLongClickListener(new NoOpLongClickListener());
                container.addView(playlistList);
                return playlistList;
            }
            if (position == OfflinePage.MP3_PAGE_FOLDER_VIEW.ordinal()) {
                folderList = new ListView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                folderList.setLayoutParams(params);
                folderList.setDivider(null);
                ItemAdapter adapter = folderAdapter = new ItemAdapter(ownerTag);
                adapter.setItems(folderItems);
                folderList.setAdapter(adapter);
                folderList.setOnItemClickListener(new FolderClickListener(this));
                container.addView(folderList);
                return folderList;
            }
            if (position == OfflinePage.MP3_PAGE_SONGS.ordinal()) {
                // Inflated with a null parent; the page is attached below with addView.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_mp3_song_page, null);
                ImageView searchIcon = (ImageView) view.findViewById(R.id.iv_search);
                PorterDuffColorFilter tint = ItemStyler.darkTint;
                searchIcon.setColorFilter(tint);
                // Only the dark theme gets the white rounded search background.
                if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                    BackgroundHelper.setBackgroundResource(context, R.drawable.bg_rounded_white, view.findViewById(R.id.rl_search));
                }
                (clearIcon = (ImageView) view.findViewById(R.id.iv_clear)).setColorFilter(tint);
                (searchField = (EditText) view.findViewById(R.id.et_search_field)).addTextChangedListener(new SearchTextWatcher2(this));
                clearIcon.setOnClickListener(new ClearSearchListener(this));
                (songList = (ListView) view.findViewById(R.id.lv)).setDivider(null);
                if (songAdapter == null) {
                    songAdapter = new SearchListAdapter(this, ownerTag);
                }
                songAdapter.setItems(searchResults);
                songList.setAdapter(songAdapter);
                songList.setTextFilterEnabled(true);
                songList.setOnItemClickListener(new SongClickListener2(this));
                // Set after the text watcher is attached, so restoring the saved text also passes
                // through that watcher.
                searchField.setText(searchText);
                container.addView(view);
                return view;
            }
            // Positions outside the three pages get no view.
            return null;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the data lists stay in the adapter, so a rebuilt page
            // shows the rows already loaded.
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // Three, one page per OfflinePage constant.
            return OfflinePage.values().length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        // Loads playlists, local songs and the folder view off the main thread.
        public final class LoadOfflineDataTask extends AsyncTask {
            /**
             * Written in doInBackground and read in onPostExecute on the main thread.
             */
            public ArrayList<ListItem> playlistResult;
            public ArrayList<ListItem> songResult;
            public ArrayList<ListItem> folderResult;

            @Override
            public final Object doInBackground(Object[] params) {
                OfflinePagerAdapter adapter = OfflinePagerAdapter.this;
                ContentResolver resolver = LocalMp3Manager.INSTANCE.getResolver();
                ArrayList loadedPlaylists = new ArrayList<>();
                for (PlaylistEntity entity : (ArrayList<PlaylistEntity>) MBRoom.holder.getDatabase().getPlaylistDao().getAll()) {
                    loadedPlaylists.add(new PlaylistItem(entity));
                }
                ArrayList<ListItem> playlistItems = new ArrayList<>();
                ArrayList storedPlaylists = adapter.playlists;
                storedPlaylists.clear();
                storedPlaylists.addAll(loadedPlaylists);
                JSONObject object = new JSONObject();
                try {
                    // If this put fails, the header gets an empty JSON object.
                    object.put("isLocal", true);
                } catch (JSONException e) {}
                Context context;
                // The playlist page always starts with a header row, even when there are no
                // playlists.
                playlistItems.add(new PlaylistHeaderItem(context = adapter.context, object, false, false));
                for (PlaylistItem playlist : (ArrayList<PlaylistItem>) loadedPlaylists) {
                    LibraryItem libraryItem = playlist.toMediaItem(context, false);
                    // Playlist rows use style 2, while folder rows use style 0.
                    libraryItem.itemStyle = 2;
                    playlistItems.add(libraryItem);
                }
                // Only LibraryItem rows get the adapter as menu listener, so their menus open
                // through onMenuClick.
                for (ListItem item : playlistItems) {
                    if (item instanceof LibraryItem) {
                        ((LibraryItem) item).menuListener = adapter;
                    }
                }
                playlistResult = playlistItems;
                ArrayList songs = new ArrayList<>();
                ArrayList<ListItem> songItems = new ArrayList<>();
                LocalSongScanner.scanSongs(context, songs);
                ArrayList allSongs = adapter.allSongs;
                allSongs.clear();
                allSongs.addAll(songs);
                // Iterates over a copy of the scanned list.
                for (Iterator iterator = new ArrayList<>(songs).iterator(); iterator.hasNext();) {
                    SongItem song = (SongItem) iterator.next();
                    songItems.add(song.createMediaItem(context));
                }
                for (ListItem item : songItems) {
                    // The cast assumes createMediaItem returns a SongListItem; anything else
                    // throws here.
                    SongListItem songItem = (SongListItem) item;
                    songItem.rowSelected = true;
                    songItem.callback = adapter;
                }
                songResult = songItems;
                // Built against the current rootFolderPath, so a load started while browsing a
                // subfolder lists that subfolder.
                folderResult = adapter.loadFolderItems();
                return null;
            }

            @Override
            public final void onPostExecute(Object result) {
                super.onPostExecute((Void) result);
                OfflinePagerAdapter adapter = OfflinePagerAdapter.this;
                adapter.playlistItems.clear();
                ArrayList<ListItem> playlistItems = adapter.playlistItems;
                playlistItems.addAll(playlistResult);
                ItemAdapter playlistAdapter = adapter.playlistAdapter;
                if (playlistAdapter != null) {
                    playlistAdapter.setItems(playlistItems);
                }
                ArrayList<ListItem> folderItems = adapter.folderItems;
                folderItems.clear();
                folderItems.addAll(folderResult);
                ItemAdapter folderAdapter = adapter.folderAdapter;
                if (folderAdapter != null) {
                    folderAdapter.setItems(folderItems);
                }
                adapter.displayedItems = new ArrayList<>(songResult);
                // If the song adapter does not exist yet, searchResults is not filled here.
                if (adapter.songAdapter != null) {
                    EditText searchField = adapter.searchField;
                    // A null search text is used when the songs page has not been built yet.
                    Editable editable = searchField == null ? null : searchField.getText();
                    SearchListAdapter songAdapter = adapter.songAdapter;
                    songAdapter.getFilter().filter(editable);
                    ArrayList<ListItem> searchResults = adapter.searchResults;
                    searchResults.clear();
                    searchResults.addAll(songResult);
                    adapter.songAdapter.setItems(searchResults);
                }
                // 8 is View.GONE. Clearing loadTask lets startLoading run again.
                adapter.progressBar.setVisibility(8);
                adapter.loadTask = null;
            }

            @Override
            public final void onPreExecute() {
                // Shows the progress bar on the main thread before the background work begins.
                OfflinePagerAdapter.this.progressBar.setVisibility(0);
            }
        }

        /**
         * Ordinals 0 and 1 serve as the menu item ids passed to the bottom dialog.
         */
        public enum OfflineMenuAction {
            MENU_ID_RENAME_PLAYLIST,
            MENU_ID_DELETE_PLAYLIST
        }
    }

    /**
     * Declaration order sets the pager positions and tab order, and the constant count sets the
     * page count and the offscreen limit.
     */
    public enum OfflinePage {
        MP3_PAGE_PLAYLISTS,
        MP3_PAGE_FOLDER_VIEW,
        MP3_PAGE_SONGS
    }
}
