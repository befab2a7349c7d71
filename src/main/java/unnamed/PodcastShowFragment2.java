/*
 * Shows one podcast's page with a header and up to five tabs. onCreateView inflates the views,
 * then requests the show page for podcastId with the first ten episodes, sending the id as id or,
 * when idType is ITUNES_ID, as itunesId. The success callback copies the response into this
 * fragment's fields and works out sponsor, pinned, saved and followed state. It then fills
 * feedItems, passes the episodes to a task run on the UI thread and logs a page impression.
 * PodcastPagerAdapter reads those same fields when it counts and builds tabs, so what it shows
 * depends on whether the response has been stored yet. The setters supply values before the view
 * is created.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastShowFragment2 extends Fragment {
    public JSONObject showJson;
    public View rootView;
    /**
     * Show id taken from the response's mbId, or set together with podcastId by setPodcastId; it
     * keys the saved and followed lookups, the tracking events and the feed tabs.
     */
    public String mbId;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public ImageView podcastImageView;
    public TextView titleView;
    public TextView publisherView;
    public TextView tagView;
    public View followButton;
    public View shareButton;
    public View sponsorButton;
    /**
     * Becomes true when pageChannelId is listed in the cached "usersponsorpagechannelids" array,
     * and is passed to the feed tabs and the feed divider as isMeTopFans; nothing here sets it
     * back to false.
     */
    public boolean isUserSponsor = false;
    public TextView episodeCountView;
    public TextView followerCountView;
    public TextView listeningCountView;
    public int downloadedCount;
    public int subscriberCount;
    public int episodeCount;
    /**
     * When non-empty it is prepended to description and also becomes the first row of the home
     * tab.
     */
    public String editorPreface;
    /**
     * Related shows from the response; null when the key is missing, which leaves out the
     * recommendation section.
     */
    public JSONArray relatedPodcasts;
    /**
     * Feed posts from the response; a non-empty array opens the feed section on the home tab,
     * where only the first post is shown.
     */
    public JSONArray pageFeeds;
    public String title;
    public String publisher;
    public String imageUrl;
    public JSONArray tags;
    public String description;
    public JSONObject imageSliderJson;
    /**
     * Raw id from the "id" argument or setPodcastId; sent as the id or the itunesId query value
     * depending on idType.
     */
    public String podcastId;
    /**
     * Forwarded to the episodes tab as shouldRefresh when that tab is first built.
     */
    public boolean pendingReload = false;
    /**
     * Reported as redirectFrom in every impression event and passed on to the episodes tab.
     */
    public String redirectFrom = "showPage";
    /**
     * Empty string when the response has none; an empty value skips the sponsor lookup and limits
     * the pager to three tabs.
     */
    public String pageChannelId;
    /**
     * Empty string when absent; with a page channel present, an empty value leaves out the fifth
     * tab.
     */
    public String membershipUrl;
    /**
     * Forwarded to the episodes tab as pendingGuid, but only when non-empty.
     */
    public String sourceName;
    /**
     * Forwarded to the episodes tab as playEpisodeId, but only when non-empty.
     */
    public String sourceTag;
    public boolean isRefreshing = false;
    /**
     * Ordinal of PodcastShowFragment.PodcastSourceType; ITUNES_ID changes the query parameter and
     * makes the episodes tab use mbId instead of podcastId.
     */
    public int idType = PodcastShowFragment.PodcastSourceType.MB_ID.ordinal();
    /**
     * Forwarded to the episodes tab as pendingKey.
     */
    public String feedFilter;
    public static final int VERSION_CODE = 0;
    /**
     * Passed to the episodes tab's setDelaySeconds, but only when non-empty.
     */
    public String pendingTag;
    /**
     * Forwarded to the episodes tab as autoPlayEnabled.
     */
    public boolean needsRefresh = false;
    /**
     * Set when the host activity's pinned channel ids contain pageChannelId; it adds the pinned
     * post and opens the feed section on the home tab even when there are no page feeds.
     */
    public boolean isPinned = false;
    /**
     * Together with isSaved, decides whether the kept episodes lead the home tab or follow the
     * other sections.
     */
    public boolean isFollowed = false;
    public boolean isSaved = false;
    /**
     * Episodes from the last response that had an items array, at most ten; the home tab takes its
     * episode rows from here.
     */
    public final ArrayList<ListItem> feedItems = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, podcastId keeps whatever setPodcastId stored.
        if (getArguments() != null) {
            podcastId = getArguments().getString("id");
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String idParamPath;
        this.rootView = inflater.inflate(R.layout.fragment_podcast_tab_info, container, false);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        this.progressBar = (ProgressBar) this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.podcastImageView = (ImageView) this.rootView.findViewById(R.id.iv_podcast);
        this.titleView = (TextView) this.rootView.findViewById(R.id.podcast_title);
        this.publisherView = (TextView) this.rootView.findViewById(R.id.podcast_publisher);
        this.tagView = (TextView) this.rootView.findViewById(R.id.podcast_tag);
        this.followButton = this.rootView.findViewById(R.id.btn_follow);
        this.shareButton = this.rootView.findViewById(R.id.btn_share);
        this.sponsorButton = this.rootView.findViewById(R.id.btn_sponsor);
        this.episodeCountView = (TextView) this.rootView.findViewById(R.id.episode_cnt);
        this.followerCountView = (TextView) this.rootView.findViewById(R.id.follower);
        this.listeningCountView = (TextView) this.rootView.findViewById(R.id.listening);
        String apiPathPrefix = MixerBoxApi.apiPathPrefix;
        // For podcastId "123" with the default MB_ID type, the request ends in
        // "&episodeSkip=0&episodeLimit=10&format=legacy&id=123".
        String apiPath = (MixerBoxApi.getApiUrl("GetPodcastShowPage") + "&episodeSkip=0&episodeLimit=10") + "&format=legacy";
        if (this.idType == PodcastShowFragment.PodcastSourceType.ITUNES_ID.ordinal()) {
            idParamPath = apiPath + "&itunesId=" + this.podcastId;
        } else {
            idParamPath = apiPath + "&id=" + this.podcastId;
        }
        String apiPathWithId = idParamPath;
        // Shown while the request runs; the failure path hides it again on the UI thread.
        this.progressBar.setVisibility(View.VISIBLE);
        MixerBoxApi.getIgnoringResult(apiPathWithId, new RequestCallbackBase(getActivity()) {
            @Override
            public final void failure(String str, Response response, Throwable th) {
                super.failure(str, response, th);
                runOnUIThread(new Runnable() {
                    @Override
                    public final void run() {
                        PodcastShowFragment2.this.progressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public final void success(String myResponse, Response response, Request request) {
                super.success(myResponse, response, request);
                // With a null response, parsing is skipped but the impression below is still
                // logged, using whatever mbId was set before.
                if (response != null) {
                    // Any exception during parsing is swallowed. The fields assigned before the
                    // failing line keep their new values, and the UI task is not posted.
                    try {
                        // Throws, and so ends parsing, when the body is not JSON or has no
                        // getPodcastShowPage object.
                        JSONObject item = new JSONObject(myResponse).getJSONObject("getPodcastShowPage");
                        PodcastShowFragment2.this.mbId = item.optString("mbId");
                        // The "" fallbacks keep these two non-null for the isEmpty checks below.
                        PodcastShowFragment2.this.membershipUrl = item.optString("membershipUrl", "");
                        PodcastShowFragment2.this.pageChannelId = item.optString("pageChannelId", "");
                        PodcastShowFragment2.this.title = item.optString("title");
                        PodcastShowFragment2.this.publisher = item.optString("publisher");
                        PodcastShowFragment2.this.imageUrl = item.optString("image_url");
                        PodcastShowFragment2.this.tags = item.optJSONArray("tags");
                        PodcastShowFragment2.this.description = item.optString("description");
                        PodcastShowFragment2.this.imageSliderJson = item.optJSONObject("imageSlider");
                        // Missing counts read as 0.
                        PodcastShowFragment2.this.downloadedCount = item.optInt("downloadedCount", 0);
                        PodcastShowFragment2.this.subscriberCount = item.optInt("subscriberCount", 0);
                        PodcastShowFragment2.this.episodeCount = item.optInt("episode_count", 0);
                        PodcastShowFragment2.this.editorPreface = item.optString("editorPreface");
                        if (!PodcastShowFragment2.this.editorPreface.isEmpty()) {
                            PodcastShowFragment2 podcastShowFragment2 = PodcastShowFragment2.this;
                            // For preface "Hi" and description "About", the About tab text becomes
                            // "Hi<br><br>About".
                            podcastShowFragment2.description = podcastShowFragment2.editorPreface + "<br><br>" + PodcastShowFragment2.this.description;
                        }
                        if (!PodcastShowFragment2.this.pageChannelId.isEmpty()) {
                            // Linear scan of the cached ids; the first match marks the user as a
                            // sponsor and stops the loop.
                            JSONArray userSponsorPageChannelIdsJsonArray = PreferenceCache.getJsonArray(PodcastShowFragment2.this.getActivity(), "usersponsorpagechannelids");
                            int N = userSponsorPageChannelIdsJsonArray.length();
                            for (int i = 0; i < N; i++) {
                                if (PodcastShowFragment2.this.pageChannelId.equals(userSponsorPageChannelIdsJsonArray.optString(i))) {
                                    PodcastShowFragment2.this.isUserSponsor = true;
                                    break;
                                }
                            }
                        }
                        PodcastShowFragment2.this.relatedPodcasts = item.optJSONArray("relatedPodcasts");
                        PodcastShowFragment2.this.pageFeeds = item.optJSONArray("pageFeeds");
                        // Casts the host activity to MainPage, so this fragment has to be hosted
                        // by one or the cast throws; the check runs even when pageChannelId is
                        // empty.
                        if (((MainPage) PodcastShowFragment2.this.getActivity()).pinnedChannelIds.contains(PodcastShowFragment2.this.pageChannelId)) {
                            PodcastShowFragment2.this.isPinned = true;
                        }
                        // Both lookups use the mbId from this response, so an ITUNES_ID request
                        // still checks the show's own id.
                        PodcastShowFragment2.this.isSaved = PodcastRepository.get(PodcastShowFragment2.this.getActivity()).isSaved(PodcastShowFragment2.this.mbId);
                        PodcastShowFragment2.this.isFollowed = PodcastRepository.get(PodcastShowFragment2.this.getActivity()).isFollowed(PodcastShowFragment2.this.mbId);
                        final JSONArray jsonArray = item.optJSONArray("items");
                        final ArrayList<ListItem> bodyItems = new ArrayList<>();
                        // Without an items array, feedItems keeps its earlier contents while an
                        // empty list goes to the UI task.
                        if (jsonArray != null) {
                            int n = jsonArray.length();
                            // Only the first ten episodes are kept
                            for (int i = 0; i < n && i != 10; i++) {
                                JSONObject body = jsonArray.getJSONObject(i);
                                // Each episode is built against the host MainPage.
                                bodyItems.add(PodcastEpisode.fromJson((MainPage) PodcastShowFragment2.this.getActivity(), body));
                            }
                            // Episodes replace the kept list, so a second successful response
                            // leaves only its own episodes.
                            PodcastShowFragment2.this.feedItems.clear();
                            PodcastShowFragment2.this.feedItems.addAll(bodyItems);
                        }
                        // The task receives the fresh bodyItems, not feedItems.
                        runOnUIThread(new ExecutorTask(23, PodcastShowFragment2.this, bodyItems));
                    } catch (Exception e) {
                    }
                }
                // Runs after every successful callback, whether or not parsing worked; failures
                // while tracking are ignored.
                try {
                    JSONObject impressionObj = new JSONObject();
                    impressionObj.put("page", "PodcastPage");
                    impressionObj.put("podcastId", PodcastShowFragment2.this.mbId);
                    impressionObj.put("mbId", PodcastShowFragment2.this.mbId);
                    impressionObj.put("redirectFrom", PodcastShowFragment2.this.redirectFrom);
                    impressionObj.put("type", "sub_tab");
                    MixerBoxUtils.trackEvent(PodcastShowFragment2.this.getActivity(), "PageImpression", impressionObj);
                } catch (Exception ignored) {
                }
            }
        });
        // Unselected tabs use the theme's subtitle color; the selected tab and the indicator are
        // blue.
        this.tabLayout.setTabTextColors(ThemeManager.getSubtitleColor(getActivity()), getActivity().getResources().getColor(R.color.blue));
        this.tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.blue));
        this.tabLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        // Only selection changes are tracked; unselect and reselect do nothing.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                try {
                    JSONObject impressionObj = new JSONObject();
                    impressionObj.put("page", "PodcastPage");
                    impressionObj.put("podcastId", PodcastShowFragment2.this.mbId);
                    impressionObj.put("mbId", PodcastShowFragment2.this.mbId);
                    impressionObj.put("redirectFrom", PodcastShowFragment2.this.redirectFrom);
                    int tabIndex = tab.getPosition();
                    String subTabName = "";
                    // Positions follow the same order as getPageTitle, and any other position
                    // reports an empty subTabName.
                    if (tabIndex == 0) {
                        subTabName = "Home";
                    } else if (tabIndex == 1) {
                        subTabName = "AllEpisodes";
                    } else if (tabIndex == 2) {
                        subTabName = "Info";
                    } else if (tabIndex == 3) {
                        subTabName = "Feed";
                    } else if (tabIndex == 4) {
                        subTabName = "Sponsors";
                    }
                    impressionObj.put("subTabName", subTabName);
                    MixerBoxUtils.trackEvent(PodcastShowFragment2.this.getActivity(), "SubTabImpression", impressionObj);
                } catch (Exception ignored) {
                }
            }
        });
        return this.rootView;
    }

    /**
     * Inner class, so it reads the outer fragment's response fields each time it counts or builds
     * tabs. Each tab fragment is built on first request and cached in a field, and the home and
     * About tabs are rebuilt while their item lists are empty.
     */
    public final class PodcastPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Passed to the episodes tab as pendingItems.
         */
        public List<ListItem> pageItems = new ArrayList<>();
        public SectionFragment homeFragment;
        public PodcastShowFragment episodesFragment;
        public SectionFragment aboutFragment;
        public InfoFragment sponsorsFragment;
        public InfoFragment feedFragment;
        /**
         * The host activity, used for tab titles and for building items.
         */
        public final Context context;

        public PodcastPagerAdapter(FragmentManager fm, FragmentActivity activity, ArrayList<ListItem> pageData) {
            super(fm);
            this.context = activity;
            this.pageItems = pageData;
        }

        // The feed tab needs a page channel, the sponsors tab also a membership URL
        @Override
        public final int getCount() {
            // For pageChannelId "c1" and an empty membershipUrl the count is 4, so position 4
            // (Sponsors) is never requested.
            if (TextUtils.isEmpty(PodcastShowFragment2.this.pageChannelId)) {
                return 3;
            }
            if (TextUtils.isEmpty(PodcastShowFragment2.this.membershipUrl)) {
                return 4;
            }
            return 5;
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return this.context.getResources().getString(R.string.home);
                case 1:
                    return this.context.getResources().getString(R.string.all_episodes);
                case 2:
                    return this.context.getResources().getString(R.string.about_tab_name);
                case 3:
                    return this.context.getResources().getString(R.string.tab_social_feed);
                case 4:
                    return this.context.getResources().getString(R.string.sub_tab_sponsors);
                default:
                    // Positions past 4 fall back to the base adapter's title.
                    return super.getPageTitle(position);
            }
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // An empty item list counts as unbuilt, so a home tab built before usable data
                    // arrived is built again on a later call. Once it has items it is reused, even
                    // if the fields change.
                    if (homeFragment == null || homeFragment.items.size() == 0) {
                        homeFragment = SectionFragment.newInstance(false);
                        homeFragment.hasHeader = true;
                        ArrayList<ListItem> items = new ArrayList<>();
                        try {
                            // The editor preface, when present, becomes the first row.
                            if (!TextUtils.isEmpty(PodcastShowFragment2.this.editorPreface)) {
                                JSONObject prefaceJson = new JSONObject();
                                prefaceJson.put("mainText", PodcastShowFragment2.this.editorPreface);
                                items.add(new TextListItem(prefaceJson, PodcastShowFragment2.this.getActivity()));
                            }
                            Context context = this.context;
                            boolean isFollowed = PodcastShowFragment2.this.isFollowed;
                            ArrayList<ListItem> arrayList = feedItems;
                            // When the show is neither followed nor saved, the first two episodes
                            // lead the page under a latest-episodes divider; with fewer than two
                            // kept, the divider stands alone.
                            if (!(isFollowed || PodcastShowFragment2.this.isSaved)) {
                                items.add(new DividerItem(this.context, this.context.getResources().getString(R.string.latest_episodes)));
                                if (arrayList.size() >= 2) {
                                    items.addAll(arrayList.subList(0, 2));
                                }
                            }
                            // The image slider comes next, when the response had one.
                            JSONObject jSONObject = PodcastShowFragment2.this.imageSliderJson;
                            if (jSONObject != null) {
                                items.add(new ImageSliderItem(jSONObject, context));
                            }
                            // The feed divider, pinned post, first feed post, recommendations and
                            // trailing episodes all sit inside this branch. With no page feeds and
                            // no pin, the home tab therefore ends after the slider.
                            if ((PodcastShowFragment2.this.pageFeeds != null && PodcastShowFragment2.this.pageFeeds.length() > 0) || PodcastShowFragment2.this.isPinned) {
                                items.add(buildFeedDivider(PodcastShowFragment2.this.pageFeeds, PodcastShowFragment2.this.isUserSponsor, true, true));
                                if (PodcastShowFragment2.this.isPinned) {
                                    // The pinned post is built for pageChannelId with the
                                    // PODCAST_SHOW_PAGE_POST_ITEM type ordinal.
                                    items.add(new FeedPostFragment((MainPage) context, PodcastShowFragment2.this.pageChannelId, ItemAdapter.ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()));
                                }
                                if (PodcastShowFragment2.this.pageFeeds != null && PodcastShowFragment2.this.pageFeeds.length() > 0) {
                                    // Only the first feed post is shown, and its JSON is changed
                                    // in place with the flags and ids the post row uses.
                                    JSONObject articleData = PodcastShowFragment2.this.pageFeeds.getJSONObject(0);
                                    try {
                                        articleData.put("showPostBottomLayout", true);
                                        articleData.put("mbId", PodcastShowFragment2.this.mbId);
                                        articleData.put("channelId", PodcastShowFragment2.this.pageChannelId);
                                        articleData.put("isMeTopFans", PodcastShowFragment2.this.isUserSponsor);
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                    }
                                    // The factory may return null, in which case no post row is
                                    // added.
                                    SocialFeedItem relatedPodcast = RelatedPostFactory.create((MainPage) context, articleData);
                                    if (relatedPodcast != null) {
                                        items.add(relatedPodcast);
                                    }
                                }
                                if (PodcastShowFragment2.this.relatedPodcasts != null) {
                                    // buildRecommendSection returns null when no related show
                                    // passes its filter.
                                    items.add(buildRecommendSection(context, PodcastShowFragment2.this.relatedPodcasts));
                                }
                                boolean isFollowed2 = PodcastShowFragment2.this.isFollowed;
                                boolean isSaved = PodcastShowFragment2.this.isSaved;
                                // When the show is followed or saved, all kept episodes (up to
                                // ten) go last under a divider. Otherwise episodes 2 to 9 follow
                                // only when at least ten were kept; with seven kept, just the
                                // first two from above appear.
                                if (isFollowed2 || isSaved) {
                                    items.add(new DividerItem(context, context.getResources().getString(R.string.latest_episodes)));
                                    items.addAll(arrayList);
                                } else if (arrayList.size() >= 10) {
                                    items.addAll(arrayList.subList(2, 10));
                                }
                            }
                        } catch (Exception exception) {
                        }
                        homeFragment.items = items;
                        homeFragment.dataReady = true;
                    }
                    return homeFragment;
                case 1:
                    // Built once; later changes to these fields do not reach an existing episodes
                    // tab.
                    if (episodesFragment == null) {
                        episodesFragment = new PodcastShowFragment();
                        String ID = PodcastShowFragment2.this.podcastId;
                        // With an ITUNES_ID source the show's mbId is used, which is null until
                        // the response has been stored or setPodcastId has been called.
                        if (PodcastShowFragment2.this.idType == PodcastShowFragment.PodcastSourceType.ITUNES_ID.ordinal()) {
                            ID = PodcastShowFragment2.this.mbId;
                        }
                        episodesFragment.podcastId = ID;
                        episodesFragment.pendingItems = this.pageItems;
                        episodesFragment.redirectFrom = PodcastShowFragment2.this.redirectFrom;
                        episodesFragment.sourceType = PodcastShowFragment2.this.idType;
                        episodesFragment.showBanner = false;
                        episodesFragment.shouldRefresh = PodcastShowFragment2.this.pendingReload;
                        episodesFragment.autoPlayEnabled = PodcastShowFragment2.this.needsRefresh;
                        episodesFragment.isPaused = false;
                        episodesFragment.isCompact = true;
                        episodesFragment.pendingKey = PodcastShowFragment2.this.feedFilter;
                        episodesFragment.mbShowId = ID;
                        if (!TextUtils.isEmpty(PodcastShowFragment2.this.sourceName)) {
                            episodesFragment.pendingGuid = PodcastShowFragment2.this.sourceName;
                        }
                        if (!TextUtils.isEmpty(PodcastShowFragment2.this.sourceTag)) {
                            episodesFragment.playEpisodeId = PodcastShowFragment2.this.sourceTag;
                        }
                        if (!TextUtils.isEmpty(PodcastShowFragment2.this.pendingTag)) {
                            episodesFragment.setDelaySeconds(PodcastShowFragment2.this.pendingTag);
                        }
                    }
                    return episodesFragment;
                case 2:
                    // Shows description as one text row, including any editor preface the success
                    // callback prepended.
                    if (aboutFragment == null || aboutFragment.items.size() == 0) {
                        aboutFragment = SectionFragment.newInstance(false);
                        ArrayList<ListItem> items = new ArrayList<>();
                        try {
                            JSONObject itemJson = new JSONObject();
                            itemJson.put("mainText", PodcastShowFragment2.this.description);
                            items.add(new TextListItem(itemJson, PodcastShowFragment2.this.getActivity()));
                        } catch (Exception ignored) {
                        }
                        aboutFragment.items = items;
                        aboutFragment.dataReady = true;
                    }
                    return aboutFragment;
                case 3:
                    // The feed and sponsors tabs are the same fragment type with the same
                    // settings, except that the sponsors tab also sets showFooter.
                    if (feedFragment == null) {
                        feedFragment = new InfoFragment();
                        feedFragment.mbId = PodcastShowFragment2.this.mbId;
                        feedFragment.channelId = PodcastShowFragment2.this.pageChannelId;
                        feedFragment.isMeTopFans = PodcastShowFragment2.this.isUserSponsor;
                        feedFragment.showDetails = true;
                    }
                    return feedFragment;
                case 4:
                    if (sponsorsFragment == null) {
                        sponsorsFragment = new InfoFragment();
                        sponsorsFragment.mbId = PodcastShowFragment2.this.mbId;
                        sponsorsFragment.channelId = PodcastShowFragment2.this.pageChannelId;
                        sponsorsFragment.isMeTopFans = PodcastShowFragment2.this.isUserSponsor;
                        sponsorsFragment.showDetails = true;
                        sponsorsFragment.showFooter = true;
                    }
                    return sponsorsFragment;
                default:
                    return null;
            }
        }

        /**
         * Keeps related shows that have a non-empty mbId and that the user does not follow, marks
         * each with from "recommend" (changing the incoming objects) and wraps them in a titled
         * RecommendItem2. Returns null when nothing is left or on any exception, which is sent to
         * crash reporting.
         */
        public static RecommendItem2 buildRecommendSection(Context context, JSONArray incomingArray) {
            try {
                String uuidKey;
                JSONArray listItemsJsonArray = new JSONArray();
                for (int i = 0; i < incomingArray.length(); ++i) {
                    JSONObject recommendationObj = incomingArray.getJSONObject(i);
                    // Entries without an mbId are dropped, and every entry is dropped when context
                    // is not a MainPage.
                    if (!recommendationObj.optString("mbId").isEmpty()) {
                        uuidKey = recommendationObj.optString("mbId");
                        // Podcasts the user already follows are not recommended
                        if (context instanceof MainPage && !PodcastRepository.get(context).isFollowed(uuidKey)) {
                            recommendationObj.put("from", "recommend");
                            listItemsJsonArray.put(recommendationObj);
                        }
                    }
                }
                if (listItemsJsonArray.length() > 0) {
                    JSONObject recommendJsonObj = new JSONObject();
                    recommendJsonObj.put("items", listItemsJsonArray);
                    recommendJsonObj.put("title", context.getResources().getString(R.string.may_also_like));
                    recommendJsonObj.put("smallTitlePadding", true);
                    return new RecommendItem2(recommendJsonObj, context);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }

        /**
         * Builds a divider titled with the show feed string that is not drawn, since showDivider
         * is false. Only when pageFeeds has entries does it carry a "more" link, whose local_api
         * action calls setPodcastFeedPage with this show's mbId, its channel id and the isMe flag.
         */
        public final DividerItem buildFeedDivider(JSONArray pageFeeds, boolean isMe, boolean showFullPost, boolean forceFullLinks) {
            JSONObject dividerJson = new JSONObject();
            try {
                dividerJson.put("type", "divider");
                dividerJson.put("title", PodcastShowFragment2.this.getActivity().getResources().getString(R.string.podcast_show_feed));
                if (pageFeeds != null && pageFeeds.length() > 0) {
                    JSONObject apiInfo = new JSONObject();
                    apiInfo.put("type", "button");
                    apiInfo.put("action", "local_api");
                    JSONObject apiInfoParams = new JSONObject();
                    apiInfoParams.put("funcName", "setPodcastFeedPage");
                    apiInfoParams.put("mbId", PodcastShowFragment2.this.mbId);
                    apiInfoParams.put("channelId", PodcastShowFragment2.this.pageChannelId);
                    apiInfoParams.put("isMeTopFans", isMe);
                    apiInfo.put("apiInfo", apiInfoParams);
                    JSONObject more = new JSONObject();
                    more.put("text", PodcastShowFragment2.this.getActivity().getResources().getString(R.string.more));
                    more.put("link", apiInfo);
                    dividerJson.put("more", more);
                }
            } catch (JSONException jException) {
                jException.printStackTrace();
            }
            DividerItem dividerItem = new DividerItem(dividerJson, PodcastShowFragment2.this.getActivity());
            dividerItem.showDivider = false;
            return dividerItem;
        }
    }

    /**
     * Sets both ids, so tracking and the saved and followed checks have an id before any response
     * arrives.
     */
    public final void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
        this.mbId = podcastId;
    }

    /**
     * Resets the value that is later forwarded to the episodes tab as shouldRefresh.
     */
    public final void clearPendingReload(boolean val) {
        this.pendingReload = false;
    }

    public final void setRedirectFrom(String from) {
        this.redirectFrom = from;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Resets the value that is later forwarded to the episodes tab as autoPlayEnabled.
     */
    public final void clearNeedsRefresh() {
        this.needsRefresh = false;
    }

    /**
     * Takes a PodcastSourceType ordinal, and changes the request only if called before
     * onCreateView.
     */
    public final void setIdType(int type) {
        this.idType = type;
    }
}
