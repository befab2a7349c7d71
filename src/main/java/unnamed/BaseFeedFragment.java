package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of social feed posts (the popular feed, one user's feed). Subclasses give the feed
 * request (buildRequestJson) and the rows above the posts (populateItems); this class fetches the
 * feed from the SocialFeed API, turns each returned post into a row (addFeedItem) and shows them
 * under a pull-to-refresh list.
 */
public abstract class BaseFeedFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    public MainPage activity;
    public Context context;
    public View rootView;
    public ObservableListView listView;
    public CustomSwipeToRefresh refreshLayout;
    /** The feed page's scroll controller (the tab page's toolbar and tabs follow the list). */
    public PageScrollCallback feedController;
    /** The rows shown: the subclass's rows from populateItems, then the posts in feed order. */
    public final ArrayList<ListItem> listItems = new ArrayList<>();
    public boolean loading = false;
    /** The request for the feed's next page, the last answer's "next" (null: no further page). */
    public JSONObject next;
    /** Asks for the next page when the list's last rows come into view; passes scrolls on to feedController. */
    public final EndlessScrollListener pageScrollListener = new EndlessScrollListener() {
        @Override
        public boolean hasMore() {
            return next != null;
        }

        @Override
        public void loadMore() {
            this.loading = false; // the fragment's own loading holds off a second request meanwhile
            loadFeed(false);
        }
    };

    /** The request naming the SocialFeed action and its arguments. */
    public abstract JSONObject buildRequestJson();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainPage) getActivity();
        context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_feed, container, false);
        listView = (ObservableListView) rootView.findViewById(R.id.lv);
        refreshLayout = (CustomSwipeToRefresh) rootView.findViewById(R.id.swipe_refresh_layout);
        adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(pageScrollListener);
        if (feedController != null) {
            listView.setOnTouchEndListener(feedController);
        }
        loadFeed(true);
        return rootView;
    }

    /** The controller may come before or after the list view exists; both orders wire it. */
    public void setFeedController(PageScrollCallback controller) {
        setScrollListener(controller);
    }

    @Override
    public void setScrollListener(PageScrollCallback callback) {
        feedController = callback;
        pageScrollListener.callback = callback;
        if (listView != null) {
            listView.setOnTouchEndListener(callback);
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void onRefresh() {
        loadFeed(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A post's comment count changed on its comments page (event 3, PostCommentsFragment): the post's rows show it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        for (ListItem item : listItems) {
            if (event.type == 3 && item instanceof SocialFeedItem && ((SocialFeedItem) item).postIds.contains(event.postId)) {
                ((SocialFeedItem) item).onCommentCountChanged(event.count);
            }
        }
    }

    /** Starts over with the subclass's rows; the posts are added as they arrive. */
    public void populateItems() {
        listItems.clear();
    }

    /** One post of the feed as a row; a post of an unknown kind is skipped. */
    public void addFeedItem(JSONObject json) {
        SocialFeedItem item = RelatedPodcastFactory.create(activity, json);
        if (item != null) {
            listItems.add(item);
        }
    }

    /**
     * Fetches the feed. A forced refresh (or an empty list) rebuilds the list from populateItems
     * first and asks for the first page; else the next page (next) is asked for, if there is one.
     * While a fetch runs, further calls are ignored.
     */
    public void loadFeed(boolean forceRefresh) {
        boolean first = forceRefresh || listItems.isEmpty();
        if (activity == null || loading || (!first && next == null)) {
            return;
        }
        loading = true;
        if (first) {
            populateItems();
            showItems();
        }
        JSONObject request = first ? buildRequestJson() : next;
        String url = MixerBoxApi.buildUrl("SocialFeed", request.optJSONObject("args"));
        MixerBoxApi.getIgnoringResult(url, new FeedCallback2(this, activity));
    }

    /** Shows listItems and ends the refresh spinner. */
    public void showItems() {
        if (adapter != null) {
            adapter.setItems(new ArrayList<>(listItems));
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The feed's answer: {"socialFeed": {"items": [post, ...], "next": request}}; each post is
     * added on the UI thread, and next becomes the request for the page after it.
     */
    public static final class FeedCallback2 extends RequestCallbackBase {
        public final BaseFeedFragment fragment;

        public FeedCallback2(BaseFeedFragment fragment, MainPage mainPage) {
            super(mainPage);
            this.fragment = fragment;
        }

        @Override
        public final void failure(String str, Response response, Throwable th) {
            super.failure(str, response, th);
            runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    fragment.loading = false;
                    fragment.showItems();
                }
            });
        }

        @Override
        public final void success(String str, Response response, Request request) {
            super.success(str, response, request);
            JSONArray items = null;
            JSONObject nextPage = null;
            try {
                JSONObject feed = new JSONObject(str).optJSONObject("socialFeed");
                if (feed != null) {
                    items = feed.optJSONArray("items");
                    nextPage = feed.optJSONObject("next");
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            final JSONArray posts = items;
            final JSONObject next = nextPage;
            runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    if (posts != null) {
                        for (int i = 0; i < posts.length(); i++) {
                            JSONObject post = posts.optJSONObject(i);
                            if (post != null) {
                                fragment.addFeedItem(post);
                            }
                        }
                    }
                    fragment.next = next;
                    fragment.loading = false;
                    fragment.showItems();
                }
            });
        }
    }
}
