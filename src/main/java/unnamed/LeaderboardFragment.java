/*
 * Builds a leaderboard screen: a themed header with a top-three list above a three-tab ViewPager
 * whose pages are RecyclerViews created once in LeaderboardPagerAdapter and reused. The view model
 * comes from the hosting activity, so its current fragment name is shared with other fragments
 * there and names the namespace of the top-three adapter. onCreateView wires the pager and tabs,
 * starts the "highest" leaderboard request, whose LeaderboardCallback gets this fragment and a
 * ChampionLoadTask, and may show a guidance dialog. The visibility callbacks lock the host
 * MainPage's scroll handler while this screen is shown and unlock it when hidden or paused.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays the leaderboard with three tabs: Hot, New, and Personal rankings.
 */
public class LeaderboardFragment extends Fragment {
    /**
     * Equals the ordinal of LEADERBOARD_PAGE_HOT, the first tab.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Declaration order sets the tab order: each ordinal is a pager position, and the number of
     * values is the page count.
     */
    public enum LeaderboardPage {
        LEADERBOARD_PAGE_HOT,
        LEADERBOARD_PAGE_NEW,
        LEADERBOARD_PAGE_PERSONAL
    }

    /**
     * Its ordinal is the pager position selected, without animation, when the view is built.
     */
    public LeaderboardPage currentPage = LeaderboardPage.LEADERBOARD_PAGE_HOT;
    public final ArrayList<ListItem> feedItems = new ArrayList<>();
    public JSONArray hotRankingJson = new JSONArray();
    public JSONArray newRankingJson = new JSONArray();
    public boolean isLoading = false;

    public ItemAdapter top3Adapter;
    public View rootView;
    public ObservableListView top3ListView;
    public LeaderboardPagerAdapter pagerAdapter;
    public View questionButton;
    public View shareButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public MyPageViewModel viewModel;

