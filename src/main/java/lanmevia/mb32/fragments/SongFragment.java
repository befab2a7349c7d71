package lanmevia.mb32.fragments;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Random;

import mb32r.musica.gratis.music.player.free.download.R;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddSongClickListener;
import unnamed.AdConfig;
import unnamed.BaseListFragment;
import unnamed.BatchAddClickListener;
import unnamed.BatchDeleteClickListener;
import unnamed.BatchMoveClickListener;
import unnamed.SelectAllClickListener;
import unnamed.BrandListItem;
import unnamed.BusEvent;
import unnamed.SongFragmentClickListener;
import unnamed.CommentButtonClickListener;
import unnamed.ConsumingTouchListener;
import unnamed.DialogFactory;
import unnamed.EmailValidator;
import unnamed.SubsInfoClickListener;
import unnamed.FragmentItemClickListener;
import unnamed.HeaderInfoTask;
import unnamed.SongLongClickListener2;
import unnamed.InterstitialAdManager;
import unnamed.ItemAdapter;
import unnamed.ItemStyler;
import unnamed.ListItem;
import unnamed.ListeningSource;
import unnamed.LocalPlayEvent;
import unnamed.MenuListener;
import unnamed.MixerBoxApi;
import unnamed.MultiFunctionClickListener;
import unnamed.MyPageViewModel;
import unnamed.NativeAdItem;
import unnamed.NotifyRunnable;
import unnamed.PageScrollCallback;
import unnamed.PlayClickListener;
import unnamed.PlayQueueEvent;
import unnamed.PlaySongCallback;
import unnamed.PreferenceCache;
import unnamed.RecentlyPlayedCarousels;
import unnamed.SongItemClickListener2;
import unnamed.SongRefreshListener;
import unnamed.RefreshingTask;
import unnamed.ReorderEvent;
import unnamed.ReplyClickListener;
import unnamed.RequestCallbackBase;
import unnamed.ReviewItem;
import unnamed.ScrollToEpisodeTask;
import unnamed.ScrollToSongTask;
import unnamed.PlaylistSettingsClickListener;
import unnamed.ShareClickListener;
import unnamed.SongItemListener;
import unnamed.BlankPageAdapter;
import unnamed.SongListItem;
import unnamed.SongLongClickListener;
import unnamed.SongMenuClickListener;
import unnamed.SongListUpdater;
import unnamed.SortHeaderItem;
import unnamed.SortOrderUtils;
import unnamed.StringBuilderUtils;
import unnamed.ThemeManager;

/**
 * The fragment is set as the callback of every song row and as the scroll callback of the page's
 * PageScrollCallback, so row menus and scroll reports come back through the interface methods
 * below.
 */
public class SongFragment extends BaseListFragment implements SongItemListener, PageScrollCallback.Listener, PageScrollCallback.ScrollCallback, MenuListener {
    /**
     * Added to the header view count in playAll; being 0, it leaves that position unchanged.
     */
    public static final int ZERO = 0;
    public static int defaultFlag = 0;
    /**
     * Starts as a placeholder item so fields such as id can be read before a real playlist is set;
     * refreshSongList, playAll and updatePlaylistViews call equals on its id, so that id must stay
     * non-null.
     */
    public PlaylistItem playlist = new PlaylistItem("", "", "", "", "", "", "", false);
    /**
     * The view pinned into controlPanel. Its tag is a Boolean: false while it is only the
     * placeholder inflated by initStickyAd, true once an adapter's native ad view has taken its
     * place. onItemBounds and onItemPassed do nothing while it is false.
     */
    public View stickyAdView = null;
    /**
     * Adapter index of the first NativeAdItem row, or -1 when there is none; refreshStickyAd
     * recomputes it from scratch, and initStickyAd does nothing while it is negative.
     */
    public int stickyIndex = -1;
    /**
     * Songs in the same order as the song rows of listItems, rebuilt by refreshSongList;
     * applyFilterOption, updateSongLikeState and playAll read it by that shared position.
     */
    public ArrayList<SongItem> songItems = new ArrayList<SongItem>();
    /**
     * Every row given to the main adapter: a sort header, songs, and any ad, brand or ReviewItem
     * rows, in display order.
     */
    public final ArrayList<ListItem> listItems = new ArrayList<>();
    /**
     * The rows scrollToItem gives back to the adapter when select mode ends.
     */
    public ArrayList<ListItem> originalItems;
    public final ArrayList<Integer> hiddenIndexes = new ArrayList<>();
    /**
     * Two slots for the single headerView; updateHeaderOrientation moves the header into the slot
     * for the current orientation and hides the other.
     */
    public ViewGroup portraitHeaderContainer = null;
    public ViewGroup landscapeHeaderContainer = null;
    public boolean isMultiChoiceMode = false;
    /**
     * Positions in songListView, which count its header views, because getSelectedSongs reads them
     * with getItemAtPosition; both multi-choice methods clear it.
     */
    public final HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * May be set by setScrollListener before or after onCreateView, so both methods attach it,
     * each only once the header and list exist.
     */
    public PageScrollCallback scrollListener = null;
    public FrameLayout rootView;
    public LinearLayout landscapeWrapper;
    /**
     * Read from the configuration in onCreateView and onConfigurationChanged; it picks the header
     * layout, spacer height, bottom padding and whether the pinned ad may show.
     */
    public boolean isPortrait = true;
    /**
     * Set once refreshSongList has added headerSpacerView as a list header.
     */
    public boolean hasHeaderView = false;
    /**
     * Set from the interstitial manager's paused flag in initStickyAd and onPageShown, and to
     * isPortrait on a configuration change; one of the three conditions updateStickyAdVisibility
     * requires.
     */
    public boolean isStickyAdEnabled = true;
    /**
     * True while the scroll callback reports the ad row above the header's bottom edge;
     * onItemBounds toggles it with a gap between the two thresholds.
     */
    public boolean isHeaderScrolledOut = false;
    /**
     * Set by requestLikeStateRefresh and consumed by refreshList, which then rereads the like
     * state.
     */
    public boolean needsButtonRefresh = false;
    /**
     * Set in refreshSongList for the view model's system playlist or the liked-music id; it blocks
     * multi-choice mode, marks every song row's add button as selected, and keeps the
     * multi-function button invisible.
     */
    public boolean isSystemPlaylist = false;

    // UI elements for empty view and recommendations
    public ListView recommendListView;
    /**
     * Feeds recommendListView; refreshSongList restyles recommendItems for the empty-playlist look
     * before setting them.
     */
    public ItemAdapter recommendAdapter;
    public ArrayList<ListItem> recommendItems;
    public LinearLayout emptySearchButton;
    public RelativeLayout addSongContainer;
    public LinearLayout addSongButton;

    public EmailValidator emailValidator;
    public MyPageViewModel libraryViewModel;
    public View listContainer;
    public View headerView;
    public CustomLineSpaceTextView mainText;
    public TextView subText, fansText, updateTimeText, commentNumberText, multiFunctionText, slashText;
    public ImageView emptyIcon, thumbnailImage, multiFunctionIcon, blurredBackgroundImage;
    public View headerInfoContainer, shareButton, settingsButton, playButton, multiFunctionButton, maskBackgroundView, commentSectionButton, headerSpacerView;
    public ViewGroup controlPanel, extraButtonsContainer, upperHeader;
    public View controlButtonsPanel;
    public View originalControlPanels, multiChoicePanel, batchMoveButton, batchSelectButton, batchDeleteButton;
    public View dividerBeforeBatchMove, dividerBeforeBatchDelete, dividerBeforeBatchSelect;
    /**
     * isSelectMode routes back presses and playAll through scrollToItem; isHighDensity (display
     * density 3.0 or more) decides whether the portrait header shows the thumbnail.
     */
    public boolean isLiked, isLocal, isSelectMode, isHighDensity;
    public TextView emptyText;
    public ObservableListView songListView;
    /**
     * Subscriber count parsed in refreshSongList; -1 until then and 0 when the playlist has no
     * count. The fans text is shown only while it is positive.
     */
    public int fansCount = -1;
    public CustomSwipeToRefresh swipeRefreshLayout;

    public interface MainPageCallback {
        void onMainPageReady(MainPage activity);
    }

    /**
     * True for the history id, or whenever the playlist field is a content-resolver source or an
     * MP3 artist or album page; those two checks read the field, not the argument, so the argument
     * only decides the null and history cases. Special playlists get no share or comment buttons,
     * and playSong uses their dbIndex as the position directly.
     */
    public final boolean isSpecialPlaylist(String playlistId) {
        if (playlistId == null) return false;
        return playlistId.equals("PLAYLISTHISTORYID") || isContentResolverSource() || isMp3ArtistOrAlbum();
    }

    /**
     * Recognises the two id constants of local MP3 artist and album pages; their rows get
     * inPlaylistMode false and they play through LocalPlayEvent.
     */
    public final boolean isMp3ArtistOrAlbum() {
        if (playlist == null) return false;
        String id = playlist.id;
        if (id == null) return false;
        return id.equals("PLAYLISTMP3ARTISTID") || id.equals("PLAYLISTMP3ALBUMID");
    }

