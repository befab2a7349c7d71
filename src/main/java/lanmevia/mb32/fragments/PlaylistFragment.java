/*
 * Shows the activity's library list (its libraryItems) in a swipe-menu list with pull-to-refresh
 * and a pinned section title. The adapter holds the activity's own list, so refreshPlaylists only
 * re-scans it: it finds the history row, rebuilds the indexes of DividerItem rows that
 * updateStickyHeader reads, and notifies the adapter. Taps are routed one of two ways. Logged-in
 * users are logged and then passed to MixerBoxApi2.handleClick; otherwise the row's "ref" id picks
 * a local page. Swipe menus on own and subscribed playlists rename, reorder, delete or
 * unsubscribe. The scroll helper may arrive before or after the view is built, and both orders
 * wire it up.
 */
package lanmevia.mb32.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ListeningMonitor;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.listview.swipe.SwipeMenuListView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.MixerBoxApi2;
import unnamed.AbstractPageFragment;
import unnamed.ListItem;
import unnamed.ListScrollHelper;
import unnamed.NetworkUtils;
import unnamed.DialogFactory;
import unnamed.LibraryItem;
import unnamed.ListeningSource;
import unnamed.DividerItem;
import unnamed.ItemAdapter;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;
import unnamed.SwipeMenuEntry;
import unnamed.ThemeManager;

