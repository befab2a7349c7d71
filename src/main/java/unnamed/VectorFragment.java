/*
 * Shows a paged, scrollable list of items loaded from the server for one vector, page or named
 * API, with a native ad that can stick under the header. On refresh, fetchVector builds a
 * first-page request into nextPageJson; otherwise it reuses the "next" request from the last
 * response, and on success it parses items through addItems. onLoadFinished then hides the loading
 * state, finds the first native ad row and resets the sticky ad. The scroll helper set through
 * setScrollListener reports back through onItemBounds, onItemPassed and scrollBy, which decide
 * adVisible, and EventBus events arrive only between onStart and onStop.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils.VectorType;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VectorFragment extends BaseListFragment implements PageScrollCallback.Listener, PageScrollCallback.ScrollCallback {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Parsed rows for the list; each refreshed response clears them, addItems appends to them, and
     * onLoadFinished scans them for the first NativeAdItem.
     */
    public final ArrayList items;

    public VectorFragmentBinding binding;

    public NextPageScrollListener scrollListener;
    /**
     * Request for the next page, shaped as {"api": ..., "args": {...}}; null means there are no
     * more pages, which stops the endless scroll listener.
     */
    public JSONObject nextPageJson;
    public PageScrollCallback adHelper;
    /**
     * List index, not counting header views, of the first native ad row; it stays -1 until
     * onLoadFinished finds one and is then kept across reloads.
     */
    public int stickyAdPosition;
    /**
     * Sticky ad view whose Boolean tag is FALSE while it is a placeholder or needs rebinding, and
     * TRUE once the adapter's ad view is installed in the sticky header.
     */
    public View stickyAdView;
    /**
     * One-shot flag set by markScrollRestore and consumed by refreshList.
     */
    public boolean pendingScrollRestore;
    /**
     * The sticky ad is shown only when adVisible, portrait and adsEnabled are all true.
     */
    public boolean adVisible;
    public boolean portrait;
    public boolean adsEnabled;

    public String vectorId;
    public String apiName;
    public String vectorType;
    public String args;
    public String followerName;
    /**
     * Response items are saved only when the activity-scoped view model lists this key in
     * cachedKeys.
     */
    public String cacheKey;
    /**
     * Ordinal of a VectorType value; it selects the URL, the scroll listener and whether
     * swipe-to-refresh is enabled.
     */
    public int vectorMode;
    public String title;
    /**
     * Extra request fields merged into the first-page args when apiName is set.
     */
    public JSONObject extraParams;
    public EmailValidator viewModel;
    public MyPageViewModel sharedViewModel;

    public VectorFragment() {
        vectorMode = VectorType.VECTOR_NORMAL.ordinal();

        items = new ArrayList<>();
        adHelper = null;
        stickyAdPosition = -1;
        pendingScrollRestore = false;
        adVisible = false;
        portrait = true;
        adsEnabled = true;

        vectorId = "";
        apiName = "";
        vectorType = "";
        args = "";
        cacheKey = "";
    }

    /**
     * Runs on resume and whenever the fragment is unhidden. Becoming visible rebinds the sticky ad
     * and refreshes followInfo rows. When a title is set and the host is a MainPage, it also posts
     * the titled theme entry and a type 26 bus event. Becoming hidden does nothing.
     */
    private void handleVisibility(boolean visible) {
        if (visible) {
            resetStickyAd();

            if (vectorType.equals("followInfo")) {
                adapter.notifyDataSetChanged();
            }

            FragmentActivity activity = getActivity();
            if (!TextUtils.isEmpty(title) && activity instanceof MainPage) {
                EventBus.getDefault().post(new ThemeEntry(title, false));
                EventBus.getDefault().post(new BusEvent(26));
            }
        }
    }

    /**
     * onCreateView reads vectorMode and vectorType only once, so values set after it only affect
     * later requests.
     */
    public final void setVectorParams(int vectorMode, String vectorId, String vectorType, String args) {
        this.vectorId = vectorId;
        this.vectorType = vectorType;
        this.vectorMode = vectorMode;
        this.args = args;
    }

    /**
     * Shows the swipe spinner for a refresh or the progress bar for a page load. It also marks the
     * endless listener as loading, so no further page is requested until onLoadFinished clears the
     * flag. Does nothing when the fragment is detached or has no view.
     */
    public void showLoading(boolean swipeRefreshing) {
        if (!isAdded() || binding == null) {
            return;
        }

        if (swipeRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(true);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        if (scrollListener != null) {
            scrollListener.loading = true;
        }
    }

    /**
     * Parses each JSON entry into items in order; a JSONException stops the loop and propagates to
     * the caller. Returns without adding anything if the fragment has no activity.
     */
    public final void addItems(JSONArray result) throws JSONException {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        for (int i = 0; i < result.length(); i++) {
            JSONObject jObj = result.getJSONObject(i);

            // Passes the index and the count of entries after it; for 5 entries, i = 1 gives 3
            // remaining.
            MixerBoxUtils.parseAndAddItem(items, jObj, activity, i, result.length() - i - 1);
            // ScrollToEpisodeTask is posted to the UI thread once for every parsed entry.
            getActivity().runOnUiThread(new ScrollToEpisodeTask(VectorFragment.this, 16));

            if (vectorMode == VectorType.VECTOR_SEARCH.ordinal()) {
                // True for indices 3, 8, 13 and so on, so in search mode an ad row can follow
                // every fifth entry, starting from the fourth.
                if (i % 5 == 3) {
                    FragmentActivity context = getActivity();
                    if (context instanceof MainPage) {
                        boolean online = NetworkUtils.isOnline(context);
                        boolean shouldAd = AdConfig.getConfig().getAd().getBanner().getShouldShowAd();
                        // The stored first-launch value divided by 1000; the -1 default gives -1 /
                        // 1000 = 0 in integer division, which fails the > 0 check below.
                        long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime", context) / 1000;

                        // All four conditions must hold: banner ads enabled in AdConfig, isOnline
                        // returning false, a recorded first launch, and that value below the fixed
                        // cutoff.
                        if (shouldAd && !online && firstLaunchTime > 0 && firstLaunchTime < 1596240000) {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("type", "nativeAd");
                                params.put("style", "small");
                                params.put("margin", false);

                                NativeAdItem nativeAdItem = new NativeAdItem(params, context);
                                // The small native ad row without margin is appended directly
                                // after the current entry, and HideProgressTask is then posted to
                                // the UI thread.
                                nativeAdItem.showAd = true;
                                items.add(nativeAdItem);

                                requireActivity().runOnUiThread(new HideProgressTask(this, 18));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Points the scroll helper at the sticky ad row, offset by the list's header views because
     * ListView positions count headers; with one header and stickyAdPosition 3, trackedPosition
     * becomes 4. The tag reset makes the next ensureStickyAd install the adapter's ad view again.
     */
    public final void resetStickyAd() {
        if (adHelper != null) {
            if (stickyAdPosition >= 0) {
                adHelper.trackedPosition = stickyAdPosition + binding.listView.getHeaderViewsCount();
            }
            if (stickyAdView != null) {
                stickyAdView.setTag(Boolean.FALSE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden ad takes no space in the sticky header.
     */
    public final void updateAdVisibility() {
        if (stickyAdView != null) {
            if (portrait && adsEnabled && adVisible) {
                stickyAdView.setVisibility(View.VISIBLE);
            } else {
                stickyAdView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the scroll helper. If the view exists, it also attaches the sticky header, registers
     * this fragment for scroll callbacks, and sets the tracked ad position, the touch-end listener
     * and the pagination listener's callback. Without a view, only the reference is kept:
     * onCreateView later passes it to the pagination listener, and configureList in onPageShown
     * sets the touch-end listener.
     */
    @Override
    public final void setScrollListener(PageScrollCallback delegate) {
        adHelper = delegate;

        VectorFragmentBinding binding = this.binding;
        if (binding != null) {
            adHelper.attachView(binding.stickyHeader, ZERO, this);
            adHelper.scrollCallback = this;

            if (stickyAdPosition >= 0) {
                adHelper.trackedPosition = stickyAdPosition + binding.listView.getHeaderViewsCount();
            }

            binding.listView.setOnTouchEndListener(adHelper);

            if (scrollListener != null) {
                scrollListener.pageScrollCallback = adHelper;
            }
        }
    }

    /**
     * Shifts the list content by offset pixels while keeping the first visible row; a first row at
     * top -30 with offset 10 is reselected at -20. Does nothing without a view or without child
     * rows.
     */
    @Override
    public final void scrollBy(int offset) {
        VectorFragmentBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        if (binding.listView.getChildCount() == ZERO) {
            return;
        }

        int firstVisiblePosition = binding.listView.getFirstVisiblePosition();
        int positionTop = binding.listView.getChildAt(ZERO).getTop();
        binding.listView.setSelectionFromTop(firstVisiblePosition, positionTop + offset);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    /**
     * Decides visibility from the reported position once the real ad view is installed. With a
     * header top margin of 100, a header height of 150 and a visible 150-pixel ad, the threshold
     * is 100, so pos 80 shows the ad and pos 120 hides it. The ad height is subtracted only while
     * the ad is visible.
     */
    @Override
    public final void onItemBounds(int pos, int height) {
        ensureStickyAd();

        // Reads the tag set by ensureStickyAd; until the adapter's ad view is installed,
        // visibility is left unchanged.
        boolean initialized = ((Boolean) stickyAdView.getTag()).booleanValue();
        if (!initialized) {
            return;
        }

        int stickyHeaderTopMargin = ((ViewGroup.MarginLayoutParams) binding.stickyHeader.getLayoutParams()).topMargin;

        adVisible = pos <= stickyHeaderTopMargin + binding.stickyHeader.getHeight() - (
                stickyAdView.getVisibility() == View.VISIBLE ? stickyAdView.getHeight() : 0);

        updateAdVisibility();
    }

    /**
     * Asks the adapter for the native ad view at the sticky position. It does so only when the
     * list has an adapter, the fragment holds one, and both a sticky position and a sticky view
     * exist.
     */
    @Override
    public final void onScrollReset() {
        VectorFragmentBinding binding = this.binding;
        if (binding == null || binding.listView.getAdapter() == null) {
            return;
        }

        ItemAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        if (stickyAdPosition < 0 || stickyAdView == null) {
            return;
        }
        adapter.getNativeAdView(stickyAdPosition);
    }

    /**
     * Uses the same guard as onItemBounds, but takes visibility straight from the helper's passed
     * flag.
     */
    @Override
    public final void onItemPassed(boolean passed) {
        ensureStickyAd();
        boolean initialized = ((Boolean) stickyAdView.getTag()).booleanValue();
        if (!initialized) {
            return;
        }
        adVisible = passed;
        updateAdVisibility();
    }

    /**
     * Tracks portrait orientation for updateAdVisibility and re-attaches the sticky header to the
     * scroll helper; binding must exist whenever a helper is set.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        if (adHelper != null) {
            adHelper.attachView(binding.stickyHeader, ZERO, this);
        }
        updateAdVisibility();
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with other
     * fragments of the same activity.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
        viewModel = new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    /**
     * Builds the list with optional header and footer spacer views and an adapter named after the
     * shared view model's current fragment name, or after this class when that name is empty. It
     * then installs either the pagination scroll listener or ScrollListenerDelegate.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VectorFragmentBinding.inflate(inflater, container);

        int backgroundColor = ThemeManager.getBackgroundColor(getActivity());
        binding.rootView.setBackgroundColor(backgroundColor);

        if (stickyAdView != null) {
            stickyAdView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }

        View emptyActionBarView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        // Header spacer under the action bar; header views shift list positions, which is why
        // tracked ad positions add getHeaderViewsCount.
        if (emptyActionBarView != null) {
            binding.listView.addHeaderView(emptyActionBarView);
        }

        View footer_view = MixerBoxUtils.createEmptyTabView(getActivity());
        if (footer_view != null) {
            binding.listView.addFooterView(footer_view);
        }

        String s = sharedViewModel.getCurrentFragmentName();
        if (sharedViewModel.getCurrentFragmentName().isEmpty()) {
            s = this.getClass().getName();
        }

        adapter = new ItemAdapter(s);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new ItemClickListener2(this, 3));
        // Endless paging applies to the normal, search, search-category and paginated general API
        // modes, except for the dj type.
        if ((vectorMode == VectorType.VECTOR_NORMAL.ordinal()
                || vectorMode == VectorType.VECTOR_SEARCH.ordinal()
                || vectorMode == VectorType.VECTOR_SEARCH_CATEGORY.ordinal()
                || vectorMode == VectorType.VECTOR_TYPE_GENERAL_API_PAGINATION.ordinal())
                && !vectorType.equals("dj")) {
            scrollListener = new NextPageScrollListener();
            scrollListener.pageScrollCallback = adHelper;
            binding.listView.setOnScrollListener(scrollListener);
        } else {
            binding.listView.setOnScrollListener(new ScrollListenerDelegate(this));
        }

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue);

        int actionBarHeight = MixerBoxUtils.getActionBarHeight(getActivity());
        int progressViewStart = actionBarHeight;
        // The refresh spinner travels from just below the action bar to that height plus the
        // offset dimension; with a 56-pixel bar and a 64-pixel offset, it ends at 120.
        int progressViewEnd = (int) (actionBarHeight + getResources().getDimension(R.dimen.swipe_to_refresh_progress_bar_offset));
        binding.swipeRefreshLayout.setProgressViewOffset(true, progressViewStart, progressViewEnd);

        // Only VECTOR_NORMAL supports pull to refresh; every other mode disables the layout.
        if (vectorMode == VectorType.VECTOR_NORMAL.ordinal()) {
            binding.swipeRefreshLayout.setOnRefreshListener(new ContextHolder(this, 11));
        } else {
            binding.swipeRefreshLayout.setEnabled(false);
        }

        return binding.rootView;
    }

    @Override
    public final void onDestroy() {
        // Posts an empty ThemeEntry only when a title was set, matching the titled entry that
        // handleVisibility posts.
        if (!TextUtils.isEmpty(title)) {
            EventBus.getDefault().post(new ThemeEntry());
        }

        super.onDestroy();
    }

    /**
     * Type 3 updates the comment count of the first PodcastEpisode whose postId matches and stops
     * there. Type 5 posts DispatchRunnable5, and type 16 calls reloadIfNeeded.
     */
    @Subscribe
    public void onEvent(BusEvent event) {
        if (event.type == 3) {
            if (event.postId != null && !event.postId.isEmpty()) {
                for (ListItem item : (ArrayList<ListItem>) items) {
                    if (item instanceof PodcastEpisode) {
                        if (event.postId.equals(((PodcastEpisode) item).postId)) {
                            ((PodcastEpisode) item).setCommentCount(event.count);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new TaskRunnable2(this, 6));
                            }
                            return;
                        }
                    }
                }
            }
        } else if (event.type == 5) {
            getActivity().runOnUiThread(new DispatchRunnable5(this, 8));
        } else if (event.type == 16) {
            reloadIfNeeded();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        handleVisibility(!hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
        handleVisibility(isVisible());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is tied to start and stop, so bus events sent while the fragment is stopped
        // never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Reapplies the touch-end listener and refreshes adsEnabled from the paused flag of
     * InterstitialAdManager; this needs a created view.
     */
    @Override
    public final void onPageShown() {
        configureList(binding.listView);
        adsEnabled = InterstitialAdManager.getInstance(getActivity()).paused;
        updateAdVisibility();
    }

    public final void markScrollRestore() {
        pendingScrollRestore = true;
    }

    /**
     * Refreshes playlist rows only once after markScrollRestore, then clears the flag.
     */
    @Override
    public final void refreshList() {
        if (pendingScrollRestore) {
            MixerBoxUtils.refreshPlaylistItemViews(binding.listView);
            pendingScrollRestore = false;
        }
    }

    /**
     * Ends a load started by showLoading with the same flag. It records the first NativeAdItem
     * index only while stickyAdPosition is still -1, then resets the sticky ad so it is rebound to
     * that row and posts ScrollToEpisodeTask. Finally it clears the pagination loading flag so the
     * next page can be requested.
     */
    @CallSuper
    public void onLoadFinished(boolean swipeRefreshing) {
        if (!isAdded() || binding == null) {
            return;
        }

        if (swipeRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(false);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }

        if (isAdded() && binding != null) {
            // The swipe spinner is stopped in both modes, not only after a swipe refresh.
            binding.swipeRefreshLayout.setRefreshing(false);

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof NativeAdItem && stickyAdPosition == -1) {
                    stickyAdPosition = i;
                    break;
                }
            }

            resetStickyAd();
            requireActivity().runOnUiThread(new ScrollToEpisodeTask(this, 16));
        }

        if (scrollListener != null) {
            scrollListener.loading = false;
        }
    }

    /**
     * Stores the name used in the empty followInfo hint, then reloads so the hint takes effect.
     */
    public final void setFollowerName(String followerName) {
        this.followerName = followerName;
        reloadIfNeeded();
    }

    /**
     * Lazily inflates a placeholder sticky view tagged FALSE. Once a sticky position is known and
     * the tag is still FALSE, it takes the adapter's ad view for that position, installs it in the
     * sticky header and tags it TRUE. Returns early when there is no activity, view, inflater,
     * adapter or ad view.
     */
    public final void ensureStickyAd() {
        Activity activity = getActivity();
        if (activity == null || binding == null) {
            return;
        }
        if (stickyAdView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                return;
            }
            stickyAdView = inflater.inflate(R.layout.listitem_native_ad_small, binding.stickyHeader, false);

            stickyAdView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));
            stickyAdView.setTag(Boolean.FALSE);

            adsEnabled = InterstitialAdManager.getInstance(activity).paused;
            updateAdVisibility();
        }
        try {
            if (stickyAdPosition >= 0) {
                if (!((Boolean) stickyAdView.getTag()).booleanValue()) {
                    ItemAdapter adapter = this.adapter;
                    if (adapter == null) {
                        return;
                    }
                    View adView = adapter.getNativeAdView(stickyAdPosition);
                    if (adView == null) {
                        return;
                    }
                    // A view can have only one parent, so the ad view is detached from its list
                    // row before it is added to the sticky header.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (stickyAdView.getParent() != null) {
                        binding.stickyHeader.removeView(stickyAdView);
                    }
                    stickyAdView = adView;
                    binding.stickyHeader.addView(stickyAdView);
                    stickyAdView.setTag(Boolean.TRUE);
                }
            }
        } catch (Exception e) {
            // Any exception here is reported as an analytics event rather than rethrown.
            Bundle bundle = StringBuilderUtils.bundleOf("function", "initStickyAds");
            FirebaseAnalytics.getInstance(getContext()).logEvent("SmallNativeAdView", bundle);
        }
    }

    public final void reload() {
        reloadIfNeeded();
    }

    /**
     * Fetches a fresh first page only when there is a vectorId, an apiName or a pending next-page
     * request; otherwise no request can be built.
     */
    public final void reloadIfNeeded() {
        if (!TextUtils.isEmpty(vectorId) || !apiName.isEmpty() || nextPageJson != null) {
            fetchVector(true);
        }
    }

    /**
     * Loads one page. With refreshList true it rebuilds the first-page request; otherwise it sends
     * the stored next-page request. Page mode ignores nextPageJson and uses the page URL for
     * vectorId. Returns without a request when the host is not a MainPage or no URL results.
     */
    public void fetchVector(boolean refreshList) {
        // Check activity type
        Activity activity = getActivity();
        if (!(activity instanceof MainPage)) {
            return;
        }
        MainPage mainActivity = (MainPage) activity;

        // Prepare next page JSON if refresh needed
        if (refreshList) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject nextJSONObject = new JSONObject();

                // getVector requests carry the vector id, type and args plus skip 0 and limit 20,
                // giving
                // {"api":"getVector","args":{"vectorId":...,"type":...,"skip":0,"limit":20,...}}.
                if (apiName.isEmpty()) {
                    // Non-API cases
                    jsonObject.put("vectorId", vectorId);
                    jsonObject.put("type", vectorType);
                    jsonObject.put("skip", 0);
                    jsonObject.put("limit", 20);
                    if (args != null) {
                        jsonObject.put("args", args);
                    }

                    nextJSONObject.put("args", jsonObject);
                    nextJSONObject.put("api", "getVector");
                } else {
                    // API cases
                    jsonObject.put("skip", 0);
                    jsonObject.put("limit", 20);

                    if (extraParams != null) {
                        // Non-null extraParams values are copied over the paging fields, so an
                        // extraParams skip or limit replaces 0 or 20; args is put afterwards and
                        // wins over any extraParams args key.
                        Iterator<String> keys = extraParams.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = extraParams.opt(key);
                            if (value != null) {
                                jsonObject.put(key, value);
                            }
                        }
                    }

                    if (args != null) {
                        jsonObject.put("args", args);
                    }

                    nextJSONObject.put("args", jsonObject);
                    nextJSONObject.put("api", apiName);
                }

                nextPageJson = nextJSONObject;
            } catch (JSONException e) {
                e.printStackTrace();
                // A build failure leaves no request, so the URL step below finds nothing and the
                // method returns.
                nextPageJson = null;
            }
        }

        // Build URL based on vector type
        String url = null;
        if (vectorMode == VectorType.VECTOR_PAGE.ordinal()) {
            url = MixerBoxApi.pageUrl(vectorId);
        } else {
            JSONObject nextPage = nextPageJson;
            String API_PATH_PREFIX = MixerBoxApi.apiPathPrefix;
            if (nextPage != null) {
                String api = nextPage.optString("api", "getVector");
                // This local args is the pending request's JSON args, not the args field.
                JSONObject args = nextPage.optJSONObject("args");

                // isNull is true for a missing key as well as for a JSON null, so a getVector
                // request that lacks either vectorId or type yields no URL.
                if (api.equals("getVector") && (args == null || args.isNull("vectorId") || args.isNull("type"))) {
                    // Nothing
                } else {
                    try {
                        // The vectorId is URL-encoded in place inside the stored request; "a b/c"
                        // becomes "a+b%2Fc".
                        String vId = args.optString("vectorId");
                        vId = URLEncoder.encode(vId, "utf-8");
                        args.put("vectorId", vId);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    url = MixerBoxApi.buildUrl(api, args);
                }
            }
        }

        // Check if URL is empty
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Show loading
        showLoading(refreshList);

        // Preserve variables for callback
        final String requestUrl = url;
        final boolean isRefresh = refreshList;

        // Make API request
        MixerBoxApi.getIgnoringResult(requestUrl, new RequestCallbackBase(mainActivity) {
            @Override
            public final void success(String s, Response response, Request request) {
                super.success(s, response, request);

                // Clear list if refresh
                if (isRefresh) {
                    // A refresh drops old rows only once a response arrives, so the list keeps its
                    // content while loading.
                    items.clear();
                    Activity act = VectorFragment.this.getActivity();
                    if (act != null) {
                        act.runOnUiThread(new ClearListTask(VectorFragment.this, 0));
                    }
                }

                try {
                    JSONObject jsonObject;
                    // Parse response based on context
                    if (!apiName.isEmpty()) {
                        // The payload sits under the API name, under getPage in page mode, or
                        // under getVector otherwise.
                        jsonObject = new JSONObject(s).getJSONObject(apiName);
                    } else if (vectorMode == VectorType.VECTOR_PAGE.ordinal()) {
                        jsonObject = new JSONObject(s).getJSONObject("getPage");
                    } else {
                        jsonObject = new JSONObject(s).getJSONObject("getVector");
                    }

                    JSONArray jsonArray = jsonObject.getJSONArray("items");

                    // Check for empty results
                    int length = jsonArray.length();
                    // An empty followInfo result for a named follower gets one divider row
                    // carrying the formatted hint.
                    if (length == 0 && "followInfo".equals(vectorType) && !TextUtils.isEmpty(followerName)) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("type", "multiLineDivider");
                        jsonObject1.put("title", String.format(mainActivity.getResources().getString(R.string.no_follower_hint), followerName));
                        jsonArray.put(jsonObject1);
                    }

                    // An empty getMyFollowing result gets a header row followed by the
                    // not-following entry.
                    if (apiName.equals("getMyFollowing") && jsonArray.length() == 0) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("type", "custom_following_header");
                        jsonArray.put(jsonObject2);
                        jsonArray.put(MixerBoxUtils.buildNotFollowingJson(activity));
                    }

                    // Add items to adapter
                    addItems(jsonArray);
                    // A missing next object sets nextPageJson to null, which ends paging through
                    // hasMore.
                    nextPageJson = jsonObject.optJSONObject("next");

                    // Keep vector id and type in the next page args for follow info
                    try {
                        // For followInfo, next requests get vectorId and type written back, so the
                        // getVector check in fetchVector can build their URL.
                        if ("followInfo".equals(vectorType)) {
                            JSONObject nextJsonObject = nextPageJson;
                            if (nextJsonObject != null) {
                                JSONObject args1 = nextJsonObject.optJSONObject("args");
                                if (args1 != null) {
                                    args1.put("vectorId", vectorId);
                                    args1.put("type", vectorType);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Ignore
                    }

                    // Save to cache if needed
                    EmailValidator vm = viewModel;
                    String key = cacheKey;
                    // Only listed cache keys are saved, on a new thread; the saved array includes
                    // any rows added above.
                    if (vm.cachedKeys.contains(key)) {
                        Thread t = new Thread(new SaveItemsTask(vm, jsonArray, key));
                        t.start();
                    }
                } catch (JSONException e) {
                    // Parse errors go to Crashlytics, and InstallationTask is still posted
                    // afterwards, so the load finishes either way.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                runOnUIThread(new InstallationTask(1, VectorFragment.this, isRefresh));
            }

            @Override
            public final void failure(String s, Response response, Throwable e) {
                super.failure(s, response, e);

                // A failed refresh also empties the list before FailureTask2 runs.
                if (isRefresh) {
                    items.clear();
                    Activity act = VectorFragment.this.getActivity();
                    if (act != null) {
                        act.runOnUiThread(new ClearListTask(VectorFragment.this, 0));
                    }
                }

                runOnUIThread(new FailureTask2(VectorFragment.this, isRefresh, mainActivity, 0));
            }
        });
    }

    /** Hands the list's touch-end events to the page's scroll callback, when it has one. */
    public final void configureList(ObservableListView listView) {
        if (listView != null && adHelper != null) {
            listView.setOnTouchEndListener(adHelper);
        }
    }

    public final void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Endless-scroll listener: hasMore follows nextPageJson, and loadMore shows the progress bar,
     * then posts PostRunnable after the delay configured in AdConfig.
     */
    public final class NextPageScrollListener extends EndlessScrollListener {
        @Override
        public final void loadMore() {
            VectorFragment.this.showLoading(false);
            new Handler().postDelayed(new PostRunnable(VectorFragment.this, 15), AdConfig.getConfig().getLoadNextDataDelay());
        }

        @Override
        public final boolean hasMore() {
            return nextPageJson != null;
        }
    }
}