    public LeaderboardFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        // Scoped to the activity, so fragments of the same activity get the same MyPageViewModel
        // instance.
        viewModel = new ViewModelProvider(activity).get(MyPageViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_leaderboard_collapse, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));
        rootView.findViewById(R.id.champion_header).setBackgroundColor(
                ThemeManager.getActionBarColor(this.getActivity()));

        top3ListView = rootView.findViewById(R.id.leaderboard_top3);
        // themeMode holds an ordinal, so it is compared with Dark.ordinal(); every other mode gets
        // the light gradient.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            top3ListView.setBackground(this.getActivity().getResources()
                    .getDrawable(R.drawable.bg_gradient_mask));
        } else {
            top3ListView.setBackground(this.getActivity().getResources()
                    .getDrawable(R.drawable.bg_gradient_light_gray));
        }

        // An empty name falls back to this class's fully qualified name.
        String namespace = viewModel.getCurrentFragmentName();
        if (namespace.isEmpty()) {
            namespace = this.getClass().getName();
        }
        top3Adapter = new ItemAdapter(namespace);
        top3ListView.setAdapter(top3Adapter);

        questionButton = rootView.findViewById(R.id.iv_question);
        shareButton = rootView.findViewById(R.id.iv_share);
        tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setTabTextColors(ThemeManager.getTextColor(getActivity()),
                ThemeManager.getTitleColor(getActivity()));

        shareButton.setOnClickListener(new ClickDispatcher(this, 20));
        questionButton.setOnClickListener(new ClickDispatcher2(this, 19));

        viewPager = rootView.findViewById(R.id.viewpager);
        ProgressBar loadingSpinner = rootView.findViewById(app.draritra.R.id.progress_bar);

        // The adapter constructor also sets the pager's height from the screen metrics.
        pagerAdapter = new LeaderboardPagerAdapter(getActivity(), viewPager, top3ListView);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, each titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // All three callbacks are empty, so page changes leave currentPage as it is.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {}
        });
        // With three pages the farthest neighbour is two away, so a limit of 3 keeps every page
        // attached and swiping does not destroy any of them.
        viewPager.setOffscreenPageLimit(3);

        fetchLeaderboard(getActivity(), "highest", new ChampionLoadTask(this));

        // Runs after setAdapter so the pager has pages to select.
        viewPager.setCurrentItem(currentPage.ordinal(), false);

        MixerBoxUtils.trackEvent(getActivity(), "ViewLeaderBoard", null);

        // Show guidance dialog on first visit
        if (PreferenceCache.getBoolean(getActivity(), "showleaderboardguidance", true)) {
            // The preference reads true when never set and is set false before the dialog is
            // built, so later calls of onCreateView skip this block.
            PreferenceCache.putBoolean(getActivity(), "showleaderboardguidance", false);
            Dialog dialog = DialogFactory.createChampionDialog(getActivity());
            // Showing a dialog on a finishing activity can throw a window error, so the show is
            // skipped then.
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
        }

        return rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast assumes the host is MainPage; getActivity is null once the fragment is
        // detached, hence the check.
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            // Hidden unlocks the host's scroll handler; shown locks it and resets its layout, the
            // same as onResume.
            if (hidden) {
                activity.scrollHandler.locked = false;
            } else {
                activity.scrollHandler.locked = true;
                activity.scrollHandler.resetLayout();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            // Pausing leaves the handler unlocked, the same state as when hidden.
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
    }

    /** Fetches leaderboard data from the server. */
    public final void fetchLeaderboard(FragmentActivity activity, String type, BackgroundTask thenAccept) {
        // Always asks for the first 100 entries; e.g. type "highest" gives the getLeaderboard URL
        // followed by &type=highest&skip=0&limit=100.
        String url = MixerBoxApi.getApiUrl("getLeaderboard") + "&type=" + type + "&skip=0&limit=100";
        // The response goes to LeaderboardCallback with this fragment, the activity, the type and
        // thenAccept; nothing is returned to the caller.
        MixerBoxApi.getIgnoringResult(url,
                new LeaderboardCallback(this, activity, type, thenAccept));
    }

    /**
     * Fixed three-page adapter: the recyclers are built in the constructor and handed out again by
     * instantiateItem rather than built per call.
     */
    public static final class LeaderboardPagerAdapter extends PagerAdapter {
        public RecyclerView hotRecycler = null;
        public MixedGridAdapter hotAdapter;
        /**
         * The data lists are final fields, so the list references given to the adapters never
         * change here.
         */
        public final ArrayList<JSONObject> hotItems = new ArrayList<>();
        public RecyclerView newRecycler = null;
        public MixedGridAdapter newAdapter;
        public final ArrayList<JSONObject> newItems = new ArrayList<>();
        public RecyclerView personalRecycler = null;
        public MixedGridAdapter personalAdapter;
        public final ArrayList<JSONObject> personalItems = new ArrayList<>();
        public final Context context;
        public final View top3View;

        public LeaderboardPagerAdapter(FragmentActivity activity, ViewPager viewPager,
                                ObservableListView top3ListView) {
            this.context = activity;
            this.top3View = top3ListView;

            // Compute available height for the ViewPager
            int statusBarHeight = 0;
            // Looks up the platform status bar height; when the resource is missing getIdentifier
            // returns 0 and the height stays 0.
            int resId = this.context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            }
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // getDimension returns pixels as a float and the cast truncates, e.g. 150.75 becomes
            // 150.
            int tabHeight = (int) (activity.getResources().getDimension(R.dimen.mainpage_tab_height));
            int tabsHeight = (int) (activity.getResources().getDimension(R.dimen.tabs_height));
            int actionBarHeight = MixerBoxUtils.getActionBarHeight(activity);
            int screenHeight = MixerBoxUtils.getScreenHeight(activity);
            // Pager height is the screen height minus the tabs, action bar, main tab and status
            // bar heights; e.g. 1920 - 144 - 168 - 150 - 72 gives 1386 pixels.
            layoutParams.height = screenHeight - tabsHeight - actionBarHeight - tabHeight - statusBarHeight;
            viewPager.setLayoutParams(layoutParams);

            // Hot ranking RecyclerView
            hotRecycler = new RecyclerView(activity);
            hotRecycler.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            hotAdapter = new MixedGridAdapter(context, 1, hotItems);
            hotRecycler.setAdapter(hotAdapter);
            LinearLayoutManager hotLayoutManager = new LinearLayoutManager(context);
            hotLayoutManager.setOrientation(RecyclerView.VERTICAL);
            hotRecycler.setLayoutManager(hotLayoutManager);

            // New ranking RecyclerView
            newRecycler = new RecyclerView(activity);
            newRecycler.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            newAdapter = new MixedGridAdapter(context, 1, newItems);
            newRecycler.setAdapter(newAdapter);
            LinearLayoutManager newLayoutManager = new LinearLayoutManager(context);
            newLayoutManager.setOrientation(RecyclerView.VERTICAL);
            newRecycler.setLayoutManager(newLayoutManager);

            // Personal ranking RecyclerView
            personalRecycler = new RecyclerView(activity);
            // Unlike the other two pages, this one fills its parent in both directions instead of
            // wrapping its height.
            personalRecycler.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            personalAdapter = new MixedGridAdapter(context, 1, personalItems);
            personalRecycler.setAdapter(personalAdapter);
            LinearLayoutManager personalLayoutManager = new LinearLayoutManager(context);
            personalLayoutManager.setOrientation(RecyclerView.VERTICAL);
            personalRecycler.setLayoutManager(personalLayoutManager);
        }

        @Override
        public final int getCount() {
            // Page count follows the enum, so a new LeaderboardPage value also needs a view in
            // instantiateItem and a title in getPageTitle.
            return LeaderboardPage.values().length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key object, so identity is enough.
            return object == view;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()) {
                view = hotRecycler;
            } else if (position == LeaderboardPage.LEADERBOARD_PAGE_NEW.ordinal()) {
                view = newRecycler;
            } else if (position == LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal()) {
                view = personalRecycler;
            }
            // destroyItem detaches the recycler before the pager asks for that position again, so
            // the same instance can be re-added.
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // An unknown position keeps the empty title.
            String title = "";
            if (position == LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()) {
                title = context.getString(R.string.popular_ranking);
            } else if (position == LeaderboardPage.LEADERBOARD_PAGE_NEW.ordinal()) {
                title = context.getString(R.string.new_ranking);
            } else if (position == LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal()) {
                title = context.getString(R.string.personal_ranking);
            }
            return MixerBoxUtils.createSpacedSpannable(title);
        }
    }
}