    /**
     * Excludes the MP3 artist and album ids first, so this and isMp3ArtistOrAlbum are never both
     * true; otherwise it compares the stored source with the ordinal of
     * PLAYLIST_SOURCE_CONTENT_RESOLVER, so that enum's order must match the stored values.
     */
    public final boolean isContentResolverSource() {
        if (playlist == null) return false;
        String id = playlist.id;
        if (id == null || id.equals("PLAYLISTMP3ARTISTID") || id.equals("PLAYLISTMP3ALBUMID")) return false;
        return playlist.source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal();
    }

    /**
     * Returns true for single taps and context clicks, so a GestureDetector using it reports both
     * as handled.
     */
    public final class TouchConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onContextClick(MotionEvent e) {
            return true;
        }
    }

    /**
     * Binds the two activity-scoped view models and, when the host is the main page and a recently
     * played song is set, adds the activity's recently-played callback to its page callbacks and
     * posts bus event 10.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider on the activity returns the same instances to every fragment of that
        // activity, so songs, isRemote and initialScrollDone are shared and outlive this
        // fragment's view.
        emailValidator = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        libraryViewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);

        // A TypedArray is a pooled resource, so it is recycled straight after the read.
        TypedArray tta = getActivity().getTheme().obtainStyledAttributes(new int[]{app.draritra.R.attr.actionBarSize});

        tta.getDimension(0, 0);
        tta.recycle();

        if (getActivity() instanceof MainPage) {
            final MainPage activity = (MainPage) getActivity();

            if (RecentlyPlayedCarousels.getInstance().currentSong != null) {
                activity.pageCallbacks.add(activity.recentlyPlayedCallback);
                EventBus.getDefault().post(new BusEvent(10));
            }
        }
    }

    /**
     * Builds the page from the fragment_song layout plus a separately inflated small header, looks
     * up every view into the fields, wires each button to its listener object and returns with the
     * list area invisible; rows arrive later through refreshSongList. getArguments() must be
     * non-null, since isLocal is read from it directly.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        isHighDensity = getResources().getDisplayMetrics().density >= 3.0f;
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_song, container, false);
        isLocal = getArguments().getBoolean("isLocal", false);
        // Inflated with no parent, so it carries no layout params yet; the block below creates
        // zero-margin ones in that case.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_playlist_header_small, null);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.setMargins(0, 0, 0, 0);
        headerView.setLayoutParams(params);
        landscapeWrapper = rootView.findViewById(R.id.landscape_wrapper);
        listContainer = rootView.findViewById(R.id.list_container);

        songListView = rootView.findViewById(R.id.song_lv);
        // Attaches a scroll callback that arrived before the view existed, passing the header info
        // height in portrait and 0 in landscape, the same values setScrollListener and
        // onConfigurationChanged use.
        if (scrollListener != null) {
            if (isPortrait) {
                scrollListener.attachView(headerView, (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                scrollListener.attachView(headerView, 0, this);
            }
            scrollListener.scrollCallback = this;
            songListView.setOnScrollListener(scrollListener);
            songListView.setOnTouchEndListener(scrollListener);
        }

        headerInfoContainer = headerView.findViewById(R.id.ll_header_playlist_info_container);
        controlPanel = headerView.findViewById(R.id.ll_header_playlist_control_panel);
        controlButtonsPanel = headerView.findViewById(R.id.ll_header_playlist_control_buttons_panel);
        upperHeader = headerView.findViewById(R.id.rl_upper_header);

        headerInfoContainer.setLongClickable(true);
        headerInfoContainer.setOnLongClickListener(new SongLongClickListener2(this));

        portraitHeaderContainer = rootView.findViewById(R.id.fl_portrait_header_container);
        landscapeHeaderContainer = rootView.findViewById(R.id.fl_landscape_header_container);


        mainText = headerInfoContainer.findViewById(R.id.tv_header_playlist_maintext);
        subText = headerInfoContainer.findViewById(R.id.tv_header_playlist_subtext);
        fansText = headerInfoContainer.findViewById(R.id.tv_header_playlist_subinfo);
        slashText = headerInfoContainer.findViewById(R.id.tv_header_playlist_slash);
        updateTimeText = headerInfoContainer.findViewById(R.id.tv_header_playlist_update_time);
        thumbnailImage = headerInfoContainer.findViewById(R.id.iv_header_playlist_thumbnail);
        extraButtonsContainer = headerView.findViewById(R.id.ll_extra_buttons_container);
        shareButton = extraButtonsContainer.findViewById(R.id.iv_header_playlist_share);
        settingsButton = extraButtonsContainer.findViewById(R.id.iv_header_playlist_settings);

        playButton = headerView.findViewById(R.id.btn_header_playlist_play);
        multiFunctionButton = headerView.findViewById(R.id.btn_header_playlist_multi_function);
        multiFunctionButton.setTag(0); // 1: like, 2: clear history, 3: multi select, 4: add songs
        multiFunctionIcon = multiFunctionButton.findViewById(R.id.iv_header_playlist_multi_function);
        multiFunctionText = multiFunctionButton.findViewById(R.id.tv_header_playlist_multi_function);

        blurredBackgroundImage = headerView.findViewById(R.id.iv_header_playlist_blured_background);
        maskBackgroundView = headerView.findViewById(R.id.mask_header_playlist_background);
        commentSectionButton = headerView.findViewById(R.id.iv_header_playlist_comment_section);
        commentNumberText = headerView.findViewById(R.id.comment_number);
        // Stays hidden until updateCommentCount finds a non-zero count with comments enabled.
        commentNumberText.setVisibility(View.GONE);

        TextView playText = controlPanel.findViewById(R.id.tv_header_playlist_play);
        MixerBoxUtils.setSpacedUpperText(playText, getResources().getString(R.string.shuffle_play), 0.4f);

        emptySearchButton = rootView.findViewById(R.id.empty_search_button);
        emptyIcon = rootView.findViewById(R.id.iv_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        recommendListView = rootView.findViewById(R.id.recommend_listView_empty);
        // Both adapters are labelled with the view model's source name, or with this fragment's
        // class name when that name is empty.
        String clsName = libraryViewModel.getSourceName().isEmpty() ? getClass().getName() : libraryViewModel.getSourceName();
        recommendItems = new ArrayList<>();

        recommendAdapter = new ItemAdapter(clsName);
        recommendListView.setAdapter(recommendAdapter);
        // The main list uses a BlankPageAdapter, whose blankPositions list applyFilterOption fills
        // with the row indexes to hide.
        adapter = new BlankPageAdapter(clsName);
        songListView.setAdapter(adapter);
        addSongContainer = rootView.findViewById(R.id.add_song_container);
        addSongButton = rootView.findViewById(R.id.add_song_button);
        // The add-song header strip is given exactly the status bar's height.
        int statusBarHeight = getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        rootView.findViewById(R.id.add_song_header).setLayoutParams(headerParams);
        rootView.findViewById(R.id.recommend_container).setVisibility(View.GONE);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Starts disabled; on remote pages the runnable posted below enables it and shows the
        // spinner after this method returns, while local pages keep it off and never get a refresh
        // listener.
        swipeRefreshLayout.setEnabled(false);

        originalControlPanels = headerView.findViewById(R.id.ll_original_control_panels);
        multiChoicePanel = headerView.findViewById(R.id.ll_multi_choice_control_panel);
        MixerBoxUtils.setSpacedUpperText((TextView) headerView.findViewById(R.id.tv_batch_add), getResources().getString(R.string.add_to), 0.4f);
        MixerBoxUtils.setSpacedUpperText((TextView) headerView.findViewById(R.id.tv_batch_move), getResources().getString(R.string.move), 0.4f);
        MixerBoxUtils.setSpacedUpperText((TextView) headerView.findViewById(R.id.tv_batch_delete), getResources().getString(R.string.menu_delete), 0.4f);

        // A list header that reserves room under the overlaid portrait header (its info height),
        // or 0 in landscape; updateHeaderOrientation resets its height and whether it is attached.
        headerSpacerView = new View(getActivity());
        headerSpacerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isPortrait ? (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height) : 0));

        // Runs after headerView, headerSpacerView and songListView exist, because it places the
        // header into a container and adds or removes the spacer; updateSongListPadding likewise
        // needs listContainer.
        updateHeaderOrientation();
        applyHeaderMask(maskBackgroundView);
        // The control buttons panel is coloured twice and ends up with the action bar colour set
        // last.
        controlButtonsPanel.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        controlButtonsPanel.setBackgroundColor(ThemeManager.getActionBarColor(getActivity()));

        // Any failure here, such as a missing or non-text view, leaves the text with its default
        // colour.
        try {
            ((TextView) addSongContainer.findViewById(R.id.add_song_text)).setTextColor(ThemeManager.getTitleColor(getActivity()));
        } catch (Exception ignored) {
        }

        updateSongListPadding();
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        if (!isLocal) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        } else {
            swipeRefreshLayout.setEnabled(false);
        }

        new GestureDetector(getActivity(), new TouchConsumingGestureListener());

        headerView.setOnTouchListener(new ConsumingTouchListener(1));

        emptySearchButton.setOnClickListener(new ReplyClickListener(this, 16));
        songListView.setOnItemLongClickListener(new SongLongClickListener(this));
        songListView.setOnItemClickListener(new FragmentItemClickListener(this, 2));

        if (!isLocal) {
            swipeRefreshLayout.setOnRefreshListener(new SongRefreshListener(this));
        }

        shareButton.setOnClickListener(new ShareClickListener(this));
        settingsButton.setOnClickListener(new PlaylistSettingsClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        commentSectionButton.setOnClickListener(new CommentButtonClickListener(this));
        multiFunctionButton.setOnClickListener(new MultiFunctionClickListener(this));
        fansText.setOnClickListener(new SubsInfoClickListener(this));
        multiChoicePanel.findViewById(R.id.btn_header_batch_add).setOnClickListener(new BatchAddClickListener(this));
        dividerBeforeBatchMove = multiChoicePanel.findViewById(R.id.divider_before_batch_move);
        batchMoveButton = multiChoicePanel.findViewById(R.id.btn_header_batch_move);
        batchMoveButton.setOnClickListener(new BatchMoveClickListener(this));
        dividerBeforeBatchSelect = multiChoicePanel.findViewById(R.id.divider_before_batch_select);
        batchSelectButton = multiChoicePanel.findViewById(R.id.btn_header_batch_select);
        batchSelectButton.setOnClickListener(new SelectAllClickListener(this));
        dividerBeforeBatchDelete = multiChoicePanel.findViewById(R.id.divider_before_batch_delete);
        batchDeleteButton = multiChoicePanel.findViewById(R.id.btn_header_batch_delete);
        batchDeleteButton.setOnClickListener(new BatchDeleteClickListener(this));
        multiChoicePanel.findViewById(R.id.btn_header_cancel).setOnClickListener(new SongFragmentClickListener(this));
        recommendListView.setOnItemClickListener(new SongItemClickListener2(this));
        addSongButton.setOnClickListener(new AddSongClickListener(this));

        listContainer.setVisibility(View.INVISIBLE);

        return rootView;
    }

    /**
     * Posts bus event 18 when hidden and 20 when shown, the same pair onPause and onResume post,
     * and on showing re-attaches the pinned ad.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventBus.getDefault().post(new BusEvent(18));
        } else {
            EventBus.getDefault().post(new BusEvent(20));
        }
        if (!hidden) {
            refreshStickyAd();
        }
    }

    /**
     * Before onCreateView headerView and songListView are still null, so only the field is stored
     * and onCreateView finishes the attaching. Once the view exists, the header is attached with
     * the orientation's offset, this fragment becomes the scroll callback, and the list gets the
     * scroll and touch-end listeners.
     */
    @Override
    public final void setScrollListener(final PageScrollCallback pageScrollCallback) {
        scrollListener = pageScrollCallback;
        if (headerView != null) {
            if (isPortrait) {
                pageScrollCallback.attachView(headerView, (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                pageScrollCallback.attachView(headerView, 0, this);
            }
            scrollListener.scrollCallback = this;
        }

        ObservableListView lv = songListView;
        if (lv != null) {
            lv.setOnScrollListener(scrollListener);
            songListView.setOnTouchEndListener(scrollListener);
        }
    }

    /**
     * Shifts the list by offset pixels while keeping the same first visible row: with row 3 first
     * and its top at -40, an offset of 10 puts row 3's top at -30. An empty list is left alone.
     */
    @Override
    public final void scrollBy(int offset) {
        ViewGroup listView = songListView;
        if (listView != null && listView.getChildCount() != 0) {
            int firstVisiblePosition = songListView.getFirstVisiblePosition();
            int firstTop = songListView.getChildAt(0).getTop();
            songListView.setSelectionFromTop(firstVisiblePosition, firstTop + offset);
        }
    }

    /**
     * Builds a bottom sheet for a song row's menu: MUSIC_SOURCE_YOUTUBE rows get copy, replace,
     * set-alias and delete entries, MUSIC_SOURCE_MP3 rows get copy and delete entries with the MP3
     * ids. Rows that are not SongListItem return at once.
     */
    @Override
    public final void onMenuClick(ListItem listItem) {
        if (!(listItem instanceof SongListItem)) return;

        final ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
        final SongListItem songListItem = (SongListItem) listItem;

        if (songListItem.source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.add_to_playlist), R.drawable.icons_add_music, MenuId.MENU_ID_COPY.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.replace_dead_song), R.drawable.ic_change, MenuId.MENU_ID_REPLACE.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.modify_information_of_song), R.drawable.ic_edit_song, MenuId.MENU_ID_SET_ALIAS.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.dialog_title_remove_song), R.drawable.icons_delete, MenuId.MENU_ID_DELETE.ordinal());
        } else if (songListItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.add_song_to_playlist), R.drawable.icons_add_music, MenuId.MENU_ID_COPY_MP3.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.dialog_title_remove_song), R.drawable.icons_delete, MenuId.MENU_ID_DELETE_MP3.ordinal());
        }

        // Rows of any other source build no entries, so no dialog opens for them.
        if (menuItems.size() > 0) {
            DialogFactory.createBottomListDialog(getActivity(), menuItems, new SongMenuClickListener(7, this, songListItem), false).show();
        }
    }

    /**
     * Called with a row's top and bottom by the scroll callback. initStickyAd runs first so
     * stickyAdView exists and, when possible, holds a real ad; while its tag is still false
     * nothing else happens.
     */
    @Override
    public final void onItemBounds(int top, int bottom) {
        initStickyAd();
        if (!(Boolean) stickyAdView.getTag()) {
            return;
        }

        ViewGroup.MarginLayoutParams headerLayoutParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        // The header's bottom edge is its top margin plus its height.
        int headerBottomEdge = headerLayoutParams.topMargin + headerView.getHeight();
        // Two thresholds keep the flag from flickering: with the header's bottom edge at 300, a
        // row top of 290 marks the header scrolled out, and it only flips back once the row's
        // bottom is at 300 or more again.
        if (!isHeaderScrolledOut && top <= headerBottomEdge) {
            isHeaderScrolledOut = true;
        } else if (isHeaderScrolledOut && bottom >= headerBottomEdge) {
            isHeaderScrolledOut = false;
        }
        updateStickyAdVisibility();
    }

    /**
     * Asks the adapter for the native ad view at stickyIndex again, only when an ad row and a
     * pinned view both exist.
     */
    @Override
    public final void onScrollReset() {
        if (adapter != null && stickyIndex >= 0 && stickyAdView != null) {
            adapter.getNativeAdView(stickyIndex);
        }
    }

    /**
     * Same guard as onItemBounds, but the scroll callback decides the state and passes it in
     * directly.
     */
    @Override
    public final void onItemPassed(boolean scrolledOut) {
        initStickyAd();
        if (!(Boolean) stickyAdView.getTag()) {
            return;
        }

        isHeaderScrolledOut = scrolledOut;
        updateStickyAdVisibility();
    }

    /**
     * In select mode a back press restores the original rows and is consumed (true); otherwise
     * false lets the caller handle it.
     */
    public final boolean onBackPressed() {
        if (isSelectMode) {
            scrollToItem(null);
            return true;
        }
        return false;
    }

    /**
     * Re-reads the orientation, updates the pinned ad, moves the header into the matching
     * container, re-attaches the scroll callback with the new header offset and resets the bottom
     * padding for the new tab height.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

        // Landscape turns the pinned ad off outright; portrait turns it on without consulting the
        // interstitial manager's paused flag that onPageShown and initStickyAd use.
        isStickyAdEnabled = isPortrait;
        updateStickyAdVisibility();

        updateHeaderOrientation();

        if (scrollListener != null) {
            if (isPortrait) {
                scrollListener.attachView(headerView, (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height), this);
            } else {
                scrollListener.attachView(headerView, 0, this);
            }
        }

        updateSongListPadding();
    }

    /**
     * Rebuilds listItems from the given rows, sorts the song rows and pairs them with the view
     * model's songs, fills the header texts, cover and counts, and hands everything to the
     * adapters. Returns early when the fragment is detached or has no view, and before the header
     * is touched for an empty system playlist or an empty history on another user's song page.
     */
    public void refreshSongList(final ArrayList<ListItem> items) {
        MainPage mainPage = (MainPage) getActivity();
        if (!isAdded() || getActivity() == null || headerView == null) {
            return;
        }

        String pid = playlist.id;
        // The liked-music id counts as a system playlist as well as the view model's own system
        // id.
        isSystemPlaylist = pid.equals(libraryViewModel.systemPlaylistId) || pid.equals("PLAYLISTLIKEDMUSICID");
        boolean isHistory = pid.equals("PLAYLISTHISTORYID");
        boolean isMine = libraryViewModel.isOwnPlaylist(pid);

        // The brand row goes onto the caller's list itself, so the SongListUpdater built below,
        // which keeps that same list, sees it too. Only history and the user's own locally loaded
        // playlists (isRemote false) with at least one row get it.
        if ((isHistory || (isMine && !libraryViewModel.isRemote))
                && items.size() > 0) {
            try {
                JSONObject branding = new JSONObject("{\"type\": \"brand\",\"brand\": \"youtube\",\"brandUrl\": \"http://www.youtube.com\"}");
                items.add(new BrandListItem(branding, getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A new SortHeaderItem is put first only when the incoming rows contain none.
        listItems.clear();
        boolean hasPlaylistHeader = false;
        for (ListItem item : items) {
            if (item instanceof SortHeaderItem) {
                hasPlaylistHeader = true;
                break;
            }
        }

        if (!hasPlaylistHeader) {
            listItems.add(new SortHeaderItem(mainPage, SortOrderUtils.SortTarget.SONG, isMine,
                    new SongListUpdater(this, items, isMine, mainPage)));
        }
        listItems.addAll(items);

        ArrayList<SongItem> sortedSongItems = null;
        FragmentActivity ctx = getActivity();
        if (ctx != null) {
            ArrayList<SongListItem> songListItemsList = new ArrayList<>();
            for (ListItem listItem : listItems) {
                if (listItem instanceof SongListItem) {
                    songListItemsList.add((SongListItem) listItem);
                }
            }
            // Keyed by identity, so two rows that compare equal still keep their own original
            // indexes.
            IdentityHashMap<SongListItem, Integer> originalSongIndexes = new IdentityHashMap<>();
            for (int i = 0; i < songListItemsList.size(); i++) {
                originalSongIndexes.put(songListItemsList.get(i), i);
            }

            // songItems, copied from libraryViewModel.songs below, is put in the same order as
            // the sorted rows, since applyFilterOption and updateSongLikeState pair the two by
            // position.
            SortOrderUtils.SortOrder order = SortOrderUtils.loadSortOrder(ctx, SortOrderUtils.SortTarget.SONG);
            // Collections.sort is stable, so rows that tie keep their loaded order. Each sorted
            // row then takes the song at its original index: rows A, B, C at 0, 1, 2 sorted to C,
            // A, B give songs 2, 0, 1. When the row count differs from the view model's song
            // count, sortedSongItems stays null and songItems falls back to an unsorted copy.
            Collections.sort(songListItemsList, new SongSortComparator(order));
            if (songListItemsList.size() == libraryViewModel.songs.size()) {
                sortedSongItems = new ArrayList<>();
                for (SongListItem sortedRow : songListItemsList) {
                    sortedSongItems.add(libraryViewModel.songs.get(originalSongIndexes.get(sortedRow)));
                }
            }

            // Writes the sorted rows back only into slots that held song rows, so headers, ads and
            // brand rows keep their places: [header, A, ad, B, C] sorted to C, A, B becomes
            // [header, C, ad, A, B].
            int songIdx = 0;
            for (int i = 0; i < listItems.size() && songIdx < songListItemsList.size(); i++) {
               if (listItems.get(i) instanceof SongListItem) {
                   listItems.set(i, songListItemsList.get(songIdx));
                   songIdx++;
               }
            }
        }

        // Content-resolver pages always get inPlaylistMode, MP3 artist and album pages never do,
        // and other playlists get it when they are the user's own or the history.
        for (ListItem item : listItems) {
            if (item instanceof SongListItem) {
                SongListItem songListItem = (SongListItem) item;
                if (isContentResolverSource()) {
                    songListItem.inPlaylistMode = true;
                } else if (isMp3ArtistOrAlbum()) {
                    songListItem.inPlaylistMode = false;
                } else {
                    songListItem.inPlaylistMode = isMine || isHistory;
                }
                songListItem.callback = this;
                songListItem.addButtonSelected = isSystemPlaylist;
            }
        }

        ListView listView = songListView;
        // The spacer is removed before it is added, so a second add cannot leave two copies in the
        // list.
        if (listView != null && listView.getAdapter() == null && !hasHeaderView) {
            songListView.removeHeaderView(headerSpacerView);
            songListView.addHeaderView(headerSpacerView);
            hasHeaderView = true;
        }

        songItems = sortedSongItems != null ? sortedSongItems : new ArrayList<>(libraryViewModel.songs);

        // Nothing to show for an empty system playlist or an empty history of another page
        if (songItems.size() == 0) {
            // These early returns leave the header and adapters as they were and only post bus
            // event 21.
            if (isSystemPlaylist) {
                EventBus.getDefault().post(new BusEvent(21));
                return;
            }

            if (isHistory) {
                boolean isOthersSongFragment = mainPage.currentFragmentType == AppUtils.FragmentType.FRAGMENT_OTHERS_SONG;
                if (isOthersSongFragment) {
                    EventBus.getDefault().post(new BusEvent(21));
                    return;
                }
            }
        }

        // Add "Show Review Item" if needed
        if (songItems.size() > 0) {
            new Random().nextInt(10);
            final int count = PreferenceCache.getInt(0, mainPage, "opentimecount");
            // The ReviewItem row is added once the stored nextshowreviewitemopentime (default 3)
            // is at most opentimecount (default 0) and the ad config allows it. It goes at index
            // 2, or at the end when fewer than two rows exist: [header, A, B] becomes [header, A,
            // ReviewItem, B].
            if (PreferenceCache.getInt(3, mainPage, "nextshowreviewitemopentime") <= count
                    & AdConfig.getInstance().getShouldShowReviewItem()) {
                int index = (listItems.size() >= 2) ? 2 : listItems.size();
                MixerBoxUtils.trackEvent(mainPage, "ShowReviewItem", null);
                listItems.add(index, new ReviewItem(mainPage, this));
            }
        }

        // Only fills stickyIndex when none is held yet; refreshStickyAd below resets it to -1 and
        // searches the adapter again in any case.
        for (int i = 0; i < listItems.size(); ++i) {
            if (listItems.get(i) instanceof NativeAdItem) {
                if (stickyIndex == -1) {
                    stickyIndex = i;
                    break;
                }
            }
        }

        // A non-empty display name wins over the playlist's plain name.
        if (playlist.displayName != null && !playlist.displayName.isEmpty()) {
            mainText.setCustomText(playlist.displayName);
        } else {
            mainText.setCustomText(playlist.name);
        }

        // A lastUpdate of 0 means no time is known, so the line is hidden; otherwise it shows the
        // relative span from now at one-second resolution, such as 5 minutes ago.
        if (playlist.lastUpdate == 0) {
            updateTimeText.setVisibility(View.GONE);
        } else {
            updateTimeText.setVisibility(View.VISIBLE);
            updateTimeText.setText(getActivity().getResources().getString(R.string.last_update) + " " + DateUtils.getRelativeTimeSpanString(playlist.lastUpdate, new Date().getTime(), DateUtils.SECOND_IN_MILLIS));
        }

        updateCommentCount();
        // The count comes from songItems, so songs the filter option hides are still counted.
        MixerBoxUtils.setSpacedUpperText(subText, String.format(getResources().getString(R.string.number_of_songs), songItems.size()), 0.4f);

        String thumbnailUrl = playlist.cover;
        // History, or a playlist with no cover, shows the first song's thumbnail, which after
        // sorting is the first row shown; with no songs the cover value is passed on unchanged.
        if (thumbnailUrl == null || thumbnailUrl.isEmpty() || isHistory) {
            if (songItems != null && songItems.size() > 0) {
                thumbnailUrl = songItems.get(0).thumbnailUrl;
            }
        }
        ImageLoader.loadUrlRounded(mainPage, thumbnailUrl, thumbnailImage, 4, getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());

        headerInfoContainer.post(new HeaderInfoTask(27, this, mainPage));

        // A missing or empty subsCount counts as 0; a non-numeric one makes parseInt throw
        // NumberFormatException out of this method after the header text above is already set.
        if (playlist.subsCount == null || playlist.subsCount.equals("")) {
            fansCount = 0;
        } else {
            fansCount = Integer.parseInt(playlist.subsCount);
        }
        String postfix = getResources().getString(R.string.playlists_btn_fans);
        MixerBoxUtils.setSpacedUpperText(fansText, fansCount + " " + postfix, 0.4f);

        updatePlaylistViews();

        // Recommended rows are styled for the empty-playlist view and tagged with this playlist's
        // id.
        for (ListItem item : recommendItems) {
            if (item instanceof SongListItem) {
                SongListItem songItem = (SongListItem) item;
                songItem.withOriginalTitle = true;
                songItem.type = "emptyPlaylist";
                songItem.recommendMode = true;
                songItem.playlistId = pid;
                songItem.backgroundColor = ThemeManager.getBackgroundColor(getActivity());
                songItem.darkTheme = true;
            }
        }

        // Both adapters get their rows before refreshStickyAd and applyFilterOption run, since
        // those read the main adapter's rows and blank positions.
        recommendAdapter.setItems(recommendItems);
        adapter.setItems(listItems);

        refreshList();
        refreshStickyAd();
        applyFilterOption();

        // An empty own playlist that is not special clicks the add-song button itself, opening
        // that flow without user input.
        if (libraryViewModel.songs.isEmpty() && !isSpecialPlaylist(pid) && isMine) {
            addSongButton.callOnClick();
        }

        if (!isLocal) {
            swipeRefreshLayout.post(new ScrollToEpisodeTask(this, 15));
        }

        multiFunctionButton.post(new NotifyRunnable(this, 17));

        // Scroll to the first song once
        MainPage mainActivity = (MainPage) getActivity();
        if (mainActivity != null) {
            MyPageViewModel vm = libraryViewModel;
            // The flag lives on the activity-scoped view model, so the first-song scroll happens
            // at most once per activity; a list without song rows marks it done straight away.
            if (vm.initialScrollDone) return;

            int initialScrollPos = -1;
            for (int i = 0; i < listItems.size(); ++i) {
                if (listItems.get(i) instanceof SongListItem) {
                    initialScrollPos = i;
                    break;
                }
            }

            if (initialScrollPos == -1) {
                vm.initialScrollDone = true;
                return;
            }

            // initialScrollPos is an index into listItems, which does not count the list's header
            // views; the task runs 200 ms later on this thread's looper.
            new Handler().postDelayed(new ScrollToSongTask(initialScrollPos, this, mainActivity, 1), 200);
        }
    }

    /**
     * Turns songs into rows and passes them to refreshSongList. refreshSongList pairs these rows
     * with libraryViewModel.songs, not with this argument, so the two lists need to match.
     */
    public final void convertSongItems(ArrayList<SongItem> songItems) {
        if (getActivity() == null) {
            return;
        }
        ArrayList<ListItem> finalListitems = new ArrayList<>();
        // A native ad row goes in just before the song at adPosition: with 3, songs 0 to 2 come
        // first, then the ad, then song 3. A negative position or one at or past the song count
        // adds no ad.
        int adPosition = AdConfig.getInstance().getAd().getInterstitial().getUnloginAdPosition();
        for (int i = 0; i < songItems.size(); ++i) {

            if (adPosition == i) {
                JSONObject adSetting = new JSONObject();
                try {
                    adSetting.put("type", "nativeAd");
                    adSetting.put("margin", false);
                    adSetting.put("style", "small");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                MixerBoxUtils.parseAndAddItem(finalListitems, adSetting, getActivity(), i, 0);
            }
            finalListitems.add(songItems.get(i).createMediaItem(getActivity()));
        }

        refreshSongList(finalListitems);
    }

    /**
     * Sends a GET for the playlist's vector URL, handled by VectorResponseHandler with a
     * PlaySongCallback carrying viewCreation and whether the playlist is an album. isRemote is set
     * before the request, even when no activity is present and nothing is sent.
     */
    public final void fetchPlaylistSongs(String playlistId, int totalTypes, int pageSize, boolean viewCreation) {
        PlaySongCallback callback = new PlaySongCallback(this, viewCreation, null, playlist.isAlbum, null);
        libraryViewModel.isRemote = true; // the page's songs are the server's (each song's dbIndex counts from the list's end)

        final MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            MixerBoxApi.get(MixerBoxApi.vectorPlaylistUrl(playlistId), new VectorResponseHandler(this, mainPage, mainPage, callback));
        }
    }

    /**
     * System playlists cannot enter this mode. Hides the normal control panel, shows the batch
     * panel, starts from an empty selection and relabels the multi-function button as done.
     */
    public final void enterMultiChoiceMode() {
        if (isSystemPlaylist) {
            return;
        }

        originalControlPanels.setVisibility(View.GONE);
        multiChoicePanel.setVisibility(View.VISIBLE);
        selectedPositions.clear();
        // Every song row switches to a select button (add button mode 2) and starts unselected.
        // exitMultiChoiceMode sets the mode back to 0.
        for (ListItem item : listItems) {
            if (item instanceof SongListItem) {
                ((SongListItem) item).showAddButton = true;
                ((SongListItem) item).addButtonMode = 2;
                ((SongListItem) item).rowSelected = false;
            }
        }
        adapter.notifyDataSetChanged();

        Context ctx = getActivity();
        if (ctx != null) {
            MixerBoxUtils.setSpacedUpperText(multiFunctionText, ctx.getString(R.string.done), 0.4f);
        }
        isMultiChoiceMode = true;
    }

    /**
     * Saves MANUALLY as the song sort order, reloads the playlist and posts a ReorderEvent with
     * the current songItems; for a remote playlist the reload is asynchronous, so the event
     * carries the songs from before it.
     */
    public final void reorderSongs() {
        logButtonClick("Reorder");
        if (getActivity() == null) {
            return;
        }
        SortOrderUtils.saveSortOrder(getActivity(), SortOrderUtils.SortTarget.SONG, SortOrderUtils.SortOrder.MANUALLY);
        fetchPlaylistDetails();
        EventBus.getDefault().post(new ReorderEvent(playlist, songItems));
    }

    /**
     * Plays from the first entry of songItems, passing direct so playSong keeps position 0 instead
     * of deriving one from dbIndex, and hides the keyboard first on the MP3 page. An empty
     * songItems does nothing.
     */
    public final void playAll(boolean shuffle) {
        if (playlist.id.equals("PLAYLISTMP3ID")) {
            hideKeyboard();
        }
        if (songItems.size() <= 0) return;

        int position = 0;
        SongItem songItem = songItems.get(position);
        playSong(songItem, position, true, shuffle);

        // Converts song index 0 to a list position by adding the header views; in select mode the
        // row found there goes through scrollToItem, which also leaves select mode.
        position += songListView.getHeaderViewsCount() + ZERO;
        ListItem listItem = (ListItem) songListView.getItemAtPosition(position);
        if (isSelectMode && listItem != null) {
            scrollToItem(listItem);
        }
    }

    /**
     * Marks each song row enabled when its paired song is playable and hides rows by the stored
     * filter option through the adapter's blank positions.
     */
    public final void applyFilterOption() {
        final FragmentActivity activity = getActivity();
        int option = PreferenceCache.getInt(AppUtils.UnplayableFilter.SHOW_ALL.ordinal(), activity, "filteroption");

        // HIDE_UNPLAYABLE hides rows whose song cannot play and SHOW_UNPLAYABLE_ONLY hides the
        // playable ones; SHOW_ALL, the default, hides none.
        boolean showUnavailable = (option == AppUtils.UnplayableFilter.HIDE_UNPLAYABLE.ordinal());
        boolean hideAvailable = (option == AppUtils.UnplayableFilter.SHOW_UNPLAYABLE_ONLY.ordinal());

        int listIdx = 0;
        int songIdx = 0;
        ArrayList<Integer> indexesToHide = new ArrayList<>();
        // Song rows and songs are paired by position, and the loop stops once songs run out: for
        // [header, A playable, ad, B unplayable] under HIDE_UNPLAYABLE, only list index 3 is
        // hidden.
        for (; listIdx < listItems.size() && songIdx < songItems.size(); listIdx++) {
            if (listItems.get(listIdx) instanceof SongListItem) {
                SongItem currentSong = songItems.get(songIdx++);
                SongListItem currentSongListItem = (SongListItem) listItems.get(listIdx);
                currentSongListItem.enabled = currentSong.isPlayable();

                boolean shouldHide = (showUnavailable && !currentSong.isPlayable()) || (hideAvailable && currentSong.isPlayable());
                if (shouldHide) {
                    indexesToHide.add(listIdx);
                }
            }
        }
        // The adapter's list is cleared and refilled, so rows hidden by an earlier option come
        // back.
        ArrayList<Integer> hiddenPositions = ((BlankPageAdapter) adapter).blankPositions;
        hiddenPositions.clear();
        for (int indexToHide : indexesToHide) {
            hiddenPositions.add(indexToHide);
        }


        if (adapter != null) {
            adapter.notifyDataSetChanged();
            refreshStickyAd();
        }
    }

    /**
     * Logs a SongFragmentButtonClicked analytics event whose type parameter names the button.
     */
    public final void logButtonClick(String buttonType) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", buttonType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(getActivity(),"SongFragmentButtonClicked", params);
    }

    /**
     * Top padding clears the status bar and bottom padding clears the main page tabs, whose height
     * differs by orientation; requires an attached activity.
     */
    public final void updateSongListPadding() {
        Context context = getActivity();

        int statusBarHeight = getStatusBarHeight(context);
        int tabHeight = (int)(isPortrait ? context.getResources().getDimension(R.dimen.mainpage_tab_height) : context.getResources().getDimension(R.dimen.mainpage_tab_height_landscape));

        listContainer.setPadding(0, statusBarHeight, 0, tabHeight);
    }

    /**
     * Sets the enabled flag of the row and the playable flag of the song for every paired song
     * whose youtubeId matches, duplicates included, then refreshes the list and the pinned ad.
     */
    public final void updateSongLikeState(String videoId, boolean enabled) {
        int listIdx = 0;
        int songIdx = 0;
        for (; listIdx < listItems.size(); listIdx++) {
           if (listItems.get(listIdx) instanceof SongListItem && songIdx < songItems.size()) {
               SongItem currentSong = songItems.get(songIdx++);
               if (currentSong.youtubeId.equals(videoId)) {
                   SongListItem currentSongListItem = (SongListItem) listItems.get(listIdx);
                   boolean prevEnabled = currentSongListItem.enabled;
                   currentSongListItem.enabled = enabled;
                   currentSong.setPlayable(enabled);
               }
           }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            refreshStickyAd();
        }
    }

    /**
     * Switches the multi-function icon between the filled and empty heart.
     */
    public final void setLikeIcon(boolean isLiked) {
        if (isLiked) {
            ImageLoader.loadResourceImage(getContext(), R.drawable.icons_heart_on, multiFunctionIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            ImageLoader.loadResourceImage(getContext(), R.drawable.icons_heart_off, multiFunctionIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        }
    }

    /**
     * A missing or non-numeric count parses to 0, which hides the badge; a non-zero count shows
     * the raw string, and only while comments are enabled.
     */
    public final void updateCommentCount() {
        String countText = playlist.commentCount;
        int commentCount = 0;
        try {
            commentCount = Integer.parseInt(countText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (commentCount != 0 && playlist.commentsEnabled) {
            commentNumberText.setText(playlist.commentCount);
            commentNumberText.setVisibility(View.VISIBLE);
        } else {
            commentNumberText.setVisibility(View.GONE);
        }
    }

    /**
     * Remote playlists, other than history, are fetched from the server and refreshSongList runs
     * from the response; the user's own playlists and history otherwise reload from local storage.
     * Other playlists load nothing.
     */
    public final void fetchPlaylistDetails() {
        if (getActivity() != null && libraryViewModel.isRemote
                && playlist != null && playlist.id != null && !playlist.id.equals("PLAYLISTHISTORYID")) {
            // The refreshing task is posted before the id check, so an empty id still posts it but
            // sends no request.
            swipeRefreshLayout.post(new RefreshingTask(this, 5));
            Context context = getActivity();
            final String url = MixerBoxApi.vectorPlaylistUrl(playlist.id);
            if (playlist.id.equals("")) {
                return;
            }
            MixerBoxApi.get(url, new RequestCallbackBase(getActivity()) {
                // May run off the UI thread: it parses on the callback's thread and passes only
                // refreshSongList to the UI thread. It returns when the fragment has lost its
                // activity or there is no HTTP response.
                @Override
                public void success(final String response, final Response response1, Request request) {
                    super.success(response, response1, request);
                    final SongFragment that = SongFragment.this;
                    if (that.getActivity() == null || response1 == null) return;

                    ArrayList<SongItem> finalResult = MixerBoxUtils.parseSongItems(response, that);
                    ArrayList<ListItem> finalListitems = new ArrayList<>();
                    try {
                        JSONObject json = new JSONObject(response);
                        // A JSON error stops parsing where it happens; rows parsed up to that
                        // point, together with the songs from parseSongItems, are still applied
                        // below.
                        JSONArray items = json.getJSONObject("getVector").getJSONArray("items");

                        for (int i = 0; i < items.length(); ++i) {
                            MixerBoxUtils.parseAndAddItem(finalListitems, items.getJSONObject(i), that.getActivity(), i, i);
                        }

                        // The comment count and update time are replaced only when the response
                        // carries them (non-empty, and above 0).
                        String commentCount = json.getJSONObject("getVector").optString("commentCount");
                        if (!commentCount.equals("")) {
                            that.playlist.commentCount = commentCount;
                        }

                        long lastUpdate = json.getJSONObject("getVector").optLong("lastUpdate", 0);
                        if (lastUpdate > 0) {
                            that.playlist.lastUpdate = lastUpdate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The view model receives the new songs before refreshSongList runs, so the
                    // new rows are paired with these songs.
                    if (that.isAdded()) {
                        that.libraryViewModel.setSongs(finalResult);
                        runOnUIThread(new Runnable() {
                            @Override
                            public final void run() {
                                that.refreshSongList(finalListitems);
                            }
                        });
                    }
                }
            });
            return;
        }

        // Reached for local playlists, and for history even when isRemote is set.
        if (getActivity() != null) {
            final String targetId = playlist.id;
            if (libraryViewModel.isOwnPlaylist(targetId) || targetId.equals("PLAYLISTHISTORYID")) {
                libraryViewModel.songs.clear(); // loaded again, not appended
                MixerBoxUtils.loadPlaylistSongs(getActivity(), targetId, false, this, 0);
            }
        }
    }

    /**
     * Acts only when the multi-function button is in like mode (tag 1); reads the liked state of
     * this playlist id and sets the heart and isLiked to match.
     */
    public final void refreshLikeState() {
        Object tagCategory = multiFunctionButton.getTag();
        if ((int)tagCategory != 1) return;

        if (MessageStore.getInstance(getActivity()).isPlaylistLiked(playlist.id)) {
            setLikeIcon(true);
            isLiked = true;
        } else {
            setLikeIcon(false);
            isLiked = false;
        }
    }

    /**
     * Finds the first native ad row in the adapter, points the scroll callback at it and moves
     * that row's ad view into controlPanel as the pinned view.
     */
    public final void refreshStickyAd() {
        stickyIndex = -1;
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getCount(); ++i) {
            if (adapter.getItem(i) instanceof NativeAdItem) {
                stickyIndex = i;
                break;
            }
        }

        try {
            if (scrollListener != null) {
                // The tracked position adds the list's header views: with one header and the ad at
                // adapter index 4 it is 5; with no ad row, stickyIndex -1 gives 0.
                scrollListener.trackedPosition = stickyIndex + songListView.getHeaderViewsCount();
                View adView = adapter.getNativeAdView(stickyIndex);
                if (adView != null) {
                    adView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
                    // The old pinned view leaves controlPanel and the new ad view leaves whatever
                    // parent holds it first, since a view can have only one parent.
                    if (stickyAdView.getParent() != null) {
                        controlPanel.removeView(stickyAdView);
                    }
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    stickyAdView = adView;
                    stickyAdView.setTag(true);
                    controlPanel.addView(stickyAdView);
                }
            }
        } catch (Exception e) {
            // Any failure is logged as a SmallNativeAdView analytics event naming this function
            // instead of ending the app.
            Bundle params = StringBuilderUtils.bundleOf("function", "updateStickyAdView");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView", params);
        }
    }

    /**
     * The pinned ad shows only when the screen is portrait, the ad is enabled and the header is
     * scrolled out; any other mix hides it.
     */
    public final void updateStickyAdVisibility() {
        if (stickyAdView != null) {
            if (isPortrait && isStickyAdEnabled && isHeaderScrolledOut) {
                stickyAdView.setVisibility(View.VISIBLE);
            } else {
                stickyAdView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list's adapter may be wrapped because of its header views, so the inner adapter is found
     * and notified; nothing happens while the fragment is not visible.
     */
    public final void refreshAdapter() {
        if (songListView == null || getActivity() == null || !isVisible()) {
            return;
        }
        BaseAdapter adapter = MixerBoxUtils.findWrappedAdapter(songListView.getAdapter());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only marks the like state as stale; refreshList rereads it.
     */
    @Override
    public final void requestLikeStateRefresh() {
        needsButtonRefresh = true;
    }

    @Override
    public final void onStateChanged(boolean state) {
    }

    /**
     * Takes every song row back to add button mode 0 and clears the selection, then restores the
     * multi-function label and the normal control panel.
     */
    public final void exitMultiChoiceMode() {
        for (ListItem item : listItems) {
            if (item instanceof SongListItem) {
                ((SongListItem) item).showAddButton = false;
                ((SongListItem) item).addButtonMode = 0;
            }
        }
        selectedPositions.clear();
        adapter.notifyDataSetChanged();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage == null) return;

        // My Song pages show add songs or multi select by the preference, history shows clear
        // history, other special pages keep their label, and the rest show like.
        boolean isMySongFragment = mainPage.currentFragmentType == AppUtils.FragmentType.FRAGMENT_MY_SONG;
        boolean isSpecial = playlist != null && isSpecialPlaylist(playlist.id);

        if (isMySongFragment) {
            if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)) {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.add_songs), 0.4f);
            } else {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.multi_select), 0.4f);
            }
        } else if (isSpecial) {
            if (playlist.id.equals("PLAYLISTHISTORYID")) {
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.clear_history), 0.4f);
            }
        } else {
            MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.like), 0.4f);
        }
        isMultiChoiceMode = false;
        originalControlPanels.setVisibility(View.VISIBLE);
        multiChoicePanel.setVisibility(View.GONE);
    }

    /**
     * Positions come from a HashSet, so the returned songs are in no set order; positions that are
     * not song rows are skipped.
     */
    public final ArrayList<SongItem> getSelectedSongs() {
        ArrayList<SongItem> result = new ArrayList<>();
        for (final int position : selectedPositions) {
            ListItem item = (ListItem) songListView.getItemAtPosition(position);
            if (item instanceof SongListItem) {
                result.add(((SongListItem) item).getSongItem());
            }
        }
        return result;
    }

    // Helper method to update views based on content
    public void updatePlaylistViews() {
        // Sets the visibility of the list, header, empty-state views, fan count, settings, share
        // and comment buttons, the multi-function button's mode and the batch buttons from the
        // song count, ownership, source and editability.
        boolean isEmpty = songItems == null || songItems.size() == 0;
        boolean isMine = libraryViewModel.isOwnPlaylist(playlist.id);
        boolean isSpecial = playlist != null && isSpecialPlaylist(playlist.id);

        // An empty own playlist hides both the list and the header, leaving the add-song or empty
        // views below in their place.
        if (isEmpty && isMine) {
            songListView.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        } else {
            songListView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        }

        if (!isEmpty) {
            emptyText.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.GONE);
            addSongContainer.setVisibility(View.GONE);
        } else {
            // Empty content-resolver pages ask for offline music; empty own pages show the
            // add-song panel or the empty text by preference; other empty pages show none of them.
            if (playlist.source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                emptyText.setText(getResources().getString(R.string.choose_offline_music));
                emptyText.setTextColor(ThemeManager.getTitleColor(getActivity()));
                emptyText.setVisibility(View.VISIBLE);
                emptyIcon.setVisibility(View.VISIBLE);
                addSongContainer.setVisibility(View.GONE);
            } else if (isMine) {
                emptyText.setText(getResources().getString(R.string.song_empty));
                if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)) {
                    emptyText.setVisibility(View.GONE);
                    emptyIcon.setVisibility(View.GONE);
                    addSongContainer.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    emptyIcon.setVisibility(View.VISIBLE);
                    addSongContainer.setVisibility(View.GONE);
                }
            } else {
                emptyText.setText(getResources().getString(R.string.song_empty_system));
                emptyText.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.GONE);
                addSongContainer.setVisibility(View.GONE);
            }
        }

        // Fans and the slash before them appear only for a positive count.
        if (fansCount > 0) {
            fansText.setVisibility(View.VISIBLE);
            slashText.setVisibility(View.VISIBLE);
        } else {
            fansText.setVisibility(View.GONE);
            slashText.setVisibility(View.GONE);
        }

        // Settings is hidden only when the list is empty.
        if (isEmpty) {
            settingsButton.setVisibility(View.GONE);
        } else {
            if (!isMine && !isContentResolverSource()) {
                settingsButton.setVisibility(View.VISIBLE);
            } else {
                settingsButton.setVisibility(View.VISIBLE);
            }
        }

        // Share and comments need songs and a non-special playlist.
        if (!isEmpty && !isSpecial) {
            shareButton.setVisibility(View.VISIBLE);
            commentSectionButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
            commentSectionButton.setVisibility(View.GONE);
        }

        // Other people's non-editable playlists get clear history (tag 2) for history, an
        // invisible button for other special pages, and like (tag 1) for the rest;
        // refreshLikeState then sets the heart, which it does only because the tag is already 1.
        if (!isMine && !playlist.editable) {
            if (isSpecial) {
                if (playlist.id.equals("PLAYLISTHISTORYID")) {
                    multiFunctionButton.setVisibility(View.VISIBLE);
                    multiFunctionButton.setTag(2);
                    multiFunctionIcon.setColorFilter(ItemStyler.whiteTint);
                    ImageLoader.loadResourceImage(getActivity(), R.drawable.icons_trash_m, multiFunctionIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.clear_history), 0.4f);
                } else {
                    multiFunctionButton.setTag(0);
                    multiFunctionButton.setVisibility(View.INVISIBLE);
                }
            } else {
                multiFunctionButton.setVisibility(View.VISIBLE);
                multiFunctionButton.setTag(1);
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.like), 0.4f);
                refreshLikeState();
            }
        } else {
            // System playlists keep the button invisible but still receive tag 3 or 4 below.
            if (isSystemPlaylist) {
                multiFunctionButton.setVisibility(View.INVISIBLE);
            } else {
                multiFunctionButton.setVisibility(View.VISIBLE);
            }
            if (PreferenceCache.getBoolean(getActivity(), "showaddsongrecommendation", true)) {
                multiFunctionButton.setTag(4);
                multiFunctionIcon.setColorFilter(ItemStyler.whiteTint);
                ImageLoader.loadResourceImage(getActivity(), R.drawable.ic_add_song_2, multiFunctionIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.add_songs), 0.4f);
            } else {
                multiFunctionButton.setTag(3);
                multiFunctionIcon.setColorFilter(ItemStyler.whiteTint);
                ImageLoader.loadResourceImage(getActivity(), R.drawable.icon_select, multiFunctionIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                MixerBoxUtils.setSpacedUpperText(multiFunctionText, getResources().getString(R.string.multi_select), 0.4f);
            }
        }
        // Own or editable playlists get select and delete; others get select only. The move button
        // stays hidden in both cases.
        if (isMine || playlist.editable) {
            batchMoveButton.setVisibility(View.GONE);
            batchSelectButton.setVisibility(View.VISIBLE);
            batchDeleteButton.setVisibility(View.VISIBLE);
            dividerBeforeBatchMove.setVisibility(View.GONE);
            dividerBeforeBatchSelect.setVisibility(View.VISIBLE);
            dividerBeforeBatchDelete.setVisibility(View.VISIBLE);
        } else {
            batchMoveButton.setVisibility(View.GONE);
            batchSelectButton.setVisibility(View.VISIBLE);
            batchDeleteButton.setVisibility(View.GONE);
            dividerBeforeBatchSelect.setVisibility(View.VISIBLE);
            dividerBeforeBatchDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Moves headerView into the container for the current orientation and rewrites the rules of
     * the header's inner views to match. Any exception is logged as an analytics event that
     * records the orientation.
     */
    public final void updateHeaderOrientation() {
        if (headerView == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(getActivity());

        try {
            if (isPortrait) {
                // A container that already has a child holds the header, so the header is only
                // moved when the orientation has changed.
                if (portraitHeaderContainer.getChildCount() != 0) {
                    return;
                }
                // removeAllViews empties the header's current parent, which is the other
                // orientation's container.
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeAllViews();
                }
                portraitHeaderContainer.addView(headerView);
                portraitHeaderContainer.setVisibility(View.VISIBLE);
                landscapeHeaderContainer.setVisibility(View.GONE);
                // In portrait the spacer takes the header's info height and is re-added, so the
                // first row starts below the overlaid header.
                headerSpacerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height)));

                songListView.removeHeaderView(headerSpacerView);
                songListView.addHeaderView(headerSpacerView);

                FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) songListView.getLayoutParams();
                // The top margin equals the control panel height.
                listParams.setMargins(0, (int)getResources().getDimension(R.dimen.song_fragment_header_control_panel_height), 0, 0);
                songListView.setLayoutParams(listParams);

                thumbnailImage.setVisibility(isHighDensity ? View.VISIBLE : View.GONE);

                // addRule with an anchor of 0 clears that rule, so each branch undoes the other's:
                // portrait puts the control panel below the blurred background, landscape pins it
                // to the bottom.
                RelativeLayout.LayoutParams ctrlParams = (RelativeLayout.LayoutParams) controlPanel.getLayoutParams();
                ctrlParams.addRule(RelativeLayout.BELOW, R.id.iv_header_playlist_blured_background);
                ctrlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                ctrlParams.setMargins(0, 0, 0, 0);
                controlPanel.setLayoutParams(ctrlParams);

                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) upperHeader.getLayoutParams();
                headerParams.addRule(RelativeLayout.ABOVE, 0);
                upperHeader.setLayoutParams(headerParams);

                blurredBackgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.song_fragment_header_small_info_height)));

                RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) headerInfoContainer.getLayoutParams();
                infoParams.addRule(RelativeLayout.BELOW, 0);
                infoParams.addRule(RelativeLayout.LEFT_OF, R.id.ll_extra_buttons_container);
                headerInfoContainer.setLayoutParams(infoParams);

                RelativeLayout.LayoutParams btnContParams = (RelativeLayout.LayoutParams) extraButtonsContainer.getLayoutParams();
                btnContParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                btnContParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                btnContParams.setMargins(0, 0, 0, 0);
                extraButtonsContainer.setLayoutParams(btnContParams);

                FrameLayout.LayoutParams headerViewParams = (FrameLayout.LayoutParams) headerView.getLayoutParams();
                headerViewParams.setMargins(0, 0, 0, 0);
                headerView.setLayoutParams(headerViewParams);

            } else {
                if (landscapeHeaderContainer.getChildCount() != 0) {
                    return;
                }
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeAllViews();
                }
                landscapeHeaderContainer.addView(headerView);
                landscapeHeaderContainer.setVisibility(View.VISIBLE);
                portraitHeaderContainer.setVisibility(View.GONE);
                // In landscape the header sits beside the list, so the spacer shrinks to 0 and
                // leaves the list.
                headerSpacerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

                songListView.removeHeaderView(headerSpacerView);

                FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) songListView.getLayoutParams();
                listParams.setMargins(0, 0, 0, 0);
                songListView.setLayoutParams(listParams);

                thumbnailImage.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams headerViewParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                if (headerViewParams == null) {
                    headerViewParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                headerViewParams.setMargins(0, 0, 0, 0);
                headerView.setLayoutParams(headerViewParams);

                RelativeLayout.LayoutParams ctrlParams = (RelativeLayout.LayoutParams) controlPanel.getLayoutParams();
                ctrlParams.addRule(RelativeLayout.BELOW, 0);
                ctrlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                // The bottom margin keeps the control panel above the landscape tabs.
                ctrlParams.setMargins(0, 0, 0, (int) getActivity().getResources().getDimension(R.dimen.mainpage_tab_height_landscape));
                controlPanel.setLayoutParams(ctrlParams);

                RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) upperHeader.getLayoutParams();
                headerParams.addRule(RelativeLayout.ABOVE, R.id.ll_header_playlist_control_panel);
                upperHeader.setLayoutParams(headerParams);

                blurredBackgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) headerInfoContainer.getLayoutParams();
                infoParams.addRule(RelativeLayout.LEFT_OF, 0);
                infoParams.addRule(RelativeLayout.BELOW, R.id.ll_extra_buttons_container);
                headerInfoContainer.setLayoutParams(infoParams);

                RelativeLayout.LayoutParams extraBtnParams = (RelativeLayout.LayoutParams) extraButtonsContainer.getLayoutParams();
                extraBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                extraBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                // The extra buttons sit at the top, pushed down by the status bar height.
                extraBtnParams.setMargins(0, statusBarHeight, 0, 0);
                extraButtonsContainer.setLayoutParams(extraBtnParams);

                FrameLayout.LayoutParams headerViewParams1 = (FrameLayout.LayoutParams) headerView.getLayoutParams();
                headerViewParams1.setMargins(0, 0, 0, 0);
                headerView.setLayoutParams(headerViewParams1);

            }
        } catch (Exception ex) {
            Bundle params = new Bundle();
            params.putBoolean("isPortrait", isPortrait);
            params.putString("function", "handleHeaderOrientation");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView", params);
        }
    }

    /**
     * Posts bus event 20, matching the 18 posted in onPause, and re-attaches the pinned ad only
     * while the fragment is visible.
     */
    @Override
    public final void onResume() {
        super.onResume();

        EventBus.getDefault().post(new BusEvent(20));
        if (isVisible()) {
            refreshStickyAd();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BusEvent(18));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Registers the list with the scroll callback again and takes the pinned ad's enabled state
     * from the interstitial manager's paused flag.
     */
    @Override
    public final void onPageShown() {
        registerListView(songListView);
        if (getActivity() != null) {
            isStickyAdEnabled = InterstitialAdManager.getInstance(getActivity()).paused;
            updateStickyAdVisibility();
        }
    }

    /**
     * Rereads the like state only when requestLikeStateRefresh asked for it, then clears the
     * request.
     */
    @Override
    public final void refreshList() {
        if (needsButtonRefresh) {
            refreshLikeState();
            needsButtonRefresh = false;
        }
    }

    /**
     * Posts a play event with the view model's songs as the queue; any exception is printed and
     * nothing is played.
     */
    public final void playSong(SongItem songItem, int position, boolean direct, boolean shuffle) {
        try {
            if (!direct) {
                boolean ownPlaylist = libraryViewModel.isOwnPlaylist(playlist.id);
                if (!isSpecialPlaylist(playlist.id) && (libraryViewModel.isRemote || !ownPlaylist)) {
                    // Unless direct, the position comes from dbIndex: on non-special remote or
                    // other users' playlists dbIndex counts from the end, so with 10 songs a
                    // dbIndex of 0 gives position 9; otherwise dbIndex is the position.
                    position = this.songItems.size() - songItem.dbIndex - 1;
                } else {
                    position = songItem.dbIndex;
                }
            }
            // The queue is a copy of the view model's songs in their stored order, not songItems
            // in sorted order; after a shuffle the position is kept and points into the shuffled
            // copy.
            ArrayList<SongItem> songItems = new ArrayList<>(libraryViewModel.songs);
            if(shuffle){
                Collections.shuffle(songItems);
            }
            // Content-resolver and MP3 artist or album pages play through LocalPlayEvent;
            // everything else goes through PlayQueueEvent with an album or playlist window type,
            // followed by an adapter refresh.
            if (playlist != null && (isContentResolverSource() || isMp3ArtistOrAlbum())) {
                EventBus.getDefault().post(new LocalPlayEvent(position, 0, songItems, playlist, false));
            } else {
                boolean isAlbum = playlist != null && playlist.isAlbum;
                EventBus.getDefault().post(new PlayQueueEvent(playlist, position, songItems, true, (isAlbum ? ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_ALBUM : ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST)));
                refreshAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First call inflates a placeholder tagged false, which is never added to a layout. Later,
     * once an ad row exists and the tag is still false, the adapter's ad view replaces it in
     * controlPanel and is tagged true, so this happens at most once per pinned view.
     */
    public final void initStickyAd() {
        if (stickyAdView == null) {
            LayoutInflater stickyAdInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            stickyAdView = stickyAdInflater.inflate(R.layout.listitem_native_ad_small, null, false);
            stickyAdView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
            stickyAdView.setTag(false);

            if (getActivity() != null) {
                isStickyAdEnabled = InterstitialAdManager.getInstance(getActivity()).paused;
                updateStickyAdVisibility();
            }
        }
        try {
            // A negative stickyIndex means there is no ad row yet, so the placeholder stays.
            if (stickyIndex < 0) {
                return;
            }

            if ((Boolean) stickyAdView.getTag()) {
                return;
            }
            View adView = adapter.getNativeAdView(stickyIndex);
            if (adView == null) {
                return;
            }
            if (adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
            stickyAdView = adView;
            if (stickyAdView.getParent() != null) {
                ((ViewGroup)stickyAdView.getParent()).removeView(stickyAdView);
            }
            controlPanel.addView(stickyAdView);

            stickyAdView.setTag(true);
        } catch (Exception ex) {
            Bundle params = StringBuilderUtils.bundleOf("function", "initStickyAds");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView", params);
        }
    }

    /**
     * Hides the fans text once the count drops to 0 or below, and shows it again for a positive
     * count only on the user's own playlists.
     */
    public final void updateFansVisibility() {
        if (fansCount <= 0 && fansText.getVisibility() == View.VISIBLE) {
            fansText.setVisibility(View.GONE);
            slashText.setVisibility(View.GONE);
        } else if (fansCount > 0 && fansText.getVisibility() == View.GONE) {
            if (!libraryViewModel.isOwnPlaylist(playlist.id)) {
                return;
            }
            fansText.setVisibility(View.VISIBLE);
            slashText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves select mode and gives the adapter back originalItems, then jumps to the given row's
     * index in those items; a null row only restores the items.
     */
    public final void scrollToItem(ListItem listItem) {
        isSelectMode = false;
        adapter.setItems(originalItems);
        if (listItem == null) {
            return;
        }
        int position = adapter.items.indexOf(listItem);
        songListView.setSelection(position);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The header moves with the list itself; the toolbar's visibility changes nothing here.
    }

    /** Hands the list's scroll and touch-end events to the page's scroll callback, when it has one. */
    public final void registerListView(ObservableListView listView) {
        if (listView != null && scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }
    }

    /** Hides the soft keyboard (the MP3 page has a search field) before its songs play. */
    public final void hideKeyboard() {
        FragmentActivity activity = getActivity();
        // Does nothing when no view in the activity holds focus.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** The height of the system status bar (0 when the platform defines none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dims the header's blurred cover with a half-transparent layer of the theme's background. */
    public final void applyHeaderMask(View mask) {
        if (mask != null && getActivity() != null) {
            // Masking with 0x00FFFFFF drops the theme colour's own alpha, so the fixed 0x99 alpha
            // always applies: 0xFF202020 becomes 0x99202020.
            mask.setBackgroundColor((ThemeManager.getBackgroundColor(getActivity()) & 0x00FFFFFF) | 0x99000000);
        }
    }

    /**
     * Only the ordinals are used: onMenuClick passes them as menu item ids, so inserting or
     * reordering constants changes the ids the menu handler receives.
     */
    public enum MenuId {
        MENU_ID_REORDER,
        MENU_ID_HIDE_UNPLAYABLE,
        MENU_ID_DISPLAY_SETTING,
        MENU_ID_BATCH_ADD,
        MENU_ID_BATCH_MOVE,
        MENU_ID_BATCH_DELETE,
        MENU_ID_BATCH_EDIT,
        MENU_ID_SEARCH_IN_PLAYLIST,
        MENU_ID_RENAME_IN_PLAYLIST,
        MENU_ID_COPY,
        MENU_ID_REPLACE,
        MENU_ID_SET_ALIAS,
        MENU_ID_DELETE,
        MENU_ID_COPY_MP3,
        MENU_ID_DELETE_MP3,
        MENU_ID_DELETE_PLAYLIST,
        MENU_ID_LOCK_PLAYLIST,
        MENU_ID_UNLOCK_PLAYLIST,
        MENU_ID_COPY_PLAYLIST,
        MENU_ID_SONG_PREVIEW
    }

}