public final class PlaylistFragment extends AbstractPageFragment implements ListScrollHelper.ScrollRefreshListener,
                                                                            ListScrollHelper.StickyHeaderListener {
    /**
     * Playlist the context menu acts on; while it is null, onContextItemSelected declines every
     * menu item.
     */
    private PlaylistItem selectedItem = null;
    /**
     * Index of the history row in the activity's libraryItems, set by findHistoryIndex; -1 until a
     * history row is seen, and it keeps its last value when a later scan finds none.
     */
    public int historyPosition = -1;
    /**
     * Null until setScrollHelper runs, which can happen before or after onCreateView.
     */
    private ListScrollHelper scrollHelper = null;

    public CustomSwipeToRefresh refreshLayout;
    /**
     * onCreateView uses its own inflater parameter, which shadows this field.
     */
    LayoutInflater inflater;
    private int menuWidth;
    private TextView stickyHeader;
    private PlaylistMenuItemClickListener menuItemClickListener;
    public SwipeMenuListView listView;
    /**
     * Ascending adapter indexes of DividerItem rows, with header views not counted; null until the
     * first refreshPlaylists, which makes updateStickyHeader do nothing until then.
     */
    private ArrayList<Integer> headerPositions;
    View rootView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuWidth = MixerBoxUtils.getMenuWidth((Context) getActivity());
        this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final void updateStickyHeader(int pos) {
        // Before the first refresh there are no indexes, so the header keeps whatever state it
        // had.
        if (headerPositions != null) {
            if (headerPositions.size() == 0) {
                stickyHeader.setVisibility(View.GONE);
            } else {
                // pos is a list position that counts the added header view, so the header count is
                // removed to get an adapter index, clamped at 0.
                pos = pos - listView.getHeaderViewsCount();
                pos = Math.max(pos, 0);
                // The pinned title appears only once the top row is past the first divider; while
                // that divider is itself on screen, it serves as the title. For example, with
                // dividers at [0, 5, 12], one header view and pos 8, the index is 7, which is
                // greater than 0.
                if (pos > headerPositions.get(0)) {
                    stickyHeader.setVisibility(View.VISIBLE);
                    // Scanning from the last divider down finds the nearest divider at or above
                    // the top row. With index 7, 12 is skipped and 5 matches, so row 5's title is
                    // shown.
                    for (int i = headerPositions.size() - 1; i >= 0; --i) {
                        int idx = headerPositions.get(i);
                        if (pos >= idx) {
                            DividerItem item = (DividerItem)listAdapter.getItem(idx);
                            stickyHeader.setText(item.title);
                            return;
                        }
                    }
                    DividerItem item = (DividerItem)listAdapter.getItem(headerPositions.get(0));
                    stickyHeader.setText(item.title);
                } else {
                    stickyHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void refreshPlaylists() {
        // Nothing to redraw before onCreateView has built the adapter, or once the fragment is
        // detached.
        if (listAdapter == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        // Stopping the spinner is posted to the view, so it runs on its UI thread after the work
        // already queued there.
        refreshLayout.post(new Runnable() {
            @Override
            public final void run() {
                refreshLayout.setRefreshing(false);
            }
        });

        // The history index is refreshed first because the activity's list may have changed since
        // the last scan.
        findHistoryIndex();

        // Header indexes are rebuilt from scratch on every refresh, so they must be recomputed
        // before notifyDataSetChanged. updateStickyHeader reads them, and stale indexes would make
        // the DividerItem cast fail on a row that is no longer a header.
        headerPositions = new ArrayList<Integer>();
        for (int i = 0; i < listAdapter.getCount(); ++i) {
            if (listAdapter.getItem(i) instanceof DividerItem) {
                headerPositions.add(i);
            }
        }

        listAdapter.notifyDataSetChanged();

        if (scrollHelper != null) {
            // Lets the helper react to the new row set after the adapter has been notified.
            scrollHelper.onDataChanged();
        }
    }

    private void findHistoryIndex() {
        // This is the same list object the adapter shows, so the index found matches adapter
        // indexes. The scan stops at the first history row.
        ArrayList<ListItem> filItems = (ArrayList<ListItem>)((MainPage) getActivity()).libraryItems;
        for (int i = 0 ; i < filItems.size() ; i++) {
            ListItem item = filItems.get(i);
            if (item instanceof LibraryItem) {
                LibraryItem rowItem = (LibraryItem)item;
                if (rowItem.playlistId.equals("PLAYLISTHISTORYID")) {
                    historyPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public final boolean onContextItemSelected(final MenuItem item) {
        // Without a selectedItem the menu item is not ours, so it is left to other handlers.
        if (selectedItem == null) {
            return false;
        }
        final String playlistName = selectedItem.id;
        // Menu item ids are matched against MenuId ordinals. Whenever selectedItem is set, every
        // item is reported as handled, whether or not a branch matched.
        if (item.getItemId() == MenuId.MENU_ID_RENAME_PLAYLIST.ordinal()) {
            // rename playlist
            DialogFactory.showRenamePlaylistDialog(getActivity(), selectedItem);

        } else if (item.getItemId() == MenuId.MENU_ID_DELETE_PLAYLIST.ordinal()) {
            // delete playlist
            DialogFactory.showRemoveItemDialog(getActivity(), selectedItem, null, 0, "");

        } else if (item.getItemId() == MenuId.MENU_ID_UNSUBS_PLAYLIST.ordinal()) {
        }

        return true;
    }

    @Override
    public final void adjustScroll(final int extra) {
        if (listView == null)
            return;
        // Child 0 is read below, so an empty list is skipped.
        if (listView.getChildCount() == 0)
            return;
        int pos = listView.getFirstVisiblePosition();
        final int top = listView.getChildAt(0).getTop();
        // Keeps the first visible row and moves it by extra pixels. For example, a top of -30 with
        // extra 50 places that row at 20.
        listView.setSelectionFromTop(pos, top + extra);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_playlist_swipe, container, false);
        stickyHeader = (TextView)rootView.findViewById(R.id.sticky_textview);

        // Covers a helper set before the view existed; setScrollHelper covers the reverse order.
        if (scrollHelper != null) {
            scrollHelper.attachStickyHeader(stickyHeader, 0, this);
        }

        listView = (SwipeMenuListView) rootView.findViewById(R.id.lv);

        // optional header view
        View headerView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        if (headerView != null) {
            // The added header and footer carry no data, so getItemAtPosition returns null for
            // them; this is why the listeners below check for null, and why positions are offset
            // by getHeaderViewsCount.
            listView.addHeaderView(headerView);
        }

        // optional footer view
        View footerView = MixerBoxUtils.createEmptyTabView(getActivity());
        if (footerView != null) {
            listView.addFooterView(footerView);
        }

        if (scrollHelper != null) {
            listView.setOnScrollListener(scrollHelper);
            listView.setOnTouchEndListener(scrollHelper);
        }

        menuItemClickListener = new PlaylistMenuItemClickListener(getActivity());
        listView.setMenuCreator(new PlaylistMenuCreator(getActivity()));
        listView.setOnMenuItemClickListener(menuItemClickListener);
        // The open row's list position is kept in a view tag, with -1 meaning no menu is open; the
        // long-press and tap handlers read it to toggle menus.
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.SwipeMenuStateListener() {
            @Override
            public final void onMenuOpen(int position) {
                listView.setTag(R.id.menu_opened_flag_id, position);
            }

            @Override
            public final void onMenuClose() {
                listView.setTag(R.id.menu_opened_flag_id, -1);
            }
        });

        refreshLayout = (CustomSwipeToRefresh) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);

        findHistoryIndex();

        // Assigning libraryItems makes the adapter show the activity's list itself, so changes the
        // activity makes appear after notifyDataSetChanged.
        listAdapter = new ItemAdapter(PlaylistFragment.class.getName());
        listAdapter.items = ((MainPage) getActivity()).libraryItems;
        listView.setAdapter(listAdapter);
        // onMenuItemClick reads this adapter, so it is set as soon as the adapter exists.
        menuItemClickListener.adapter = listAdapter;

        // Logged-in users show the spinner immediately because refreshPlaylists below starts a
        // fetch. Otherwise the spinner is explicitly cleared.
        if (((MainPage) getActivity()).session.isLoggedIn) {
            refreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
        }

        // Only LibraryItem rows toggle a menu here; returning true consumes the long press, so no
        // tap follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                ListItem item = (ListItem)listView.getItemAtPosition(position);
                if (item != null && item instanceof LibraryItem) {
                    // menu on/off
                    if (listView.getTag(R.id.menu_opened_flag_id) != null &&
                            (Integer)listView.getTag(R.id.menu_opened_flag_id) == position) {
                        listView.closeMenu();
                        listView.setTag(R.id.menu_opened_flag_id, -1);
                    } else {
                        listView.openMenu(position);
                        listView.setTag(R.id.menu_opened_flag_id, position);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long rowId) {
                ListItem fileItem = (ListItem)listView.getItemAtPosition(position);
                if (fileItem != null) {
                    if (fileItem instanceof LibraryItem) {
                        // LibraryItem rows are expected to contain this container. A tap to the
                        // right of its x position toggles the menu instead of opening the
                        // playlist.
                        final View buttonContainer = view.findViewById(R.id.btn_container);
                        // see if button holder is visible and touch position is within its range
                        if (buttonContainer.getVisibility() == View.VISIBLE && listView.getLastTouchXY()[0] > buttonContainer.getX()) {
                            // menu on/off
                            if (listView.getTag(R.id.menu_opened_flag_id) != null &&
                                    (Integer)listView.getTag(R.id.menu_opened_flag_id) == position) {
                                listView.closeMenu();
                                listView.setTag(R.id.menu_opened_flag_id, -1);
                            } else {
                                listView.openMenu(position);
                                listView.setTag(R.id.menu_opened_flag_id, position);
                            }
                        } else {
                            // check 3 special cases first:
                            // playlist_history
                            // playlist_mp3_id
                            // -999: playlist for unlogin user
                            LibraryItem rowItem = (LibraryItem)fileItem;
                            // Logged-in taps go through openPlaylistFromJson only for logging;
                            // navigation is handled by MixerBoxApi2.handleClick.
                            if (((MainPage) getActivity()).session.isLoggedIn) {
                                openPlaylistFromJson(rowItem.getJson());
                                MixerBoxApi2.handleClick(getActivity(), rowItem.getJson(), null, null, null);
                            } else {
                                // Any exception here, such as a missing "ref" key, is swallowed,
                                // and the tap then does nothing.
                                try {
                                    // playlist mp3
                                    String id = rowItem.getJson().getString("ref");
                                    // MP3 playlists are opened before the network check, so they
                                    // work offline. Every other id needs a network connection.
                                    if (id.equals("PLAYLISTMP3ID")) {
                                        logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), id);
                                        ((MainPage) getActivity()).openMp3Page(unnamed.OfflineMusicFragment.OfflinePage.MP3_PAGE_PLAYLISTS);
                                    } else {
                                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                            ((MainPage) getActivity()).showNoNetworkMessage();
                                        } else {
                                            if (id.equals("-999")) {
                                                // playlist import for unlogin user
                                                logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), id);
                                                MixerBoxUtils.openPlaylistImport(getActivity(), 3);
                                            } else if (id.equals("PLAYLISTHISTORYID")) {
                                                // playlist_history
                                                int history_count = countPlaylistSongs(id);
                                                if (history_count == 0) {
                                                    MixerBoxUtils.showToast(Toast.LENGTH_SHORT, getActivity(), getResources().getString(R.string.no_history));
                                                } else {
                                                    logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), id);

                                                    // display playlist history
                                                    ((MainPage)getActivity()).viewModel.songs.clear();
                                                    SongFragment songFragment = ((MainPage)getActivity()).openPlaylistSongs(id, true, ListeningSource.BrowsingPage.BROWSING_PAGE_HISTORY, false);
                                                    songFragment.playlist = ((MainPage)getActivity()).findPlaylist(id);
                                                    // The page gets the local song count, stored as a
                                                    // string.
                                                    songFragment.playlist.itemCount = String.valueOf(history_count);
                                                    MixerBoxUtils.showSongFragment(getActivity(), "PLAYLISTHISTORYID", songFragment);
                                                }
                                            } else if (((MainPage)getActivity()).isMyPlaylist(id)) {
                                                logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), id);

                                                // display my playlist
                                                ((MainPage)getActivity()).viewModel.songs.clear();
                                                SongFragment songFragment = ((MainPage)getActivity()).openPlaylistSongs(id, true, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
                                                songFragment.playlist = ((MainPage)getActivity()).findPlaylist(id);
                                                MixerBoxUtils.showSongFragment(getActivity(), id, songFragment);
                                            } else if (((MainPage)getActivity()).isSubscribed(id)) {
                                                logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), id);

                                                // display subscriptions
                                                ((MainPage)getActivity()).viewModel.songs.clear();
                                                // Unlike the other branches, subscriptions open
                                                // through showSongFragmentAndPlay with a user-click
                                                // trigger. Ids that match none of these branches do
                                                // nothing.
                                                SongFragment songFragment = ((MainPage)getActivity()).openPlaylistSongs(id, false, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION, false);
                                                songFragment.playlist = ((MainPage)getActivity()).findPlaylist(id);
                                                MixerBoxUtils.showSongFragmentAndPlay(getActivity(), id, -1, songFragment, MixerBoxConstants.TriggerPlayerAction.TRIGGER_PLAYER_ACTION_USER_CLICK.ordinal());
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } else {
                        // Any other row with data, such as a divider, is logged and then handed to
                        // MixerBoxApi2.handleClick.
                        openPlaylistFromJson(fileItem.getJson());
                        MixerBoxApi2.handleClick(getActivity(), fileItem.getJson(), null, null, null);
                    }
                }
            }
        });

        // Pull-to-refresh and the initial load below both use MainPage.refreshPlaylists; this fragment's refreshPlaylists
        // then redraws the list from the updated items.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ((MainPage) getActivity()).refreshPlaylists();
            }
        });

        ((MainPage)getActivity()).refreshPlaylists();
        return rootView;
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrollIdle() {
        // The list's position is synced only once scrolling settles, not during it.
        syncListPosition(listView);
    }

    @Override
    public final void onScrollStop() {

    }

    @Override
    public final void setScrollHelper(final ListScrollHelper helper) {
        // The helper must be non-null; it is attached only to the parts that already exist, and
        // onCreateView attaches the rest later.
        scrollHelper = helper;

        if (stickyHeader != null) {
            scrollHelper.attachStickyHeader(stickyHeader, 0, this);
        }
        // Registers this fragment for the helper's scroll and refresh callbacks.
        scrollHelper.scrollListener = this;

        if (listView != null) {
            listView.setOnScrollListener(helper);
            listView.setOnTouchEndListener(helper);
        }
    }

    /** How many songs the local database holds for the playlist (the history's count, say); 0 when it is closed. */
    private int countPlaylistSongs(String playlistId) {
        lanmevia.mb32.utils.MessageStore store = ((MainPage) getActivity()).getMessageStore();
        if (store == null || !store.isOpen()) {
            return 0;
        }
        // The count comes from the rows the query returns for this id.
        android.database.Cursor cursor = store.queryPlaylistSongs(playlistId);
        // The finally block closes the cursor once its count has been read, even if reading fails.
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Only logs the click. A missing "ref" leaves id as "", and an id that matches none of the
     * four checks is not logged. The checks run in order: own playlist, subscription, history,
     * MP3.
     */
    private void openPlaylistFromJson(JSONObject jsonObj) {
        String id = "";
        try {
            id = jsonObj.getString("ref");
        } catch (Exception ignored) {
        }
        if (((MainPage)getActivity()).isMyPlaylist(id)) {
            logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), id);
        } else if (((MainPage)getActivity()).isSubscribed(id)) {
            logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), id);
        } else if (id.equals("PLAYLISTHISTORYID")) {
            logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), id);
        } else if (id.equals("PLAYLISTMP3ID")) {
            logPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), id);
        }
    }

    /**
     * Maps a PlaylistType ordinal to an analytics event. Own playlists send isLogin, plus the
     * playlistId only when logged in; subscriptions always send the playlistId; history, import
     * and MP3 send no payload. Any other type sends nothing, and JSON errors leave the payload
     * partly filled.
     */
    private void logPlaylistClick(final int playlistType, final String playlistId) {
        JSONObject jObj = new JSONObject();
        if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal()) {
            try {
                jObj.put("isLogin", ((MainPage)getActivity()).session.isLoggedIn);
                if (((MainPage)getActivity()).session.isLoggedIn) {
                    jObj.put("playlistId", playlistId);
                }
            } catch (Exception e) {
            }
            MixerBoxUtils.trackEvent(getActivity(), "ClickMyPlaylist", jObj);
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal()) {
            MixerBoxUtils.trackEvent(getActivity(), "ClickHistory", null);
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal()) {
            MixerBoxUtils.trackEvent(getActivity(), "ClickImportFromFB", null);
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal()) {
            try {
                jObj.put("playlistId", playlistId);
            } catch (Exception e) {
            }
            MixerBoxUtils.trackEvent(getActivity(), "ClickMySubscriptions", jObj);
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal()) {
            MixerBoxUtils.trackEvent(getActivity(), "ClickMyMP3", null);
        }
    }

    @Override
    public final void setRefreshEnabled(final boolean enable) {
        // Before onCreateView there is no layout, so the call is ignored.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    /**
     * Each constant's ordinal is used as a menu item id, so reordering the constants changes which
     * id means what.
     */
    enum MenuId {
        MENU_ID_RENAME_PLAYLIST,
        MENU_ID_UNSUBS_PLAYLIST,
        MENU_ID_DELETE_PLAYLIST
    }

    /**
     * Builds the swipe buttons for each row by view type. Only own and subscribed playlists get
     * buttons; other types get an empty menu. The button order sets the index that onMenuItemClick
     * switches on: rename, reorder, delete for own playlists, and reorder, delete for
     * subscriptions.
     */
    final class PlaylistMenuCreator implements SwipeMenuCreator {
        private Context context;

        public PlaylistMenuCreator(Context context) {
            this.context = context;
        }

        @Override
        public final void createMenu(final SwipeMenu menu, final int viewType) {
            // create different menu items for different view Type
            if (menu.viewType == ItemAdapter.ItemType.PLAYLIST_ITEM_MINE.ordinal() ||
                menu.viewType == ItemAdapter.ItemType.PLAYLIST_ITEM_SUBS.ordinal()) {
                // One theme-coloured drawable is shared by every button in this menu.
                ColorDrawable colorDrawable = new ColorDrawable(ThemeManager.getBackgroundColor(context));
                if (menu.viewType == ItemAdapter.ItemType.PLAYLIST_ITEM_MINE.ordinal()) {
                    SwipeMenuEntry item1 = new SwipeMenuEntry(context.getApplicationContext());
                    item1.background = colorDrawable;
                    item1.width = (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
                    item1.setIcon(R.drawable.ic_option_rename);
                    menu.addMenuItem(item1);

                    SwipeMenuEntry item2 = new SwipeMenuEntry(context.getApplicationContext());
                    item2.background = colorDrawable;
                    item2.width = (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
                    item2.setIcon(R.drawable.ic_option_reorder);
                    // Only the reorder button is marked draggable.
                    item2.draggable = true;
                    menu.addMenuItem(item2);

                    SwipeMenuEntry item3 = new SwipeMenuEntry(context.getApplicationContext());
                    item3.background = colorDrawable;
                    item3.width = (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
                    item3.setIcon(R.drawable.ic_option_delete);
                    menu.addMenuItem(item3);
                } else if (menu.viewType == ItemAdapter.ItemType.PLAYLIST_ITEM_SUBS.ordinal()) {
                    SwipeMenuEntry item1 = new SwipeMenuEntry(
                            context.getApplicationContext());
                    item1.background = colorDrawable;
                    item1.width = (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
                    item1.setIcon(R.drawable.ic_option_reorder);
                    item1.draggable = true;
                    menu.addMenuItem(item1);

                    SwipeMenuEntry item2 = new SwipeMenuEntry(
                            context.getApplicationContext());
                    item2.background = colorDrawable;
                    item2.width = (int) context.getResources().getDimension(R.dimen.my_playlist_page_swipe_item_width);
                    item2.setIcon(R.drawable.ic_option_delete);
                    menu.addMenuItem(item2);
                }
            }
        }
    }

    /**
     * Turns a tapped swipe button into an action. The row's JSON is parsed into a PlaylistItem,
     * and the playlist id decides whether the button index follows the own-playlist or the
     * subscription layout. Own playlists are checked first.
     */
    final class PlaylistMenuItemClickListener implements SwipeMenuListView.SwipeMenuItemClickListener {
        private Context context;
        ItemAdapter adapter;

        public PlaylistMenuItemClickListener(final Context context) {
            this.context = context;
        }

        @Override
        public final boolean onMenuItemClick(final int position, final int index) {
            // The context is the hosting activity passed at construction, which is why it is cast
            // to MainPage and Activity below.
            final PlaylistItem item = MixerBoxUtils.parsePlaylistItem(adapter.getItem(position).getJson());
            if (item == null) {
                MixerBoxUtils.showToast(Toast.LENGTH_SHORT, getActivity(), getResources().getString(R.string.try_again_later));
                // An unparsable row shows a retry toast and does nothing else.
                return false;
            }

            boolean isMine = ((MainPage) context).isMyPlaylist(item.id);
            boolean isSubs = ((MainPage)context).isSubscribed(item.id);

            if (isMine) {
                switch (index) {
                    case 0: // Rename playlist
                        DialogFactory.showRenamePlaylistDialog((Activity) context, item);
                        break;

                    case 1: // Reorder
                        ((MainPage) context).openReorderPage(true);
                        break;

                    case 2: // Delete playlist
                        DialogFactory.showRemoveItemDialog((Activity) context, item, null, 0, "");
                        break;
                }
            } else if (isSubs) {
                switch (index) {
                    case 0: // Reorder
                        ((MainPage) context).openReorderPage(false);
                        break;
                    case 1: // Unsubscribe
                        // Subscription is checked again before acting. When logged in, the
                        // playlist is unsubscribed through MixerBoxUtils. Otherwise the local
                        // store entry and the subscription are removed, a toast is shown and the
                        // activity reloads the playlists.
                        if (((MainPage) context).isSubscribed(item.id)) {
                            if (((MainPage) getActivity()).session.isLoggedIn) {
                                MixerBoxUtils.unsubscribePlaylistWithoutCallback(getActivity(), item.id);
                            } else {
                                ((MainPage) getActivity()).getMessageStore().onPlaylistDeleted(item.id, false);
                                ((MainPage) getActivity()).removeSubscription(item.id);

                                MixerBoxUtils.showToast(Toast.LENGTH_SHORT, getActivity(), getResources().getString(R.string.done));
                                ((MainPage) getActivity()).refreshPlaylists();
                            }
                        }
                        break;
                }
            }

            // Returns false on every path.
            return false;
        }
    }
}
