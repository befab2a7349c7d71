/*
 * Shows the podcast tab as a ViewPager whose first page is one list view, built in code, fed by a
 * discover request handled in PodcastDiscoverCallback and by a locally built section. That section
 * holds followed shows, the last episode-history row and up to three saved episodes. The fragment
 * owns a PodcastPagerAdapter holding two item lists: pinnedItems for listAdapter and followItems
 * for featuredAdapter. followItems is rebuilt from the activity's podcast manager, its
 * message-store database and the activity-scoped view model. Lifecycle callbacks toggle the
 * activity's scrollHandler lock, start or stop ImageSliderItem sliders and keep the fragment
 * registered on EventBus from onStart to onStop, where bus events update episodes or refresh
 * adapters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastFragment extends Fragment {
    public static final int DEFAULT_PAGE;

    /**
     * Cast from getActivity() in onCreate, so the host must be a MainPage or the cast throws
     * ClassCastException; onCreateView and the adapter constructor rely on it being set first.
     */
    public MainPage mainPage;
    /**
     * Null until onCreateView builds it, which is why onDestroy, onResume, onHiddenChanged and
     * refreshTheme test it before use.
     */
    public PodcastFragment.PodcastPagerAdapter pagerAdapter;
    /**
     * Scoped to the activity's ViewModelStore, so it is shared with other fragments of the same
     * MainPage and outlives this fragment's view; the adapter reads selectedItems and the current
     * fragment name from it.
     */
    public MyPageViewModel viewModel;

    public View rootView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;

    static {
        DEFAULT_PAGE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mainPage = (MainPage) getActivity();
        viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_podcast_recommend, container, false);
        // Top padding equal to the action bar height pushes the pager below the action bar.
        rootView.setPadding(0, MixerBoxUtils.getActionBarHeight(mainPage), 0, 0);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabs);
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        // On this first call pagerAdapter is still null, so refreshTheme skips its discover load;
        // onCreateView calls loadDiscoverPage itself once the adapter exists.
        refreshTheme();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The adapter constructor reads viewModel, which onCreate has already set.
        pagerAdapter = new PodcastPagerAdapter(mainPage, isPortrait, progressBar);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // run() is called directly, so both tasks execute on the UI thread, one after the
                // other, before this callback returns; no new thread is started.
                new Thread(new DispatchRunnable10(i, 4, PodcastFragment.this)).run();
                new Thread(new PageImpressionTask(i, 1, PodcastFragment.this)).run();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Creates one tab per getCount() page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabTextColors(ThemeManager.getTextColor(mainPage), ThemeManager.getTitleColor(mainPage));
        // Page 0 is already current, and ViewPager fires onPageSelected only when the page
        // changes, so the impression for the first page is recorded explicitly on the next line.
        viewPager.setCurrentItem(0, false);
        new Thread(new PageImpressionTask(0, 1, this)).run();
        // Runs after setupWithViewPager because the hint looks up a view inside the TabLayout.
        showDownloadHint();
        pagerAdapter.loadDiscoverPage();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        if (pagerAdapter != null) {
            ArrayList<ListItem> items = pagerAdapter.pinnedItems;
            for (ListItem listItem : items) {
                if (listItem instanceof ImageSliderItem) {
                    ImageSliderItem slider = (ImageSliderItem) listItem;
                    slider.stopSlider();
                }
            }
            pagerAdapter.listAdapter.setItems(items);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BusEvent busEvent) {
        // A @Subscribe method with no thread mode is called on the poster's thread, which is why
        // most branches hand view work to runOnUiThread.
        int what = busEvent.type;
        if (what == 3) {
            // Finds the first PodcastEpisode in pinnedItems whose postId matches, updates its
            // comment count, posts the redraw and returns; a null or empty postId, or no match,
            // changes nothing.
            if (busEvent.postId != null && !busEvent.postId.isEmpty()) {
                for (ListItem listItem : pagerAdapter.pinnedItems) {
                    if (listItem instanceof PodcastEpisode) {
                        PodcastEpisode episode = (PodcastEpisode) listItem;
                        if (busEvent.postId.equals(episode.postId)) {
                            episode.setCommentCount(busEvent.count);
                            mainPage.runOnUiThread(new ActivityTask(this, 7));
                            return;
                        }
                    }
                }
            }
        } else if (what == 4) {
            // Matches by guid instead and passes the matched item and the event to
            // ShowResultAction on the UI thread; only the first match is used.
            if (busEvent.guid != null && !busEvent.guid.isEmpty()) {
                for (ListItem listItem : pagerAdapter.pinnedItems) {
                    if (listItem instanceof PodcastEpisode) {
                        if (busEvent.guid.equals(((PodcastEpisode) listItem).guid)) {
                            mainPage.runOnUiThread(new ShowResultAction(7, this, listItem, busEvent));
                            return;
                        }
                    }
                }
            }
        } else if (what == 5) {
            if (pagerAdapter != null) {
                pagerAdapter.featuredAdapter.notifyDataSetChanged();
            }
            if (pagerAdapter != null) {
                pagerAdapter.listAdapter.notifyDataSetChanged();
            }
        } else if (what == 6 || what == 11) {
            refreshPodcastList();
        } else if (what == 7) {
            if (pagerAdapter != null) {
                pagerAdapter.listAdapter.notifyDataSetChanged();
            }
        } else if (what != 8 && what != 9) {
            if (what == 31) {
                getActivity().runOnUiThread(new RefreshRunnable(24, this, busEvent));
            }
        } else {
            getActivity().runOnUiThread(new ScrollToEpisodeTask(this, 13));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For fragments switched with hide/show, this mirrors onResume and onPause: visible means
        // scrollHandler locked and reset, hidden means unlocked.
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            if (hidden) {
                activity.scrollHandler.locked = false;
            } else {
                activity.scrollHandler.locked = true;
                activity.scrollHandler.resetLayout();
            }
        }
        // On becoming visible, the impression for the current page is recorded and sliders
        // restart, as in onResume.
        if (!hidden) {
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                new Thread(new PageImpressionTask(currentItem, 1, this)).run();
            }
            if (pagerAdapter != null) {
                for (ListItem listItem : pagerAdapter.pinnedItems) {
                    if (listItem instanceof ImageSliderItem) {
                        ImageSliderItem slider = (ImageSliderItem) listItem;
                        slider.startSlider();
                    }
                }
                pagerAdapter.listAdapter.setItems(pagerAdapter.pinnedItems);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            // Releases the lock taken in onResume while the fragment is paused.
            activity.scrollHandler.locked = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            activity.scrollHandler.locked = true;
            activity.scrollHandler.resetLayout();
        }
        if (pagerAdapter != null) {
            for (ListItem listItem : pagerAdapter.pinnedItems) {
                if (listItem instanceof ImageSliderItem) {
                    ImageSliderItem slider = (ImageSliderItem) listItem;
                    slider.startSlider();
                }
            }
            pagerAdapter.listAdapter.setItems(pagerAdapter.pinnedItems);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so each start must be matched by a stop.
        EventBus.getDefault().register(this);
        MainPage page = mainPage;
        if (AppUtils.PlayAllMode.ORIGINAL == AppUtils.PlayAllMode.SEARCH) {
            // The hint is considered only while the hasshowsearchpodcasthint preference is false,
            // which is also the default when it is absent.
            if (!PreferenceCache.getBoolean(page, "hasshowsearchpodcasthint", false)) {
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        MainPage page = mainPage;
                        // The check runs 1000 ms after onStart; if the options menu still does not
                        // exist, no hint is shown for this start.
                        if (page.optionsMenu != null) {
                            View anchorView = page.findViewById(R.id.menu_search);
                            Tooltip.b builder = new Tooltip.b(page);
                            builder.a(anchorView, 0, 13);
                            builder.c = "New to Podcast? Search by Category you\'re interested in!";
                            page = mainPage;
                            // Width is 80% of the screen width truncated to int; for example a
                            // 1080 px screen gives 864.
                            builder.e = (int) (MixerBoxUtils.getScreenWidth(page) * 0.8);
                            builder.k = true;
                            builder.d(R.style.ToolTipAltStyle);
                            builder.b(new TooltipAction(6));
                            Tooltip tooltip = builder.c();
                            tooltip.L = new PodcastSearchHintCallback(mainPage);
                            tooltip.e(anchorView, Tooltip.c.LEFT);
                        }
                    }
                }, (long) 1000);
            }
        }

    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop means onEvent receives nothing once the fragment has
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    /**
     * Shows the My Podcast hint once: it needs the episode-download hint already shown and the
     * my-podcast hint not yet shown, and it is skipped while the search item's action view is
     * expanded.
     */
    public final void showDownloadHint() {
        MainPage page = mainPage;
        boolean hasSearchModeDownload = false;
        if (AppUtils.PlayAllMode.ORIGINAL == AppUtils.PlayAllMode.SEARCH && PreferenceCache.getBoolean(page, "hasshowepisodedownloadhint", false)) {
            if (!PreferenceCache.getBoolean(mainPage, "hasshowmypodcasthint", false)) {
                Menu menu = mainPage.optionsMenu;
                if (menu != null) {
                    // The item is taken by position, so the menu's item order must match the
                    // MenuId ordinals.
                    MenuItem menuItem = menu.getItem(AppUtils.MenuId.MENU_ID_SEARCH.ordinal());
                    if (menuItem != null && menuItem.isActionViewExpanded()) {
                        hasSearchModeDownload = true;
                    }
                }

                if (!hasSearchModeDownload) {
                    try {
                        // The TabLayout's first child holds the tab views and index 1 is the
                        // second tab; a missing child throws, and the catch swallows it so no hint
                        // appears.
                        View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
                        // View.post defers showing the hint to a later UI-thread message instead
                        // of running it inside onCreateView.
                        tabView.post(new DispatchRunnable8(16, this, tabView));
                    } catch (Exception ignored) {
                    }
                }

            }
        }
    }

    public final void refreshTheme() {
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        tabLayout.setTabTextColors(ThemeManager.getTextColor(mainPage), ThemeManager.getTitleColor(mainPage));
        if (pagerAdapter != null) {
            pagerAdapter.loadDiscoverPage();
        }
    }

    public final void refreshPodcastList() {
        if (this.pagerAdapter != null) {
            // Posted to the UI thread because this is reached from onEvent, which may run on the
            // poster's thread.
            this.requireActivity().runOnUiThread(new HideProgressTask(this, 14));
        }
    }

    /**
     * Kotlin Function1 invoked with a Tooltip: it logs showMyPodcastHint and sets
     * hasshowmypodcasthint to true, the flag showDownloadHint checks, so the hint is not offered
     * again.
     */
    public static final class MyPodcastHintAction implements Function1 {
        public final PodcastFragment fragment;

        @Override
        public final Object invoke(Object value) {
            Tooltip tooltip = (Tooltip) value;
            PodcastFragment hintFragment = this.fragment;
            MixerBoxUtils.trackEvent(hintFragment.mainPage, "showMyPodcastHint", null);
            PreferenceCache.putBoolean(hintFragment.mainPage, "hasshowmypodcasthint", true);
            return null;
        }

        public MyPodcastHintAction(PodcastFragment fragment) {
            this.fragment = fragment;
        }

    }

    /**
     * Constant order defines pager positions: getPageTitle and instantiateItem index values() by
     * position.
     */
    public enum PodcastPage {
        PODCAST_PAGE_POPULAR,
        PODCAST_PAGE_FAV_EPISODES;
    }

    /**
     * Inner class that reads PodcastFragment.this.viewModel, so it can only be built from a
     * fragment whose onCreate has run.
     */
    public final class PodcastPagerAdapter extends PagerAdapter {
        public ItemAdapter listAdapter;
        public final MainPage activity;
        public ObservableListView listView;

        /**
         * Shared by reference; the fragment walks it for sliders and bus events and passes it to
         * listAdapter.setItems.
         */
        public final ArrayList<ListItem> pinnedItems;
        /**
         * Rebuilt from scratch by refreshItems and shown through featuredAdapter.
         */
        public final ArrayList<ListItem> followItems;
        public ItemAdapter featuredAdapter;
        public final int tabCount;
        public final ProgressBar progressBar;

        public PodcastPagerAdapter(MainPage mainPageRef, boolean isPortrait, ProgressBar progressBar) {
            this.pinnedItems = new ArrayList<>();
            this.followItems = new ArrayList<>();
            this.listView = null;
            this.activity = mainPageRef;
            String name;
            // An empty name from the view model falls back to this adapter's class name; both item
            // adapters get the same name.
            if (PodcastFragment.this.viewModel.getCurrentFragmentName().isEmpty()) {
                name = PodcastPagerAdapter.class.getName();
            } else {
                name = PodcastFragment.this.viewModel.getCurrentFragmentName();
            }

            this.featuredAdapter = new ItemAdapter(name);
            this.listAdapter = new ItemAdapter(name);
            // A single list view is created once here and reused every time page 0 is
            // instantiated.
            ObservableListView podcastListView = new ObservableListView(mainPageRef);
            this.listView = podcastListView;
            podcastListView.setDivider(null);
            // -1 is MATCH_PARENT for both width and height.
            podcastListView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Lets the list take part in nested scrolling with a parent that supports it.
            ViewCompat.setNestedScrollingEnabled(podcastListView, true);
            View empty = MixerBoxUtils.createEmptyTabView(mainPageRef);
            if (empty != null) {
                podcastListView.addFooterView(empty);
            }

            podcastListView.setAdapter(this.listAdapter);
            // Scroll and touch-end events go to the same scrollHandler whose lock the fragment
            // toggles.
            podcastListView.setOnScrollListener(mainPageRef.scrollHandler);
            podcastListView.setOnTouchEndListener(mainPageRef.scrollHandler);
            podcastListView.setOnItemClickListener(new ItemClickHandler2(this));
            // With the two PodcastPage constants this is 2 - 1 = 1, so the pager shows only
            // PODCAST_PAGE_POPULAR.
            this.tabCount = PodcastFragment.PodcastPage.values().length - 1;
            this.progressBar = progressBar;
        }

        public final DividerItem buildSavedEpisodesSection() {
            AppCompatActivity activtiy = this.activity;
            JSONObject json = new JSONObject();
            try {
                json.put("type", "divider");
                json.put("title", activtiy.getResources().getString(R.string.podcast_tab_save_episode_title));
                // The "more" link appears only above three saved items, matching refreshItems,
                // which shows at most three; for example 4 saved items add the link and 3 do not.
                if(PodcastFragment.this.viewModel.selectedItems.size() > 3) {
                    JSONObject action = new JSONObject();
                    action.put("type", "button");
                    action.put("action", "local_api");
                    JSONObject param = new JSONObject();
                    param.put("funcName", "setSavedEpisodes");
                    action.put("apiInfo", param);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", activtiy.getResources().getString(R.string.more));
                    jsonObject.put("link", action);
                    json.put("more", jsonObject);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            DividerItem divider = new DividerItem(json, activtiy);
            divider.showDivider = false;
            return divider;
        }

        public final void loadDiscoverPage() {
            // The spinner shows only while nothing is pinned yet, so later reloads keep the
            // current content visible.
            if (this.pinnedItems.size() == 0) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            String localUrl = MixerBoxApi.apiPathPrefix;
            // The URL from getApiUrl gets "&type=page" appended, and the response goes to
            // PodcastDiscoverCallback with this adapter and the activity.
            MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("podcast/getPodcastDiscoverPage") + "&type=page",
                    new PodcastDiscoverCallback(this, this.activity));
            // The follow section is rebuilt right away from local data, without waiting for the
            // request.
            this.refreshItems();

        }

        public final void refreshItems() {
            // Clearing first keeps repeated calls from stacking duplicate sections.
            this.followItems.clear();
            MainPage page = this.activity;
            JSONArray subscribed = page.getPodcastManager().getFollowingPodcasts();
            JSONObject json;
            if (subscribed.length() > 0) {
                json = new JSONObject();

                try {
                    json.put("items", subscribed);
                    json.put("title", page.getResources().getString(R.string.podcast_tab_follow_shows_title));
                    if (subscribed.length() > 0) {
                        JSONObject action = new JSONObject();
                        action.put("type", "button");
                        action.put("action", "local_api");
                        JSONObject apiInfo = new JSONObject();
                        apiInfo.put("funcName", "setSubscribedPodcast");
                        action.put("apiInfo", apiInfo);
                        JSONObject more = new JSONObject();
                        more.put("text", page.getResources().getString(R.string.more));
                        more.put("link", action);
                        json.put("more", more);
                    }

                    CarouselItem carousel = new CarouselItem(json, page);
                    this.followItems.add(carousel);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            if (page.getMessageStore().getEpisodeCount() > 0) {
                SQLiteDatabase database = page.getMessageStore().database;
                JSONObject lastEpisode = null;
                // With a closed database the history section is skipped, because lastEpisode stays
                // null.
                if (database.isOpen()) {
                    Cursor cursor = database.rawQuery("SELECT * FROM tableEpisodeHistory", (String[]) null);
                    if (cursor.getCount() > 0) {
                        // Takes the last row of an unordered SELECT over the history table.
                        cursor.moveToLast();
                        json = new JSONObject();

                        try {
                            // Columns are read by position, so these indices must match the
                            // table's column order.
                            json.put("episode_id", cursor.getString(1));
                            json.put("title", cursor.getString(3));
                            json.put("publisher", cursor.getString(2));
                            json.put("duration", cursor.getInt(4));
                            json.put("published_at", cursor.getString(5));
                            json.put("playback_url", cursor.getString(8));
                            json.put("image_url", cursor.getString(9));
                            json.put("download_enabled", cursor.getInt(10) == 1);
                            json.put("download_url", cursor.getString(11));
                            json.put("source", cursor.getString(6));
                            json.put("show_id", cursor.getString(12));
                            json.put("isFromMb", cursor.getInt(13) == 1);
                            json.put("mb_show_id", cursor.getString(14));
                            json.put("show_title", cursor.getString(15));
                            json.put("postId", cursor.getString(16));
                            json.put("redirectFrom", "recentlyplay");
                            lastEpisode = json;
                        } catch (Exception ignored) {
                            lastEpisode = json;
                        }

                        cursor.close();
                    } else {
                        cursor.close();
                    }
                }

                if (lastEpisode != null) {
                    JSONObject section = new JSONObject();

                    try {
                        section.put("type", "divider");
                        section.put("title", page.getResources().getString(R.string.recently_played));
                        // The history link is added only when getEpisodeCount() exceeds 1.
                        if (page.getMessageStore().getEpisodeCount() > 1) {
                            JSONObject action = new JSONObject();
                            action.put("type", "button");
                            action.put("action", "local_api");
                            JSONObject apiInfo = new JSONObject();
                            apiInfo.put("funcName", "setEpisodeHistory");
                            action.put("apiInfo", apiInfo);
                            JSONObject more = new JSONObject();
                            more.put("text", page.getResources().getString(R.string.history));
                            more.put("link", action);
                            section.put("more", more);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    DividerItem divider = new DividerItem(section, page);
                    divider.showDivider = false;
                    this.followItems.add(divider);
                    PodcastEpisode episode = PodcastEpisode.fromJson(page, lastEpisode);
                    episode.loading = true;
                    episode.dividerVisible = true;
                    this.followItems.add(episode);
                }
            }

            PodcastFragment fragment = PodcastFragment.this;
            // The saved section depends on the count: 0 gives an empty hint (type 2 when no shows
            // are followed, otherwise the default type), 1–2 items show all, and 3 or more show
            // the first three; type-1 hints follow only when no shows are followed.
            if (fragment.viewModel.selectedItems.size() == 0) {
                EmptyHintPage hintPage = new EmptyHintPage(this.activity);
                if (subscribed.length() == 0) {
                    hintPage.hintType = 2;
                }

                this.followItems.add(hintPage);
            } else if (fragment.viewModel.selectedItems.size() < 3) {
                DividerItem savedSection = this.buildSavedEpisodesSection();
                this.followItems.add(savedSection);
                this.followItems.addAll(PodcastFragment.this.viewModel.selectedItems);
                if (subscribed.length() == 0) {
                    EmptyHintPage hintPage = new EmptyHintPage(this.activity);
                    hintPage.hintType = 1;
                    this.followItems.add(hintPage);
                }
            } else {
                DividerItem savedSection = this.buildSavedEpisodesSection();
                this.followItems.add(savedSection);
                // With 5 saved items, positions 0–2 are added and the divider carries the "more"
                // link.
                this.followItems.addAll(fragment.viewModel.selectedItems.subList(0, 3));
                if (subscribed.length() == 0) {
                    EmptyHintPage hintPage = new EmptyHintPage(this.activity);
                    hintPage.hintType = 1;
                    this.followItems.add(hintPage);
                }
            }
            // Hands the freshly built list to featuredAdapter; this is the final step of
            // refreshItems.
            this.featuredAdapter.setItems(this.followItems);

        }

        /**
         * Removing the view matters because listView is a single shared instance, and adding a
         * View that still has a parent throws IllegalStateException.
         */
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View)object);
            }

        }

        @Nullable
        public CharSequence getPageTitle(int i) {
            // values()[i] throws ArrayIndexOutOfBoundsException for a position outside the enum.
            PodcastFragment.PodcastPage page = PodcastFragment.PodcastPage.values()[i];
            switch (page) {
                case PODCAST_PAGE_POPULAR:
                    return this.activity.getResources().getString(R.string.podcast_tab_popular_page_title);
                case PODCAST_PAGE_FAV_EPISODES:
                    return this.activity.getResources().getString(R.string.podcast_tab_my_page_title);
            }
            return null;
        }

        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int i) {
            PodcastFragment.PodcastPage page = PodcastFragment.PodcastPage.values()[i];
            switch (page) {
                case PODCAST_PAGE_POPULAR:
                    // The same listView instance is added and returned as the page key that
                    // isViewFromObject compares.
                    container.addView(this.listView);
                    return this.listView;
                case PODCAST_PAGE_FAV_EPISODES:
                    container.addView(null);
                    return null;
            }

            // Reached only by a constant without a case; PagerAdapter's default implementation
            // throws UnsupportedOperationException.
            return super.instantiateItem(container, i);
        }

        public int getCount() {
            return this.tabCount;
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            if (object instanceof View) {
                // The page key is the view itself, so an identity check is enough.
                return view == object;
            } else {
                return false;
            }
        }
    }
}
