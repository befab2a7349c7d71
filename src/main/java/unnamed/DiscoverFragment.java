/*
 * Shows the discover list: a swipe-to-refresh list bound to an adapter, whose artist rows live in
 * an activity-scoped view model so they outlive the view. A swipe goes through RefreshListener and
 * ArtistsCallback. loadRecommendedArtists does the same fetch with its own callback, which also
 * saves the raw items. Both send the cached "recommendartistsjson" array, fill the view model and
 * then add ads with insertNativeAd at rising slots. onRefresh only sets pendingRefresh, which
 * onLoadComplete later consumes by setting the list view up again.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverFragment extends BaseListFragment {

    /**
     * Child index of the top visible row, used by scrollBy.
     */
    public static final int INITIAL_INDEX = 0;

    public boolean isLoading = false;
    /**
     * Set by onRefresh and cleared in onLoadComplete after the list is set up again.
     */
    public boolean pendingRefresh = false;
    /**
     * When true, onCreateView leaves out the empty action-bar header view.
     */
    public boolean showsHeader = false;
    public View rootView, backgroundView;
    public ObservableListView listView;
    public CustomSwipeToRefresh refreshLayout;
    public DiscoverViewModel discoverViewModel;
    /**
     * Kept so onCreateView can attach a listener that was set before the view existed.
     */
    public PageScrollCallback scrollListener = null;
    public MyPageViewModel artistsViewModel;

    /**
     * Inserts at most one ad. Callers use rising slots 2, 5, 8, 12 and 15, so each slot counts the
     * ads already inserted. With six artists, ads land at 2, 5 and 8; the one at 8 is appended
     * because the size is then 8. Slots 12 and 15 are skipped.
     */
    public static void insertNativeAd(DiscoverFragment f, final int pos) {
        boolean hidead = NetworkUtils.isAdFree(f.getActivity());
        boolean fCap = AdConfig.getInstance().getAd().getBanner().getShouldShowAd();
        // The default -1 divides to 0 and fails the > 0 test, so an unknown first launch never
        // shows ads.
        long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime", f.getActivity()) / 1000L;//in second
        boolean enableAd = fCap && !hidead && firstLaunchTime > 0 &&
                firstLaunchTime < 1596240000;//2020/08/01 00:00:00 +00:00
        if (enableAd) {
            JSONObject ad = new JSONObject();
            try {
                ad.put("type", "nativeAd");
                ad.put("style", "small");
                ad.put("margin", false);
                NativeAdItem nativeAdItem = new NativeAdItem(ad, f.getActivity());
                nativeAdItem.inline = true;
                // size == pos is allowed, which appends the ad at the end.
                if (f.artistsViewModel.getItems().size() >= pos) {
                    f.artistsViewModel.getItems().add(pos, nativeAdItem);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void setScrollListener(PageScrollCallback l) {
        this.scrollListener = l;
        // Without a list view the listener is applied later, in onCreateView.
        if (listView != null) {
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }
    }

    @Override
    public void scrollBy(int offset) {
        if (listView == null || listView.getChildCount() == 0) {
            return;
        }
        // Keeps the first visible row and shifts its top by offset pixels; a top of -20 with an
        // offset of 50 ends at 30.
        int index = listView.getFirstVisiblePosition();
        int top = listView.getChildAt(INITIAL_INDEX).getTop();
        listView.setSelectionFromTop(index, top + offset);
    }

    @Override
    public void refreshList() {
        refreshList(listView);
    }

    @Override
    public void onRefresh() {
        pendingRefresh = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from the activity's provider, so fragments of the same activity
        // share them.
        discoverViewModel = new ViewModelProvider(requireActivity()).get(DiscoverViewModel.class);
        artistsViewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
        // An empty current fragment name falls back to this class's name.
        adapter = new ItemAdapter(artistsViewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : artistsViewModel.getCurrentFragmentName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        if (rootView != null) {
            rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
        listView = (ObservableListView) rootView.findViewById(R.id.discover_lv_systemlist);
        // Header and footer are added before setAdapter, which older ListView versions require.
        if (!showsHeader) {
            View headerView = MixerBoxUtils.createEmptyActionBarView(getActivity());
            if (headerView != null) {
                listView.addHeaderView(headerView);
            }
        }
        View footerView = MixerBoxUtils.createEmptyTabView(getActivity());
        if (footerView != null) {
            listView.addFooterView(footerView);
        }
        backgroundView = rootView.findViewById(R.id.rl_defult_bg);
        refreshLayout = (CustomSwipeToRefresh) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        // Posting queues the task on the UI thread to run after view creation instead of during
        // it.
        refreshLayout.post(new RefreshRunnable(this, 0));

        listView.setAdapter(adapter);
        if (scrollListener != null) {
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchEndListener(scrollListener);
        }
        listView.setOnItemClickListener(new ListItemClickListener(this, 2));

        // Swipes start the fetch in RefreshListener.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        return rootView;
    }

    @Override
    public void onLoadComplete() {
        if (pendingRefresh) {
            // The list is set up again only once for each pending refresh.
            setupListView(listView);
            pendingRefresh = false;
        }
    }

    public void refreshFeed() {
        // Skips the work when the fragment is detached or the adapter does not exist yet, since
        // both posted tasks use them.
        if (isAdded() && adapter != null && getActivity() != null) {
            getActivity().runOnUiThread(new PostRunnable(this, 4));
            refreshLayout.post(new FullNativeLoadTask(this, 29));
        }
    }

    public void loadRecommendedArtists() {
        JSONArray savedArtistJSONArray = PreferenceCache.getJsonArray(getActivity(),
                "recommendartistsjson");
        JSONObject artists = new JSONObject();
        // Without a cache the request body is an empty object.
        if (savedArtistJSONArray != null) {
            try {
                artists.put("artists", savedArtistJSONArray);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        MixerBoxApi.postJsonObjectAsync(MixerBoxApi.searchPageUrl(getActivity()),
                artists, new RequestCallbackBase(getActivity()) {
                    @Override
                    public void failure(String url, Response response, Throwable error) {
                        super.failure(url, response, error);
                        runOnUIThread(new ActivityUiRunnable(DiscoverFragment.this, 29));
                    }

                    @Override
                    public void success(String url, Response response, Request request) {
                        super.success(url, response, request);
                        // A null response returns without posting any UI task.
                        if (response == null) {
                            return;
                        }
                        ArrayList<ListItem> artistItems = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            jsonObject = jsonObject.getJSONObject("getPage");
                            JSONArray artistsJsonArray = jsonObject.getJSONArray("items");
                            for (int i = 0; i < artistsJsonArray.length(); i++) {
                                MixerBoxUtils.parseAndAddItem(artistItems,
                                        artistsJsonArray.getJSONObject(i), DiscoverFragment.this.getActivity(), i,
                                        artistsJsonArray.length() - i - 1);
                            }
                            // The raw items array is handed to ArtistsSaveTask on a new thread,
                            // off the callback's own thread.
                            new Thread(new ArtistsSaveTask(discoverViewModel, artistsJsonArray)).start();
                            artistsViewModel.getItems().clear();
                            artistsViewModel.items = new ArrayList<>(artistItems);
                            insertNativeAd(DiscoverFragment.this, 2);
                            insertNativeAd(DiscoverFragment.this, 5);
                            insertNativeAd(DiscoverFragment.this, 8);
                            insertNativeAd(DiscoverFragment.this, 12);
                            insertNativeAd(DiscoverFragment.this, 15);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        runOnUIThread(new RefreshRunnable(DiscoverFragment.this, 1));
                    }
                });
    }
}
