/*
 * Shows recommendations in a swipeable pager of up to three prebuilt pages: recommended music,
 * recently played history and genre picks, each with its own ListView and ItemAdapter.
 * onCreateView builds the pages, filters play history against songs, reads the genre title from
 * the cached "clickedgenre" preference, and sets hasMusic and hasGenre so the pager drops empty
 * tabs. It then shows the music page's progress bar and calls loadPageData(0). loadPageData builds
 * a request URL from cached recommendations or the genre, and its callback appends parsed items to
 * musicItems or genreItems and posts a UI task. Lifecycle methods lock the activity's scroll
 * handler while this fragment is shown and unlock it when hidden or paused.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends Fragment {

    /**
     * MUSIC is the first constant, so this is page 0.
     */
    public static final int INITIAL_PAGE = RecommendTab.MUSIC.ordinal();

    public enum RecommendTab {
        MUSIC, HISTORY, GENRE
    }

    public MainPage mainPage;
    public View rootView;
    public MyPageViewModel viewModel;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View musicPageView;
    public View historyPageView;
    public View genrePageView;
    public ListView musicListView;
    public ListView historyListView;
    public ListView genreListView;
    public ArrayList<ListItem> musicItems;
    public ArrayList<ListItem> historyItems;
    public ArrayList<ListItem> genreItems;
    public ItemAdapter musicAdapter;
    public ItemAdapter historyAdapter;
    public ItemAdapter genreAdapter;
    public ArrayList<SongItem> songs;
    public boolean isLoading = true;
    /**
     * Despite the name, this becomes false when the filtered history list is empty, and the pager
     * then drops the history tab.
     */
    public boolean hasMusic = true;
    /**
     * Becomes false when no genre title can be read from the "clickedgenre" preference, which
     * drops the genre tab.
     */
    public boolean hasGenre = true;
    public int currentPage = INITIAL_PAGE;
    public TextView emptyText;
    public boolean isActive = true;
    /**
     * Copied into the playlistId of every song item in the history, music and genre lists; nothing
     * in this class assigns it.
     */
    public String sessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host activity is a MainPage; any other host throws ClassCastException here.
        mainPage = (MainPage) getActivity();
        // Scoped to the activity, so this ViewModel instance is shared with other fragments of the
        // same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int actionBarSize = MixerBoxUtils.getActionBarHeight(mainPage);
        int mainPageTabSize = (int) mainPage.getResources().getDimension(R.dimen.mainpage_tab_height);
        rootView = inflater.inflate(R.layout.fragment_add_song_recommend, container, false);
        // The cast relies on inflation against a FrameLayout container, which supplies FrameLayout
        // params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // Top and bottom margins keep the content between the action bar and the main page tab
        // bar.
        params.setMargins(0, actionBarSize, 0, mainPageTabSize);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        // The empty text is shown only when songs is missing or has no entries.
        if (songs == null || songs.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        LinearLayout searchBtn = (LinearLayout) rootView.findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(new ClickListener(this, 24));

        // Pages are inflated without a parent because the pager adapter adds and removes them
        // itself.
        musicPageView = inflater.inflate(R.layout.layout_recommend_pager, null);
        TextView title = musicPageView.findViewById(R.id.pager_title);
        title.setText(getResources().getString(R.string.recommended));

        historyPageView = inflater.inflate(R.layout.layout_recommend_pager, null);
        TextView titleHistory = historyPageView.findViewById(R.id.pager_title);
        titleHistory.setText(getResources().getString(R.string.recently_played));

        genrePageView = inflater.inflate(R.layout.layout_recommend_pager, null);
        // The preference holds ';'-separated entries whose last entry is read as "category,title";
        // e.g. "a,Rock;b,Jazz" gives title "Jazz". An empty preference splits to one empty entry,
        // so the title stays "" and hasGenre becomes false.
        String clickedGenre = PreferenceCache.getString(mainPage, "clickedgenre", "");
        String [] params1 = clickedGenre.split(";");
        String genreTitle = "";
        if(params1.length - 1 >= 0 && params1[params1.length - 1].split(",").length >= 2) {
            genreTitle = params1[params1.length - 1].split(",")[1];
        }
        if(genreTitle.equals("")) {
            hasGenre = false;
        }
        TextView titleGenre = genrePageView.findViewById(R.id.pager_title);
        // The title is formatted even when the genre is empty, though the genre page is then not
        // reachable.
        titleGenre.setText(String.format(getResources().getString(R.string.genre_music_for_you), genreTitle));

        musicItems = new ArrayList<>();

        if (songs != null) {
            ArrayList<ListItem> allHistorys = MixerBoxUtils.getPlayHistorySongs(mainPage);
            historyItems = new ArrayList<>();
            // Leave out history songs that are already in the song list
            for (ListItem listItem : allHistorys) {
                boolean add = true;
                // Only song items are compared against songs by youtubeId; any other list item is
                // always kept.
                if (listItem instanceof SongListItem) {
                    SongItem song = (((SongListItem) listItem).getSongItem());
                    for (SongItem item : songs) {
                        if (song.youtubeId.equals(item.youtubeId)) {
                            add = false;
                            break;
                        }
                    }
                }
                if (add) {
                    historyItems.add(listItem);
                }
            }
        } else {
            // With no songs to compare against, the whole play history is used.
            historyItems = MixerBoxUtils.getPlayHistorySongs(mainPage);
        }
        // Marks every history song with the session id, the "History" type and recommend mode,
        // keeping original titles.
        for (ListItem item : historyItems) {
            if (item instanceof SongListItem) {
                SongListItem songListItem = (SongListItem) item;
                songListItem.playlistId = sessionId;
                songListItem.withOriginalTitle = true;
                songListItem.type = "History";
                songListItem.recommendMode = true;
            }
        }
        if (historyItems.size() == 0) {
            hasMusic = false;
        }

        genreItems = new ArrayList<>();
        // Uses the ViewModel's current fragment name as the adapters' tag, falling back to this
        // class's name when that name is empty.
        String fragmentTag = !viewModel.getCurrentFragmentName().isEmpty() ? viewModel.getCurrentFragmentName() : getClass().getName();
        musicAdapter = new ItemAdapter(fragmentTag);
        historyAdapter = new ItemAdapter(fragmentTag);
        genreAdapter = new ItemAdapter(fragmentTag);

        musicListView = musicPageView.findViewById(R.id.listview);
        musicListView.setAdapter(musicAdapter);
        musicListView.setOnItemClickListener(new FragmentItemClickListener(this, 0));
        musicAdapter.setItems(musicItems);

        historyListView = historyPageView.findViewById(R.id.listview);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new ReactionItemClickListener(this, 2));
        historyAdapter.setItems(historyItems);

        genreListView = genrePageView.findViewById(R.id.listview);
        genreListView.setAdapter(genreAdapter);
        genreListView.setOnItemClickListener(new ItemClickHandler(this, 1));
        genreAdapter.setItems(genreItems);

        PagerAdapter pagerAdapter = new RecommendPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Passing true makes the tabs refresh whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Side padding with clipping off lets the neighbouring pages show at the edges; padding
        // and page margin are in pixels.
        viewPager.setPadding(50, 0, 50, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(25);

        // Starts on the music page with its progress bar visible while the first request for
        // recommended items runs.
        currentPage = 0;
        isActive = false;
        musicPageView.findViewById(app.draritra.R.id.progress_bar).setVisibility(View.VISIBLE);
        loadPageData(0);

        TextView musicPageTitle = musicPageView.findViewById(R.id.pager_title);
        musicPageTitle.setText(getResources().getString(R.string.recommended));

        TextView musicPageTitleText = musicPageView.findViewById(R.id.pager_title);
        // The music page title is set and coloured from the theme, the same as the other page
        // titles below.
        musicPageTitleText.setTextColor(ThemeManager.getTitleColor(mainPage));

        emptyText.setTextColor(ThemeManager.getTitleColor(mainPage));

        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));

        TextView historyPageTitleText = historyPageView.findViewById(R.id.pager_title);
        historyPageTitleText.setTextColor(ThemeManager.getTitleColor(mainPage));

        TextView genrePageTitleText = genrePageView.findViewById(R.id.pager_title);
        genrePageTitleText.setTextColor(ThemeManager.getTitleColor(mainPage));


        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);

        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            // Unlocks the scroll handler while hidden; when shown again it locks it and resets the
            // layout. The toolbar is updated in both cases.
            if (hide) activity.scrollHandler.locked = false;
            else {
                activity.scrollHandler.locked = true;
                activity.scrollHandler.resetLayout();
            }
        }
        mainPage.updateToolbar();
    }

    @Override
    public void onPause() {
        super.onPause();
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            // Unlocks scrolling while paused; onResume locks it again.
            activity.scrollHandler.locked = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainPage activity = (MainPage) getActivity();
        if (activity != null) {
            activity.scrollHandler.locked = true;
            activity.scrollHandler.resetLayout();
        }
        isVisible();
        mainPage.updateToolbar();
    }

    public final void loadPageData(final int pageType) {
        // The all-null URL is kept for any page type other than 0 and 2.
        String url = MixerBoxApi.getRecommendItemsUrl(null, null, null);
        if (pageType == 0) {
            JSONArray recommendMusicItems = PreferenceCache.getJsonArray(mainPage, "recommendmusicjson");
            String artistItems = "";
            String musicItems = "";
            // Joins up to the first 10 cached ids with commas, e.g. ids "a" and "b" give "a,b". An
            // entry that fails to parse is skipped and joining continues.
            for (int i = 0; i < Math.min(10, recommendMusicItems.length()); i++) {
                try {
                    JSONObject musicItem = recommendMusicItems.getJSONObject(i);
                    String musicId = musicItem.getString("id");
                    if (!musicItems.equals("")) musicItems += ",";
                    musicItems += musicId;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JSONArray recommendArtistItems = PreferenceCache.getJsonArray(mainPage, "recommendartistsjson");
            for (int i = 0; i < Math.min(10, recommendArtistItems.length()); i++) {
                try {
                    JSONObject artistItem = recommendArtistItems.getJSONObject(i);
                    String artistId = "";
                    // Artists whose id is missing or null are sent by name instead.
                    if (artistItem.isNull("id")) {
                        artistId = artistItem.getString("name");
                    } else {
                        artistId = artistItem.getString("id");
                    }
                    if (!artistItems.equals("")) artistItems += ",";
                    artistItems += artistId;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            url = MixerBoxApi.getRecommendItemsUrl(musicItems, artistItems, null);
        } else if (pageType == 2){
            String clickedGenre = PreferenceCache.getString(mainPage, "clickedgenre", "");
            String [] params1 = clickedGenre.split(";");
            String categoryGenre = "";
            // The category is the first field of the last entry, e.g. "b" from "a,Rock;b,Jazz".
            if (params1.length - 1 >= 0 && params1[params1.length - 1].split(",").length >= 2) {
                categoryGenre = params1[params1.length - 1].split(",")[0];
            }
            url = MixerBoxApi.getRecommendItemsUrl(null, null, categoryGenre);
        }
        RequestCallbackBase callback = new RequestCallbackBase(getActivity()) {
            @Override
            public void success(String response, Response response2, Request request) {
                try {
                    // Expects items under "getRecommendItems"; any JSON error is only printed and
                    // no UI task is posted.
                    JSONObject responseData = (new JSONObject(response)).getJSONObject("getRecommendItems");
                    JSONArray items = responseData.getJSONArray("items");
                    // Items are appended to the lists already given to the adapters; those lists
                    // are not cleared here.
                    for(int i=0;i<items.length();i++){
                        JSONObject item = items.getJSONObject(i);
                        if (pageType == 0) {
                            MixerBoxUtils.parseAndAddItem(musicItems, item, mainPage, i, items.length() - i - 1);
                        } else if (pageType == 2) {
                            MixerBoxUtils.parseAndAddItem(genreItems, item, mainPage, i, items.length() - i - 1);
                        }
                    }
                    if(pageType == 0) {
                        // Marks every song in the music list as "Recommended", in recommend mode,
                        // without original titles.
                        for (ListItem item : musicItems) {
                            if (item instanceof SongListItem) {
                                SongListItem songListItem = (SongListItem) item;
                                songListItem.playlistId = sessionId;
                                songListItem.withOriginalTitle = false;
                                songListItem.type = "Recommended";
                                songListItem.recommendMode = true;
                            }
                        }
                        // UI updates are posted through runOnUIThread, with task code 2 for music
                        // and 25 for genre.
                        runOnUIThread(new HideProgressTask(this, 2));
                    } else if (pageType == 2) {
                        for (ListItem item : genreItems) {
                            if (item instanceof SongListItem) {
                                SongListItem songListItem = (SongListItem) item;
                                songListItem.playlistId = sessionId;
                                songListItem.withOriginalTitle = false;
                                songListItem.type = "Genre";
                                songListItem.recommendMode = true;
                            }
                        }
                        runOnUIThread(new FailureTask(this, 25));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        MixerBoxApi.getIgnoringResult(url, callback);
    }

    /**
     * Serves the three prebuilt page views, skipping any tab whose content is missing.
     */
    public final class RecommendPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Starts from the three tabs and removes one for each missing page, e.g. no history
            // but a genre gives 2.
            int numberOfTabs = RecommendTab.values().length;
            if(!hasMusic) numberOfTabs--;
            if(!hasGenre) numberOfTabs--;
            return numberOfTabs;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Position 0 is music, position 2 is genre, and position 1 is history unless history
            // is empty, in which case it shows the genre page. For example, with no history,
            // positions 0 and 1 give music and genre.
            View result = musicPageView;
            if(position == RecommendTab.HISTORY.ordinal()) {
                if(hasMusic) {
                    result = historyPageView;
                } else {
                    result = genrePageView;
                }
            } else if(position == RecommendTab.GENRE.ordinal()) {
                result = genrePageView;
            }
            // The same prebuilt view is added each time; destroyItem removes it so it can be added
            // again later.
            container.addView(result);
            return result;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // Pages are the views themselves, so identity comparison is enough.
            return view == object;
        }
    }
}
