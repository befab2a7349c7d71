/*
 * Shows a server-defined page as a list of parsed items. fetchPage or loadPageRequest requests the
 * page, and on success loadItems rebuilds the shared items list on the request's thread.
 * refreshAdapter then hands that list to the adapter on the UI thread, and updateEmptyState
 * chooses between the loading background and an empty-content message. While the last response
 * named a next page, PageLoadMoreListener requests it as the list scrolls. Events from the default
 * EventBus, received only between onStart and onStop, patch single items such as feed posts and
 * carousels and then refresh the adapter on the UI thread.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageFragment extends BaseListFragment implements PageScrollCallback.Listener {

    /**
     * Endless-scroll listener tied to the enclosing page: it reads the outer nextPage and the
     * progress bars, so it is created only once listView exists, either in setScrollListener or in
     * onCreateView.
     */
    public final class PageLoadMoreListener extends EndlessScrollListener {
        /** The page this listener loads more of. */
        public final PageFragment fragment = PageFragment.this;
        @Override
        public final boolean hasNextPage() {
            // There is more to load only while the last getPage response stored a non-null "next"
            // object; nextPage starts null, so nothing loads before the first response.
            return nextPage != null;
        }

        @Override
        public final void loadNextPage() {
            if (this.hasNextPage()) {
                PageFragment fragment = PageFragment.this;
                // The rest of the method reads this local copy, even if a response replaces the
                // field meanwhile.
                JSONObject next = fragment.nextPage;
                if (next != null) {
                    // The next page is described by an api name plus optional query arguments.
                    String api = next.optString("api");
                    String url;
                    // An empty or missing api gives a null url, which is still passed to
                    // getIgnoringResult.
                    if (api.isEmpty()) {
                        url = null;
                    } else {
                        JSONObject args = next.optJSONObject("args");
                        String base = MixerBoxApi.buildUrl(api, null);
                        StringBuilder builder = new StringBuilder(base);
                        // Each argument is appended as "&key=value" with no URL encoding, and keys
                        // with a missing value are skipped. Example: args
                        // {"offset":20,"ratio":0.5} add "&offset=20&ratio=0.500000", in the JSON
                        // key iterator's order.
                        if (args != null) {
                            Iterator<String> keys = args.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = args.opt(key);
                                if (value == null) {
                                    continue;
                                }
                                // Doubles are formatted with Locale.US "%f", so they always get a
                                // dot separator and six decimals, whatever the device locale.
                                builder.append(String.format("&%s=%s", key,
                                        value instanceof Double ? String.format(Locale.US, "%f", value) : value.toString()));
                            }
                        }
                        url = builder.toString();
                    }
                    MixerBoxApi.getIgnoringResult(url, new ResponseCallback(fragment, fragment.getActivity()));
                }
            }
        }

        @Override
        public final void showLoading() {
            // loading is set even when progressBar is null; the two progress-bar posts happen only
            // when it is not null.
            loading = true;
            if (progressBar != null) {
                bottomProgressBar.post(new PostRunnable(this, 10));
                progressBar.post(new ActivityTask(this, 5));
            }
        }
    }


    public static final int ITEM_TYPE_NONE = 0;

    public ItemAdapter adapter;
    public TextView updateButton;
    public ProgressBar progressBar;
    public View emptyContentView;
    public ObservableListView listView;
    public TextView emptyTitleView;
    public ProgressBar bottomProgressBar;
    /**
     * Next-page descriptor ("api" plus optional "args") from the last getPage response; null means
     * there is nothing more to load.
     */
    public JSONObject nextPage = null;
    public View emptySearchView;
    public TextView emptyMessageView;
    public JSONObject pendingJson = null;
    public EmailValidator sessionViewModel;
    /**
     * When false, onCreateView adds the view from createEmptyActionBarView as a list header.
     */
    public boolean showHeader = false;
    public View defaultBackground;
    /**
     * Set by loadItems and never cleared here. With an empty adapter, it tells "no load finished
     * yet" (default background) apart from "loaded but empty".
     */
    public boolean dataLoaded = false;
    /**
     * True when the page template matches the top-chart template; loadItems then writes each
     * entry's index into "order".
     */
    public boolean isTopChart = false;
    public View rootView;
    public String pageName;
    /**
     * Inserted into the userSubscribedArtists empty-page hint by updateEmptyState.
     */
    public String searchQuery = "";
    public MyPageViewModel requestViewModel;
    public ArrayList<SongItem> songItems;
    public CustomSwipeToRefresh swipeRefreshLayout;
    /**
     * Extra query parameters that fetchPage appends to the page URL, all except "page".
     */
    public JSONObject extraParams;
    public ArrayList<ListItem> items;
    public PageLoadMoreListener scrollListener;
    /**
     * Kept so that onCreateView can attach a load-more listener when setScrollListener ran before
     * the view existed.
     */
    public PageScrollCallback scrollCallback = null;
    /**
     * Page id from the response's pageInfo; updateEmptyState picks the empty message from it, and
     * ids it doesn't know, including the starting "", show none.
     */
    public String pageId = "";
    public String pageHash = "";

    /**
     * Pushes the current items into the adapter and recomputes the empty state. It does nothing
     * while detached and touches views, so every caller here posts it to the UI thread.
     */
    public final void refreshAdapter() {
        if (!isAdded()) {
            return;
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
        updateEmptyState();
    }

    public final void applyLibraryState(FragmentActivity activity) {
        LibraryActionHandler handler;
        // The cast throws ClassCastException unless the activity is a MainPage.
        handler = new LibraryActionHandler((MainPage) activity);
        String myPageId = requestViewModel.currentItemId;

        // On every page, dividers are hidden. Only on Library, each LibraryItem except the one
        // whose id matches the view model's currentItemId gets displayMode 2 and the one shared
        // handler; the matching item gets 0.
        for (ListItem item : items) {
            if (item instanceof DividerItem) {
                ((DividerItem) item).showDivider = false;
            } else if (pageName.equals("Library") && item instanceof LibraryItem) {
                LibraryItem libraryItem = (LibraryItem) item;
                if (!libraryItem.id.equals(myPageId)) {
                    libraryItem.displayMode = 2;
                    libraryItem.menuListener = handler;
                } else {
                    libraryItem.displayMode = 0;
                }
            }
        }
    }

    /**
     * Replaces the contents of items with the parsed array. It runs on the request's thread, so
     * the list changes off the UI thread; the adapter is not touched here, only through the
     * runnable posted at the end.
     */
    public final void loadItems(JSONArray items_array) throws Exception {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Sliders of the outgoing items are stopped before clear(), because after that this
        // fragment no longer holds them.
        for (ListItem item : items) {
            if (item instanceof ImageSliderItem)
                ((ImageSliderItem) item).stopSlider();
        }
        dataLoaded = true;
        items.clear();
        // Each entry is parsed with its index and the count after it; for 3 entries the pairs are
        // (0,2), (1,1) and (2,0).
        for (int i = 0; i < items_array.length(); i++) {
            JSONObject tmp = items_array.getJSONObject(i);
            if (isTopChart) {
                tmp.put("order", i);
            }
            MixerBoxUtils.parseAndAddItem(items, tmp, activity, i, items_array.length() - i - 1);
        }
        // On Library and Home, a BannerItem at position 0 is dropped when the user has a userId or
        // is ad-free; no other position is checked.
        if ((pageName.equals("Library") || pageName.equals("Home")) && (!TextUtils.isEmpty(((MainPage) activity).userId) || ((MainPage) activity).isAdFree())) {
            if (items.get(0).getClass().equals(BannerItem.class))
                items.remove(0);
        }

        // The radio page gets a trailing "more radios" item without a divider; a JSON error only
        // skips that item.
        if (pageName.equals("radio")) {
            try {
                JSONObject moreRadiosJson = new JSONObject();
                moreRadiosJson.put("title", "more radios");
                MoreEpisodesItem item = new MoreEpisodesItem(activity, moreRadiosJson, false);
                item.dividerVisible = false;
                items.add(item);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }

        applyLibraryState(activity);
        getActivity().runOnUiThread(new NotifyRunnable(this, 9));
    }

    /**
     * Stores the callback. If the list exists, a new load-more listener is attached at once;
     * otherwise onCreateView attaches one later from scrollCallback.
     */
    @Override
    public final void setScrollListener(PageScrollCallback callback) {
        this.scrollCallback = callback;
        if (this.listView != null) {
            PageLoadMoreListener listener = new PageLoadMoreListener();
            this.scrollListener = listener;
            listener.callback = callback;
            this.listView.setOnScrollListener(listener);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both view models come from the activity's ViewModelProvider, so other fragments of the
        // same activity share them. items is created here, before any view or request, and later
        // loads clear and refill this same list object.
        super.onCreate(savedInstanceState);
        this.items = new ArrayList<>();
        this.sessionViewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        this.requestViewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_page, container, false);
        applyBackgroundColor();
        String str = this.requestViewModel.getPageKey();
        // The adapter is keyed by the view model's page key, or by this class's name when that key
        // is empty.
        this.adapter = new ItemAdapter(str.isEmpty() ? getClass().getName() : str);

        this.listView = rootView.findViewById(R.id.lv);
        this.updateButton = rootView.findViewById(R.id.btn_update);
        this.progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);

        // Header and footer are added before setAdapter below, which older ListView versions
        // require.
        if (!this.showHeader) {
            View header = MixerBoxUtils.createEmptyActionBarView(getActivity());
            if (header != null) {
                this.listView.addHeaderView(header);
            }
        }

        View footer = MixerBoxUtils.createEmptyTabView(getActivity());
        if (footer != null) {
            this.listView.addFooterView(footer);
        }

        this.defaultBackground = rootView.findViewById(R.id.rl_defult_bg);
        this.bottomProgressBar = rootView.findViewById(R.id.bottomLoading);
        this.emptyContentView = rootView.findViewById(R.id.empty_content_rl);
        this.emptyTitleView = rootView.findViewById(R.id.empty_content_title);
        this.emptyMessageView = rootView.findViewById(R.id.empty_content_message);
        this.emptySearchView = rootView.findViewById(R.id.empty_content_search_ll);

        int themeColor = ThemeManager.getTextColor(getActivity());
        this.emptyTitleView.setTextColor(themeColor);
        this.emptyMessageView.setTextColor(themeColor);

        this.emptySearchView.setOnClickListener(new EmptySearchClickListener());

        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.blue);

        this.listView.setAdapter(this.adapter);

        if (this.scrollCallback != null) {
            PageScrollCallback callback = this.scrollCallback;
            PageLoadMoreListener listener = new PageLoadMoreListener();
            this.scrollListener = listener;
            this.scrollListener.callback = callback;
            this.listView.setOnScrollListener(this.scrollListener);
        }

        this.updateButton.setOnClickListener(new PlaylistClickListener(this, 18));
        // The update button starts hidden; fetchPage's success also hides it.
        this.updateButton.setVisibility(View.GONE);
        this.listView.setOnItemClickListener(new ItemClickListener(this, 3));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Sliders are stopped before destruction, then the adapter is rebound with the same list.
        if (items != null) {
            for (ListItem item : items) {
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).stopSlider();
                }
            }
            if (adapter != null) {
                this.adapter.setItems(this.items);
            }
        }
        super.onDestroy();
    }

    /**
     * Bus handler that runs on a background thread. Item changes happen there, while every view
     * update, and every removal or insertion in the items list, is posted to the UI thread.
     * getActivity() is not null-checked here, so an event that arrives while detached can throw.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BusEvent event) {
        int eventId = event.type;
        // 22: each CarouselItemView gets its own UI task; the list is only read on this thread.
        if (eventId == 22) {
            for (ListItem item : items) {
                if (item instanceof CarouselItemView) {
                    getActivity().runOnUiThread(new ExecutorTask(21, this, item));
                }
            }
        } else if (eventId == 10) {
            // 10: only a refresh, posted to the UI thread.
            if (items != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
        } else if (eventId == 11) {
            // 11: finds the carousel flagged continuePlayEpisodes and gives it fresh JSON built
            // from the podcast manager's recently played episodes.
            if (items != null) {
                RecentlyPlayedCarousels carousels = RecentlyPlayedCarousels.getInstance();
                Context context = getActivity();
                ArrayList<ListItem> items = this.items;
                carousels.getClass();
                if (context instanceof MainPage) {
                    CarouselItem carouselItem = null;
                    // carouselItem is reset after each item that doesn't break, so it stays
                    // non-null only for the first flagged carousel; for [carousel(false), song,
                    // carousel(true)] it ends on the third entry.
                    for (ListItem item : items) {
                        if (item instanceof CarouselItem) {
                            carouselItem = (CarouselItem) item;
                            if (carouselItem.continuePlayEpisodes) {
                                break;
                            }
                        }
                        carouselItem = null;
                    }
                    try {
                        JSONArray podcastQueue = ((MainPage) context).getPodcastManager().getRecentlyPlayedEpisodes();
                        // Queues longer than 25 entries are cut to their first 25 entries.
                        JSONArray filteredQueue = podcastQueue.length() > 25 ? RecentlyPlayedCarousels.firstItems(podcastQueue, 25) : podcastQueue;
                        JSONObject carouselJson = new JSONObject();
                        carouselJson.put("title", context.getResources().getString(R.string.recently_played_podcasts));
                        carouselJson.put("items", filteredQueue);
                        carouselJson.put("continuePlayEpisodes", true);
                        carouselJson.put("type", "carousel");
                        // Without such a carousel the new JSON is dropped, but the UI task below
                        // still runs.
                        if (carouselItem != null) {
                            carouselItem.itemData = carouselJson;
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                RecentlyPlayedCarousels carousels2 = RecentlyPlayedCarousels.getInstance();
                FragmentActivity activity = getActivity();
                ArrayList<ListItem> items2 = this.items;
                carousels2.getClass();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The singleton's static update runs on the items whether or not a carousel
                        // was found above; on the UI thread, as it may insert a carousel.
                        RecentlyPlayedCarousels.updateRecentlyPlayedCarousel(activity, items2);
                        refreshAdapter();
                    }
                });
            }
        } else if (eventId == 8) {
            // 8 on Library: refresh what is shown, then fetch the whole page again; the return
            // skips the following-carousel update.
            if (pageName.equals("Library")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
                fetchPage(pageName);
                return;
            }
            if (items != null) {
                // The manager singleton is created lazily on first use.
                FollowingPodcastsManager manager = FollowingPodcastsManager.instance;
                if (manager == null) {
                    manager = new FollowingPodcastsManager();
                    FollowingPodcastsManager.instance = manager;
                }
                FollowingPodcastsManager followManager = FollowingPodcastsManager.instance;
                Context context = getActivity();
                ArrayList<ListItem> items = this.items;
                followManager.getClass();
                if (context instanceof MainPage) {
                    MainPage mainPage = (MainPage) context;
                    CarouselItem carouselItem = null;
                    // Same search as for event 11, here for the first carousel flagged
                    // followingPodcasts.
                    for (ListItem item : items) {
                        if (item instanceof CarouselItem) {
                            carouselItem = (CarouselItem) item;
                            if (carouselItem.followingPodcasts) {
                                break;
                            }
                        }
                        carouselItem = null;
                    }
                    PodcastManager podcastManager = mainPage.getPodcastManager();
                    JSONArray followPodcasts = podcastManager.getFollowingPodcasts();
                    // The carousel gets new data only when the user follows at least one podcast;
                    // otherwise it keeps its old data.
                    if (followPodcasts.length() > 0 && carouselItem != null) {
                        JSONObject carouselJson = new JSONObject();
                        try {
                            carouselJson.put("items", followPodcasts);
                            carouselJson.put("followingPodcasts", true);
                            carouselJson.put("title", mainPage.getResources().getString(R.string.podcast_tab_follow_shows_title));
                            if (followPodcasts.length() > 0) {
                                // The "more" link is a button whose action calls the local api
                                // setSubscribedPodcast.
                                JSONObject moreJson = new JSONObject();
                                JSONObject linkJson = new JSONObject();
                                linkJson.put("type", "button");
                                linkJson.put("action", "local_api");
                                JSONObject apiInfo = new JSONObject();
                                apiInfo.put("funcName", "setSubscribedPodcast");
                                linkJson.put("apiInfo", apiInfo);
                                moreJson.put("text", mainPage.getResources().getString(R.string.more));
                                moreJson.put("link", linkJson);
                                carouselJson.put("more", moreJson);
                            }
                            carouselItem.itemData = carouselJson;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PageFragment.this.refreshAdapter();
                    }
                });
            }
        } else if (eventId == 1) {
            // 1: removes a deleted feed post, matched by id.
            Object obj = event.data;
            if (obj instanceof SocialFeedItem) {
                String id = ((SocialFeedItem) obj).getId();
                SocialFeedItem feedItem = (SocialFeedItem) event.data;
                // Removed on the UI thread, which iterates the items.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first post with a matching id is removed, and the refresh runs
                        // even when none matches.
                        ListItem target = null;
                        for (ListItem item : items) {
                            if (item instanceof SocialFeedItem && ((SocialFeedItem) item).getId().equals(feedItem.getId())) {
                                target = item;
                                break;
                            }
                        }
                        if (target != null) {
                            items.remove(target);
                        }
                        refreshAdapter();
                    }
                });
            }
        } else if (eventId == 2) {
            Object obj = event.data;
            if (obj instanceof SocialFeedItem) {
                // 2: the reaction mode is copied on this background thread, only the refresh is
                // posted, and the loop stops at the first post with the same id.
                SocialFeedItem newItem = (SocialFeedItem) obj;
                for (ListItem item : items) {
                    if (item instanceof SocialFeedItem && ((SocialFeedItem) item).getId().equals(newItem.getId())) {
                        ((SocialFeedItem) item).reactionMode = newItem.reactionMode;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshAdapter();
                            }
                        });
                        break;
                    }
                }
            }
        } else if (eventId == 3) {
            String id = event.itemId;
            // 3: null or empty ids are ignored, and only the first matching post is updated.
            if (id != null && !id.isEmpty()) {
                for (ListItem item : items) {
                    if (item instanceof SocialFeedItem) {
                        SocialFeedItem feedItem = (SocialFeedItem) item;
                        String itemId = feedItem.getId();
                        if (event.itemId.equals(itemId)) {
                            // The event's extra holds the post's changed fields: they go into the post's data, which is parsed again.
                            if (event.extra instanceof JSONObject) {
                                JSONObject changes = (JSONObject) event.extra;
                                for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                                    String key = keys.next();
                                    try {
                                        feedItem.postData.put(key, changes.opt(key));
                                    } catch (JSONException ignored) {
                                    }
                                }
                                // parseData reads postData again so the merged fields take effect;
                                // without a JSONObject extra, only the UI task runs.
                                feedItem.parseData();
                            }
                            getActivity().runOnUiThread(new ViewUpdateRunnable(this, 0));
                            break;
                        }
                    }
                }
            }
        } else if (eventId == 14) {
            // 14: at most one UI task is posted, and only if any ContinueItem exists.
            for (ListItem item : items) {
                if (item instanceof ContinueItem) {
                    getActivity().runOnUiThread(new RefreshStateRunnable(this, 0));
                    return;
                }
            }
        } else if (eventId == 15) {
            // 15: on Library only, refresh and then fetch the page again; other pages ignore it.
            if (pageName.equals("Library")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
                fetchPage(pageName);
            }
        } else if (eventId == 31) {
            // 31: the event itself is handed to the UI task.
            getActivity().runOnUiThread(new ExecutorTask(22, this, event));
        }

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (items == null) {
                return;
            }
            for (ListItem item : items) {
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).startSlider();
                }
            }
            if (adapter != null) {
                adapter.setItems(items);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (items != null) {
            // a copy: the first load fills the items on its request's thread (loadItems) meanwhile
            for (ListItem item : new ArrayList<>(items)) {
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).startSlider();
                }
            }
            this.adapter.setItems(this.items);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus rejects a second register of the same subscriber, so this stays paired with the
        // unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener is set here because swipeRefreshLayout is bound in onCreateView;
        // the first empty-state check runs before any data arrives.
        this.swipeRefreshLayout.setOnRefreshListener(new SdkInitCallback(this, 17));
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Before onCreateView has bound the views there is nothing to update.
        if (defaultBackground == null || swipeRefreshLayout == null) {
            return;
        }
        // The default background shows only while the adapter is empty and no load has finished;
        // once dataLoaded is set, it stays hidden even for an empty page.
        if (!hasItems() && !dataLoaded) {
            defaultBackground.setVisibility(View.VISIBLE);
            swipeRefreshLayout.post(new RefreshStateRunnable(this, 1));
        } else {
            defaultBackground.setVisibility(View.GONE);
            swipeRefreshLayout.post(new ViewUpdateRunnable(this, 1));
        }
        if (hasItems()) {
            emptyContentView.setVisibility(View.GONE);
            return;
        }
        Context context = getActivity();
        if (context == null) {
            emptyContentView.setVisibility(View.GONE);
            return;
        }
        String id = pageId;
        id.getClass();
        // Example: pageId "subscribedPlaylists" with an empty adapter shows the liked-playlists
        // title and hint; the default "" hides the panel.
        switch (id) {
            case "subscribedArtists":
                emptyTitleView.setText(context.getString(R.string.my_favorite_artists));
                emptyMessageView.setText(context.getString(R.string.mypage_no_fav_artists_hint));
                emptyContentView.setVisibility(View.VISIBLE);
                break;
            case "subscribedPlaylists":
                emptyTitleView.setText(context.getString(R.string.tab_liked_playlists));
                emptyMessageView.setText(context.getString(R.string.mypage_no_subscription_hint));
                emptyContentView.setVisibility(View.VISIBLE);
                break;
            case "userSubscribedArtists":
                emptyTitleView.setText(context.getString(R.string.my_favorite_artists));
                // searchQuery fills the hint's format placeholder, so after setSearchQuery("rock")
                // an empty list names "rock" in the message.
                String format = String.format(context.getString(R.string.no_subs_artist_hint), searchQuery);
                emptyMessageView.setText(format);
                emptySearchView.setVisibility(View.GONE);
                emptyContentView.setVisibility(View.VISIBLE);
                break;
            default:
                emptyContentView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds parsed entries after the existing items, numbering each batch from 0 as loadItems does.
     * A parse error stops the loop and is only printed, so the entries already added stay.
     */
    public final void appendItems(JSONArray jsonArray) {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null)
                return;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                MixerBoxUtils.parseAndAddItem(items, item, activity, i, jsonArray.length() - i - 1);
            }

            if (pageName.equals("Library")) {

                applyLibraryState(activity);

                // On Library, every LibraryItem ends with displayMode 2, including the one
                // applyLibraryState just set to 0, because this loop runs after it.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof LibraryItem)
                        ((LibraryItem) items.get(i)).displayMode = 2;
                }
            }
            getActivity().runOnUiThread(new ListUpdateRunnable(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchPage(String name) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String pageURL = MixerBoxApi.pageUrl(name);
        // Example: extraParams {"page":"x","tab":"new"} adds only "&tab=new"; values are appended
        // as optString gives them, without encoding.
        if (this.extraParams != null) {
            Iterator<String> extraParamsKeys = this.extraParams.keys();
            while (extraParamsKeys.hasNext()) {
                String extraParamsKeyString = extraParamsKeys.next();
                if (!extraParamsKeyString.equals("page")) {
                    pageURL = pageURL.concat("&" + extraParamsKeyString + "=" + extraParams.optString(extraParamsKeyString));
                }
            }
        }
        // The radio page uses radioPageUrl(0), so extraParams has no effect there.
        String webURL = name.equals("radio") ? MixerBoxApi.radioPageUrl(0) : pageURL;
        MixerBoxApi.getIgnoringResult(webURL, new RequestCallbackBase(activity) {
            @Override
            public final void success(String response, Response responseRaw, Request request) {
                super.success(response, responseRaw, request);
                // A null raw response shows an error toast instead of parsing.
                if (responseRaw != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(response);
                        if (jSONObject.has("getPage")) {
                            JSONObject page = jSONObject.getJSONObject("getPage");
                            JSONArray items = page.getJSONArray("items");
                            nextPage = page.optJSONObject("next");
                            if (page.has("template")) {
                                // isTopChart is set only when a template is present; otherwise it
                                // keeps its value from an earlier response.
                                isTopChart = page.optJSONObject("template").optString("android").equals("topChart_20210714");
                            }
                            if (page.has("pageInfo")) {
                                pageId = page.optJSONObject("pageInfo").optString("id");
                            }
                            pageHash = page.optString("hash", "");
                            if (updateButton != null) {
                                updateButton.setVisibility(View.GONE);
                            }
                            loadItems(items);
                        } else if (jSONObject.has("radio/getRadioPage")) {
                            // A radio page is wrapped in a one-element array, so loadItems treats
                            // it as a single item; grid pages lose their divider and bottom
                            // padding.
                            JSONObject radioPage = jSONObject.getJSONObject("radio/getRadioPage");
                            if (radioPage.optString("type").equals("grid")) {
                                radioPage.put("showDivider", false);
                                radioPage.put("showBottomPadding", false);
                            }
                            JSONArray arr = new JSONArray();
                            arr.put(radioPage);
                            loadItems(arr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    this.runOnUIThread(new ErrorToast(activity, 1));
                }

                // Runs after both branches, even after a parse error caught above, so the spinner
                // and pull-to-refresh are reset whenever success is called.
                this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setIndeterminate(false);
                            progressBar.setVisibility(View.GONE);
                        }
                        refreshAdapter();
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                });
            }

            // Failure only delegates to the base class; the progress and refresh reset above runs
            // from success alone.
            @Override
            public final void failure(String str, Response response, Throwable th) {
                super.failure(str, response, th);
            }
        });
    }

    /**
     * Posts body to the page URL. Home and Sponsor requests from a MainPage also carry the view
     * model's counter and the caller's from value; for example, "Home" with homeRequestCount 2 and
     * from "pull" appends "&requestCount=2&from=pull".
     */
    public final void loadPageRequest(String page, String from, JSONObject body) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        String url = MixerBoxApi.pageUrl(page);
        if (page.equals("Home") && activity instanceof MainPage) {
            url = url + "&requestCount=" + this.requestViewModel.homeRequestCount + "&from=" + from;
        }
        if (page.equals("Sponsor") && activity instanceof MainPage) {
            url = url + "&requestCount=" + this.requestViewModel.sponsorRequestCount + "&from=" + from;
        }
        MixerBoxApi.postJsonObjectAsync(url, body, new PageResponseCallback(this, activity, page, activity));
    }

    public final void applyBackgroundColor() {
        // rootView is null until onCreateView, so an earlier call does nothing.
        if (rootView != null) {
            rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
    }

    public final void setSearchQuery(String query) {
        searchQuery = query;
    }

    @Override
    public final void onVisibilityChanged(boolean enabled) {
        this.swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public final void scrollBy(int offset) {
    }

    @Override
    public final void refreshList() {
        setupListView(listView);
    }

    @Override
    public final void onLoadComplete() {
    }

    @Override
    public final void onLoadError() {
    }

    public final boolean hasItems() {
        // Counts what the adapter holds, not the items list, so entries that refreshAdapter hasn't
        // pushed yet don't count; a null adapter means no items.
        return this.adapter != null && this.adapter.getCount() > 0;
    }

    public final void setExtraParams(JSONObject params) {
        // fetchPage reads these params on each call, so they must be set before fetching to take
        // effect.
        this.extraParams = params;
    }

}
