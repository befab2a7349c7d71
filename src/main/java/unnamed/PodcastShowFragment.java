/*
 * Shows one podcast show as a list of rows: a header, an optional image slider and feed rows, then
 * the show's episodes, with paging for more episodes. onCreate reads the arguments, and
 * onCreateView builds the list view and adapter and calls loadShowPage; its GET callback passes
 * the JSON to parseShowPage through runOnUIThread. parseShowPage rebuilds items from scratch and
 * records paging progress in episodeOffset. It then clicks or scrolls to a requested episode,
 * chosen by position, episode id or guid. loadMoreEpisodes appends later pages the same way, and
 * EventBus events received between onStart and onStop patch single rows in place.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastShowFragment extends BaseListFragment {

    public static final int DEFAULT_INDEX = 0;
    public View rootView;
    public String podcastId;
    /**
     * Holds a PodcastSourceType ordinal. The default 0 is RSS_LINK, which makes loadShowPage post
     * an RSS link instead of querying by id.
     */
    public int sourceType = 0;
    public ArrayList<ListItem> items;
    public boolean isCompact = false;
    public JSONObject pageJson;
    public RelativeLayout progressBar;
    /**
     * Number of episodes already listed, used as the skip for the next page request. parseShowPage
     * sets it to -1 when the first response already reaches episode_count. A more-episodes row is
     * added only while the value is above 0.
     */
    public int episodeOffset = 0;
    /**
     * 1-based position among the episode rows to select. Only values above 0 act, so both the
     * default -1 and the 0 read from a missing argument mean none.
     */
    public int playEpisodeIndex = -1;
    /**
     * Episode to select. It is compared with the row's guid instead of its episode id when
     * sourceType is MB_GUID.
     */
    public String playEpisodeId = "";
    public ObservableListView listView;
    public String pageChannelId;
    public boolean showBanner = false;
    public MyPageViewModel viewModel;
    public boolean shouldRefresh = false;
    public boolean needsRefresh = false;
    /**
     * Kept so that onCreateView can attach it when it was set before the list view existed.
     */
    public PageScrollCallback scrollListener = null;
    public boolean isSubscribedChannel = false;
    public boolean autoPlayEnabled = true;
    public boolean hasLoaded = false;
    /** True while the show page is paused (left for another page or the background). */
    public boolean isPaused = false;
    public String pendingKey;
    /**
     * When not empty, loadShowPage and loadMoreEpisodes append these rows instead of requesting a
     * page.
     */
    public List<ListItem> pendingItems = new ArrayList<>();
    /**
     * Delay before the EpisodePush update task runs in parseShowPage. setDelaySeconds replaces it.
     */
    public long delayMillis = 10 * 1000;
    public String redirectFrom = "";
    public String mbShowId;
    public String title;
    public String membershipUrl;
    /**
     * Guid sent to requestGuidMapping after parsing. This happens only for MB_GUID sources, and
     * only when no requested episode was handled.
     */
    public String pendingGuid = "";

    /**
     * Only ordinals are stored and compared (RSS_LINK 0, ITUNES_ID 1, MB_ID 2, MB_GUID 3).
     * Reordering these constants changes what stored sourceType values and arguments mean.
     */
    public enum PodcastSourceType {
        RSS_LINK, ITUNES_ID, MB_ID, MB_GUID
    }

    /**
     * Counts PodcastEpisode rows from 1 and, at the row equal to playEpisodeIndex, posts
     * PlayEpisodeClickTask on the UI thread once. Example: for items [header, divider, episode,
     * episode], index 2 matches at i = 3. Nothing happens when the fragment is detached, when the
     * index is not above 0, or when no such episode exists.
     */
    public static void scrollToPlayEpisode(final PodcastShowFragment podcastShowFragment) {
        if (podcastShowFragment.getActivity() == null) {
            return;
        }
        // The first request asks for 10 episodes, so an offset below 11 (or -1) holds only while
        // no later page has been appended.
        if (podcastShowFragment.playEpisodeIndex > 0 && podcastShowFragment.episodeOffset < 11) {
            int current = 1;
            for (int i = 0; i < podcastShowFragment.items.size(); i++) {
                if (!(podcastShowFragment.items.get(i) instanceof PodcastEpisode)) {
                    continue;
                }
                if (current == podcastShowFragment.playEpisodeIndex) {
                    podcastShowFragment.getActivity().runOnUiThread(new PlayEpisodeClickTask(podcastShowFragment, 7));
                    return;
                }
                current++;
            }
        }
    }

    /**
     * Turns each JSON object in array into a PodcastEpisode and appends it to items. Each is
     * tagged with this show's ids, title and redirect source, plus the membership URL when one is
     * set. The offset then grows by the array length, for example 10 plus 10 gives 20, and a
     * more-episodes row with its divider hidden is appended whenever the result is above 0. A null
     * array changes nothing. An exception stops the loop silently and keeps the rows already
     * added.
     */
    public static void appendEpisodes(PodcastShowFragment podcastShowFragment, JSONArray array) {
        try {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    JSONObject episode = object;
                    episode.put("show_id", podcastShowFragment.podcastId);
                    episode.put("mb_show_id", podcastShowFragment.mbShowId);
                    episode.put("show_title", podcastShowFragment.title);
                    episode.put("download_enabled", true);
                    episode.put("isFromMb", true);
                    episode.put("redirectFrom", podcastShowFragment.redirectFrom);
                    if (!TextUtils.isEmpty(podcastShowFragment.membershipUrl))
                        episode.put("membershipUrl", podcastShowFragment.membershipUrl);
                    // getContext() is cast to MainPage, so the fragment must be attached to that
                    // activity.
                    podcastShowFragment.items.add(PodcastEpisode.fromJson((MainPage) podcastShowFragment.getContext(), episode));
                }
                podcastShowFragment.episodeOffset += array.length();
                if (podcastShowFragment.episodeOffset > 0) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("title", "more episodes");
                        MoreEpisodesItem moreEpisodesItem = new MoreEpisodesItem(podcastShowFragment.getContext(), object, false);
                        moreEpisodesItem.hideDivider();
                        podcastShowFragment.items.add(moreEpisodesItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Acts only when the page becomes visible. It refreshes the adapter, resumes each image slider
     * row, and hands items to the adapter again. A null items list stops right after the adapter
     * refresh.
     */
    private void refreshItems(boolean isRefresh) {
        if (!isRefresh) return;
        adapter.notifyDataSetChanged();
        if (items == null) {
            return;
        }
        for (ListItem item : items) {
            if (item instanceof ImageSliderItem) {
                ((ImageSliderItem) item).resume();
            }
        }
        adapter.setItems(items);
    }

    /**
     * Parses a getPodcastShowPage response and rebuilds items in this order: header (not compact),
     * image slider, feed divider and post, episode divider and episodes, an optional native ad at
     * index 3, and a more-episodes row. It then selects the requested episode and posts a
     * finishing task on the UI thread. That task is ScrollTask on success, or PlayEpisodeTask when
     * parsing throws an Exception. It returns without posting anything when the fragment is
     * detached.
     */
    public final void parseShowPage(String response) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Runnable finishTask;
        try {
            try {
                JSONObject responseJson = null;
                responseJson = new JSONObject(response);
                // getJSONObject throws when the key is missing. Control then goes to the catch
                // below, which posts the failure task instead of the success one.
                final JSONObject mixerBoxResultJson = responseJson.getJSONObject("getPodcastShowPage");
                title = mixerBoxResultJson.optString("title");
                String publisher = mixerBoxResultJson.optString("publisher");
                String coverImage = mixerBoxResultJson.optString("image_url");
                String originalDescription = mixerBoxResultJson.optString("description");

                String editorPreface = mixerBoxResultJson.optString("editorPreface");
                // Example: preface "A" and description "B" give "A<br><br>B". An empty preface
                // leaves the description unchanged.
                String description = !editorPreface.isEmpty() ? editorPreface + "<br><br>" + originalDescription : originalDescription;
                // For iTunes sources the request id is replaced by the returned mbId. Later
                // episode tags and loadMoreEpisodes then use that id.
                if (this.sourceType == PodcastSourceType.ITUNES_ID.ordinal()) {
                    podcastId = mixerBoxResultJson.optString("mbId");
                }
                mbShowId = mixerBoxResultJson.optString("mbId");
                // Starts as the request id. For every source type other than RSS_LINK it is
                // replaced by the response's id field below.
                String showId = podcastId;
                int downloadCount = mixerBoxResultJson.optInt("downloadedCount", 0);
                int subscribeCount = mixerBoxResultJson.optInt("subscriberCount", 0);
                int totalEpisodeCount = mixerBoxResultJson.optInt("episode_count", 0);
                membershipUrl = mixerBoxResultJson.optString("membershipUrl", "");
                String currentPostId = mixerBoxResultJson.optString("postId", "");
                int commentCount = mixerBoxResultJson.optInt("commentCount", 0);
                pageChannelId = mixerBoxResultJson.optString("pageChannelId", "");

                // The page impression is tracked only outside compact mode.
                if (!isCompact) {
                    JSONObject object = new JSONObject();
                    object.put("page", "PodcastPage");
                    object.put("podcastId", mbShowId);
                    object.put("mbId", mbShowId);
                    object.put("redirectFrom", this.redirectFrom);
                    object.put("type", "flat");

                    MixerBoxUtils.trackEvent(activity, "PageImpression", object);
                }
                if (this.sourceType == PodcastSourceType.ITUNES_ID.ordinal() || ((this.sourceType == PodcastSourceType.MB_ID.ordinal()) || this.sourceType == PodcastSourceType.MB_GUID.ordinal())) {
                    showId = mixerBoxResultJson.optString("id");
                }

                // check if subscribed
                if (((MainPage) activity).subscribedChannelIds.contains(pageChannelId)) {
                    // Only ever set to true here, so a later parse never clears it.
                    isSubscribedChannel = true;
                }
                ShowHeaderItem showHeaderItem = new ShowHeaderItem(activity, title, publisher, coverImage, description, showId, mbShowId);
                showHeaderItem.setRedirectFrom(redirectFrom);
                showHeaderItem.setMembershipUrl(membershipUrl);
                showHeaderItem.setShouldRefresh(shouldRefresh);
                JSONArray tagsArray = mixerBoxResultJson.optJSONArray("tags");
                showHeaderItem.setTags(tagsArray);
                if (showBanner) {
                    showHeaderItem.enableBanner();
                }

                showHeaderItem.setCounts(downloadCount, subscribeCount, totalEpisodeCount);
                showHeaderItem.setCommentCount(commentCount);
                // Slider rows are released before items is cleared, because the cleared rows are
                // not reused.
                for (ListItem item : items) {
                    if (item instanceof ImageSliderItem) {
                        ((ImageSliderItem) item).release();
                    }
                }
                items.clear();
                if (!isCompact) {
                    items.add(showHeaderItem);
                }

                JSONObject sliderJson = mixerBoxResultJson.optJSONObject("imageSlider");
                JSONArray relatedArray = mixerBoxResultJson.optJSONArray("relatedPodcasts");
                JSONArray postArray = mixerBoxResultJson.optJSONArray("pageFeeds");
                boolean followed = PodcastRepository.get(activity).isFollowed(mbShowId);
                boolean subscribed = PodcastRepository.get(activity).isSubscribed(mbShowId);
                // The slider needs a slider object in the response, non-compact mode, and a show
                // the user follows or subscribes to.
                if (sliderJson != null) {
                    if (!isCompact && (subscribed || followed)) {
                        items.add(new ImageSliderItem(sliderJson, activity));
                    }
                }
                // For a subscribed show opened from an EpisodePush source with a requested
                // episode, ItemUpdateTask runs after delayMillis. new Handler() binds to the
                // calling thread's looper, so the delayed task runs on the thread that parsed.
                if (subscribed) {
                    if (autoPlayEnabled && this.redirectFrom.contains("EpisodePush")) {
                        if (!this.playEpisodeId.isEmpty() || this.playEpisodeIndex > 0) {
                            new Handler().postDelayed(new ItemUpdateTask(7, this, activity, relatedArray), delayMillis);
                        }
                    }
                }


                // The feed section appears outside compact mode when the response has posts or the
                // user subscribes to the page channel.
                if (!isCompact && ((postArray != null && postArray.length() > 0) || this.isSubscribedChannel)) {

                    boolean isMeTopFans = false;

                    // isMeTopFans becomes true when pageChannelId appears in the cached
                    // usersponsorpagechannelids array. An empty channel id skips the lookup.
                    if (!pageChannelId.isEmpty()) {
                        JSONArray subscribedPageChannelIds = PreferenceCache.getJsonArray(activity, "usersponsorpagechannelids");
                        for (int i = 0; i < subscribedPageChannelIds.length(); i++) {
                            String channelId = subscribedPageChannelIds.optString(i);
                            if (pageChannelId.equals(channelId)) {
                                isMeTopFans = true;
                                break;
                            }
                        }
                    }

                    items.add(buildFeedDivider(postArray, isMeTopFans, subscribed, followed));
                    if (this.isSubscribedChannel) {
                        items.add(new FeedPostFragment((MainPage) activity, "podcast:" + mbShowId, ItemAdapter.ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()));
                    }
                    // Only the first post becomes a row. It needs a subscription to the channel or
                    // the show, or a follow. create may return null, in which case nothing is
                    // added.
                    if (postArray != null && postArray.length() > 0 && (this.isSubscribedChannel || subscribed || followed)) {
                        JSONObject obj = postArray.getJSONObject(0);
                        try {
                            obj.put("showPostBottomLayout", true);
                            obj.put("mbId", mbShowId);
                            obj.put("channelId", pageChannelId);
                            obj.put("isMeTopFans", isMeTopFans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SocialFeedItem relatedPostItem = RelatedPostFactory.create((MainPage) activity, obj);
                        if (relatedPostItem != null) {
                            items.add(relatedPostItem);
                        }
                    }
                }

                int totalCount = mixerBoxResultJson.optInt("episode_count");
                JSONArray itemsArray = mixerBoxResultJson.optJSONArray("items");
                // Example: offset 0, 10 items and episode_count 25 give offset 10, so a
                // more-episodes row follows. An episode_count of 8, or a missing items array,
                // gives -1 and no row.
                if (itemsArray != null && (this.episodeOffset + itemsArray.length()) < totalCount) {
                    this.episodeOffset += itemsArray.length();
                } else {
                    this.episodeOffset = -1;
                }
                if (itemsArray != null) {
                    if (!isCompact) {
                        this.items.add(new DividerItem(activity, activity.getResources().getString(R.string.all_episodes)));
                    }
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject object = itemsArray.getJSONObject(i);
                        object.put("show_id", podcastId);
                        object.put("mb_show_id", mbShowId);
                        object.put("show_title", title);
                        object.put("download_enabled", true);
                        object.put("isFromMb", true);
                        object.put("redirectFrom", redirectFrom);
                        if (!TextUtils.isEmpty(membershipUrl))
                            object.put("membershipUrl", membershipUrl);
                        items.add(PodcastEpisode.fromJson((MainPage) activity, object));
                    }
                    // add native ad

                    if (items.size() >= 3) {
                        // The size check keeps add(3, …) within bounds. The ad row is added only
                        // when banner ads are enabled and the network is reported unavailable. The
                        // stored first-launch value divided by 1000 must also be above 0 and below
                        // a fixed cutoff.
                        boolean networkIsAvailable = MixerBoxApi.isNetworkAvailable(activity);
                        boolean shouldShowAd = AdConfig.getInstance().getAd().getBanner().getShouldShowAd();
                        long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime", activity) / 1000L;
                        boolean isInFirstDay = shouldShowAd && !networkIsAvailable && firstLaunchTime > 0L && firstLaunchTime < 1596240000L;
                        if (isInFirstDay) {
                            try {
                                JSONObject new_obj = new JSONObject();
                                new_obj.put("type", "nativeAd");
                                new_obj.put("style", "small");
                                new_obj.put("margin", false);
                                NativeAdItem nativeAdItem = new NativeAdItem(new_obj, activity);
                                nativeAdItem.showAd = true;
                                items.add(3, nativeAdItem);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }

                    // Unlike the row added by appendEpisodes, this one keeps its divider visible.
                    if (this.episodeOffset > 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("title", "more episodes");
                            MoreEpisodesItem moreEpisodesItem = new MoreEpisodesItem(activity, object, false);
                            moreEpisodesItem.dividerVisible = true;
                            items.add(moreEpisodesItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Set once a requested episode has been dealt with, so the pending-guid lookup
                    // below runs only as a fallback.
                    boolean handled = false;
                    // Outside compact mode, position i+1 accounts for the list header view added
                    // in onCreateView, because the list view indexes include header rows.
                    if (this.playEpisodeIndex > 0 && episodeOffset < 11) {
                        // Uses the same 1-based episode count as scrollToPlayEpisode. The match is
                        // clicked and scrolled to through a task posted to the list view's queue.
                        int current = 1;
                        for (int i = 0; i < items.size(); i++) {
                            if (!(items.get(i) instanceof PodcastEpisode)) {
                                continue;
                            }
                            if (current == this.playEpisodeIndex) {
                                int index = isCompact ? i : i + 1;
                                listView.post(new ItemClickScrollTask(index, activity, this));
                                handled = true;
                                break;
                            }
                            current++;

                        }
                    } else if (!TextUtils.isEmpty(playEpisodeId)) {
                        // Scans the list view's own adapter. Once headers or footers are added,
                        // ListView wraps it in a HeaderViewListAdapter that counts those rows, so
                        // i is already a list position and needs no +1.
                        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                            Object item = listView.getAdapter().getItem(i);
                            if (item instanceof PodcastEpisode) {
                                // Guid sources only scroll to the match. Other sources prepare
                                // playback first and then click the row.
                                if (this.sourceType == PodcastSourceType.MB_GUID.ordinal()) {
                                    if (((PodcastEpisode) item).getGuid().equals(this.playEpisodeId)) {
                                        listView.post(new ScrollToItemTask(i, activity, this));
                                        break;
                                    }
                                } else {
                                    if (((PodcastEpisode) item).getEpisodeId().equals(this.playEpisodeId)) {
                                        ((MainPage) activity).prepareEpisodePlayback();
                                        listView.post(new ItemClickTask(i, activity, this));
                                        break;
                                    }

                                }
                            }
                        }
                        // Guid sources also ask the server to map the guid, with forceSync set,
                        // whether or not a local row matched.
                        if (this.sourceType == PodcastSourceType.MB_GUID.ordinal()) {
                            requestGuidMapping(activity, playEpisodeId, true);
                            handled = true;
                        }
                    }
                    // A pending guid is mapped only for guid sources, and only when neither the
                    // position path nor the guid path ran.
                    if (!handled && !this.pendingGuid.isEmpty() && this.sourceType == PodcastSourceType.MB_GUID.ordinal()) {
                        requestGuidMapping(activity, pendingGuid, false);
                    }
                }
                finishTask = new ScrollTask(this, 1);
            } catch (Exception e) {
                e.printStackTrace();
                finishTask = new PlayEpisodeTask(this, 1);
            }
        } catch (Throwable t) {
            requireActivity().runOnUiThread(new ActivityTask(this, 1));
            throw t;
        }
        requireActivity().runOnUiThread(finishTask);
        // The follow hint is attached only in SEARCH play-all mode, after the click hint has been
        // shown and before the follow hint has been.
        if (AppUtils.getDefaultPlayAllMode() == AppUtils.PlayAllMode.SEARCH) {
            boolean hasShowClickPodcastHint = PreferenceCache.getBoolean(activity, "hasshowclickpodcasthint", false);
            boolean hasShowFollowPodcastHint = PreferenceCache.getBoolean(activity, "hasshowfollowpodcasthint", false);
            if (hasShowClickPodcastHint && !hasShowFollowPodcastHint) {
                attachHeaderCallback();
            }
        }
    }

    /**
     * Posts {"idGuids":[{"id":mbShowId,"guid":guid}]} to the episodes URL and passes forceSync on
     * to EpisodesCallback. It does nothing without an mbShowId, which parseShowPage sets, so calls
     * made before a parse return at once.
     */
    public final void requestGuidMapping(Context context, String guid, boolean forceSync) {
        if (TextUtils.isEmpty(mbShowId))
            return;
        String url = MixerBoxApi.episodesUrl();
        JSONObject params = new JSONObject();
        try {
            JSONArray itemsArray = new JSONArray();
            JSONObject t = new JSONObject();
            t.put("id", mbShowId);
            t.put("guid", guid);
            itemsArray.put(t);
            params.put("idGuids", itemsArray);
            MixerBoxApi.postJsonObjectAsync(url, params, new EpisodesCallback(this, context, forceSync, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "5" gives 5000 ms. "0", null, or any text that fails to parse falls back to 10000
     * ms.
     */
    public final void setDelaySeconds(String seconds) {
        try {
            delayMillis = Integer.parseInt(seconds) * 1000;
            if (delayMillis == 0) {
                delayMillis = 10000;
            }
        } catch (Exception e) {
            delayMillis = 10000;
        }
    }

    /**
     * Attaches the follow hint to the header, which must be items[0], pointing at the first
     * episode row. If the header view is not bound yet, the callback is left on the header for it
     * to run later. An empty items list attaches nothing.
     */
    public final void attachHeaderCallback() {
        ShowHeaderItem showHeaderItem = null;
        PodcastEpisode firstEpisode = null;
        if (!items.isEmpty() && items.get(0) instanceof ShowHeaderItem) {
            showHeaderItem = (ShowHeaderItem) items.get(0);
        }
        // Starts at 1 because index 0 is the header slot. When no episode follows, null is passed
        // to FailureTask.
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i) instanceof PodcastEpisode) {
                firstEpisode = (PodcastEpisode) items.get(i);
                break;
            }
        }
        if (showHeaderItem != null) {
            Runnable cb = new FailureTask(firstEpisode, 19);
            ShowHeaderItem.ViewHolder holder = showHeaderItem.viewHolder;
            if (holder != null) {
                View anchorView = holder.anchorView;
                if (anchorView != null) {
                    // The anchor view exists, so the hint is shown now through a post and any
                    // earlier pending state is cleared.
                    showHeaderItem.pendingHint = false;
                    showHeaderItem.pendingHintCallback = null;
                    anchorView.post(new ShowHintTask(showHeaderItem, cb));
                    return;
                }
            }
            // header view not bound yet: keep the callback until it is
            showHeaderItem.pendingHint = true;
            showHeaderItem.pendingHintCallback = cb;
        }
    }

    /**
     * For each related entry, queries the repository by mbId on the io scheduler and delivers the
     * Boolean to RelatedPodcastListener on the main-thread executor. Errors go to RxJava's default
     * error consumer. A null array or a malformed entry throws into the empty catch, which skips
     * the remaining entries.
     */
    public final void loadRelatedPodcasts(final Context context, JSONArray relatedArray) {
        try {
            for (int i = 0; i < relatedArray.length(); i++) {
                JSONObject object = relatedArray.getJSONObject(i);
                final String id = object.optString("mbId");
                Single<Boolean> database = PodcastRepository.get(context).queryPodcast(id).subscribeOn(Schedulers.io());
                Scheduler scheduler = Schedulers.from(ContextCompat.getMainExecutor(context));
                Single<Boolean> source = new SingleObserveOn<>(database, scheduler);
                RelatedPodcastListener listener = new RelatedPodcastListener(context, id, this, object);
                Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;
                source.subscribe(new ConsumerSingleObserver<>(listener, errorConsumer));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the feed section divider. When posts exist, it carries a button whose local_api link
     * opens the feed page with the show id, channel id and top-fan flag. With a subscription to
     * the channel or the show, or a follow, the button is labelled more and stored under more.
     * Otherwise it is labelled view all and stored under button, with a trace name. An attached
     * activity is needed for the strings.
     */
    public final DividerItem buildFeedDivider(JSONArray relatedPodcasts, boolean isMeTopFans, boolean subscribed, boolean followed) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("type", "divider");
            obj1.put("title", getActivity().getResources().getString(R.string.podcast_show_feed));
            if (relatedPodcasts!=null &&  relatedPodcasts.length() > 0) {
                JSONObject link = new JSONObject();
                link.put("type", "button");
                link.put("action", "local_api");
                JSONObject params = new JSONObject();
                params.put("funcName", "setPodcastFeedPage");
                params.put("mbId", mbShowId);
                params.put("channelId", pageChannelId);
                params.put("isMeTopFans", isMeTopFans);
                link.put("apiInfo", params);
                JSONObject button = new JSONObject();
                if (subscribed || followed || isSubscribedChannel) {
                    button.put("text", getActivity().getResources().getString(R.string.more));
                    button.put("link", link);
                    obj1.put("more", button);
                } else {
                    button.put("text", getActivity().getResources().getString(R.string.view_all_show_feed));
                    button.put("link", link);
                    JSONObject subJson = new JSONObject();
                    subJson.put("podcastId", mbShowId);
                    subJson.put("mbId", mbShowId);
                    button.put("traceName", "ClickViewAllShowFeedButton");

                    obj1.put("button", button);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DividerItem dividerItem = new DividerItem(obj1, getActivity());
        // Example: no show subscription, no follow and no channel subscription give true. Any one
        // of the three gives false.
        dividerItem.showViewAllButton = !subscribed && !followed && !isSubscribedChannel;
        return dividerItem;
    }

    /**
     * Stores the listener and, if the list view already exists, attaches it as both the scroll
     * listener and the touch-end listener. Otherwise onCreateView attaches it later.
     */
    @Override
    public void setScrollListener(PageScrollCallback scrollListener) {
        this.scrollListener = scrollListener;
        if (this.listView != null) {
            this.listView.setOnScrollListener(scrollListener);
            this.listView.setOnTouchEndListener(scrollListener);
        }
    }

    /**
     * Keeps the first visible position and shifts its top. For example, top -40 with scrollBy 10
     * gives setSelectionFromTop(index, -30). With no child views, nothing moves.
     */
    @Override
    public void scrollBy(int scrollBy) {
        if (listView != null && listView.getChildCount() != 0) {
            int index = listView.getFirstVisiblePosition();
            int top = listView.getChildAt(0).getTop();
            listView.setSelectionFromTop(index, top + scrollBy);
        }
    }

    @Override
    public void refreshList() {
        refreshList(listView);
    }

    /**
     * Arguments override the defaults. A missing "shouldPlayEpisodeIdx" reads as 0, which means no
     * position was chosen. Missing strings become null, except the redirect source, which becomes
     * empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so the model is shared with other fragments of the same activity.
        // onCreateView reads the current fragment name from it.
        viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
        Bundle b = getArguments();
        if (b != null) {
            // When an arguments bundle exists, it replaces values set through the setters,
            // including podcastId and sourceType. A missing sourcetype key therefore turns the
            // source into RSS_LINK.
            podcastId = b.getString("podcastId");
            sourceType = b.getInt("sourcetype");
            playEpisodeIndex = b.getInt("shouldPlayEpisodeIdx");
            redirectFrom = b.getString("isRedirectFrom", "");
            playEpisodeId = b.getString("shouldPlayEpisodeId");
        }
    }

    /**
     * The swipe refresh is disabled, and the spinner shows until a callback hides it. An empty
     * action-bar header is added only outside compact mode, and an empty tab footer always. items
     * is replaced by a new list on every view creation. loadShowPage runs last because parsing
     * needs listView and items. podcastId must be non-null, since loadShowPage calls isEmpty on
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vector, container, false);
        rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(false);

        progressBar = (RelativeLayout) rootView.findViewById(R.id.simple_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        listView = (ObservableListView) rootView.findViewById(R.id.list_view);
        View headerView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        if (!isCompact) {
            if (headerView != null) {
                listView.addHeaderView(headerView);
            }
        }
        View hintView = MixerBoxUtils.createEmptyTabView(getActivity());
        if (hintView != null) {
            listView.addFooterView(hintView);
        }

        if (this.scrollListener != null) {
            listView.setOnScrollListener(this.scrollListener);
            listView.setOnTouchEndListener(this.scrollListener);
        }

        if (isCompact) {
            listView.setNestedScrollingEnabled(true);
        }
        items = new ArrayList<>();

        // An empty fragment name from the view model falls back to this class's name.
        String screenName = viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : viewModel.getCurrentFragmentName();

        adapter = new ItemAdapter(screenName);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener2(this, 1));
        loadShowPage();
        return rootView;
    }

    /**
     * Releases slider rows and clears each episode's holder reference before the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (items != null) {
            for (ListItem item : items) {
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).release();
                } else if (item instanceof PodcastEpisode) {
                    ((PodcastEpisode) item).holder = null;
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Dispatches by event type. Type 3 sets a comment count on the episode with that post id, and
     * 4 posts ItemUpdateTask for the episode with that guid. Types 5 and 8 post ScrollTask, and 12
     * posts PlayEpisodeTask. Type 2 copies the message onto the feed row with the same first post
     * id, and 1 removes that row. Only the first matching row is touched, and types 3 and 4 ignore
     * an empty id. Adapter notifications are posted to the UI thread, because EventBus calls the
     * subscriber on the posting thread by default.
     */
    @Subscribe
    public void onEvent(BusEvent event) {
        if (event.type == 3) {
            if (event.postId == null || event.postId.isEmpty())
                return;
            for (ListItem item : items) {
                if (item instanceof PodcastEpisode) {
                    PodcastEpisode episode = (PodcastEpisode) item;
                    if (event.postId.equals(episode.postId)) {
                        episode.setCommentCount(event.count);
                        if (getActivity() instanceof MainPage) {
                            requireActivity().runOnUiThread(new NotifyTask(this, 0));
                        }
                        break;
                    }
                }
            }
        } else if (event.type == 4) {
            if (event.guid == null || event.guid.isEmpty())
                return;
            for (ListItem item : items) {
                if (item instanceof PodcastEpisode) {
                    PodcastEpisode episode = (PodcastEpisode) item;
                    String guid = episode.guid;
                    if (event.guid.equals(guid)) {
                        if (getActivity() instanceof MainPage) {
                            requireActivity().runOnUiThread(new ItemUpdateTask(6, this, item, event));
                        }
                        break;
                    }
                }
            }
        } else if (event.type == 5 || event.type == 8) {
            requireActivity().runOnUiThread(new ScrollTask(this, 0));
        } else if (event.type == 12) {
            requireActivity().runOnUiThread(new PlayEpisodeTask(this, 0));
        } else if (event.type == 2) {
            if (event.item instanceof SocialFeedItem) {
                SocialFeedItem itemToUpdate = (SocialFeedItem) event.item;
                for (ListItem item : items) {
                    if (item instanceof SocialFeedItem) {
                        SocialFeedItem socialFeedItem = (SocialFeedItem) item;
                        if (socialFeedItem.getFirstPostId().equals(itemToUpdate.getFirstPostId())) {
                            socialFeedItem.message = itemToUpdate.message;
                            requireActivity().runOnUiThread(new NotifyTask(this, 1));
                            break;
                        }
                    }
                }
            }
        } else if (event.type == 1) {
            if (event.item instanceof SocialFeedItem) {
                ((SocialFeedItem) event.item).getFirstPostId();
                SocialFeedItem itemToUpdate = (SocialFeedItem) event.item;
                SocialFeedItem removeSocialFeedItem = null;
                for (ListItem item : items) {
                    if (item instanceof SocialFeedItem) {
                        SocialFeedItem socialFeedItem = (SocialFeedItem) item;
                        if (socialFeedItem.getFirstPostId().equals(itemToUpdate.getFirstPostId())) {
                            removeSocialFeedItem = socialFeedItem;
                            break;
                        }
                    }
                }
                if (removeSocialFeedItem != null) {
                    items.remove(removeSocialFeedItem);
                }
                requireActivity().runOnUiThread(new NotifyRunnable(this, 5));
            }
        }
    }

    /**
     * Becoming visible refreshes the rows. Becoming hidden does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshItems(!hidden);
    }

    /**
     * Refreshes only when the fragment is visible at resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshItems(isVisible());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = false;
    }

    public final void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public final void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public final void setRedirectFrom(String redirectFrom) {
        this.redirectFrom = redirectFrom;
    }

    public final void setPendingGuid(String pendingGuid) {
        this.pendingGuid = pendingGuid;
    }

    public final void setPlayEpisodeId(String playEpisodeId) {
        this.playEpisodeId = playEpisodeId;
    }

    /**
     * Affects only the delayed EpisodePush update in parseShowPage.
     */
    public final void disableAutoPlay() {
        this.autoPlayEnabled = false;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * A refresh marked by onRefresh is applied once here through setupListView, and then the flag
     * is cleared.
     */
    @Override
    public void onLoadComplete() {
        if (needsRefresh) {
            setupListView(listView);
            needsRefresh = false;
        }
    }

    @Override
    public void onRefresh() {
        needsRefresh = true;
    }

    /**
     * Without pending rows, requests episodes starting at episodeOffset for podcastId. On success
     * it appends them, hides the spinner and retries the position-based selection. On failure it
     * only hides the spinner. Both callbacks return early once the fragment is detached.
     */
    public final void loadMoreEpisodes() {
        if (pendingItems.size() == 0) {
            MixerBoxApi.getIgnoringResult(MixerBoxApi.podcastEpisodesUrl(episodeOffset, podcastId), new RequestCallbackBase(getActivity()) {
                @Override
                public void failure(String string, Response response, Throwable throwable) {
                    super.failure(string, response, throwable);
                    if (!isAdded()) return;
                    hideProgressBar();
                }

                @Override
                public void success(String value, Response response, Request request) {
                    super.success(value, response, request);
                    JSONArray episodesArray = null;
                    if (!isAdded()) return;
                    if (value != null) {
                        try {
                            JSONObject object = new JSONObject(value);
                            // A missing getPodcastEpisodes key leaves object null. The next line
                            // then throws, and the catch still hides the spinner.
                            object = object.optJSONObject("getPodcastEpisodes");
                            episodesArray = object.optJSONArray("items");
                            appendEpisodes(PodcastShowFragment.this,episodesArray);
                            hideProgressBar();
                            scrollToPlayEpisode(PodcastShowFragment.this);
                        } catch (Exception e) {
                            hideProgressBar();
                        }
                    }
                }
            });
        } else {
            // Pending rows are appended at once, and the offset grows by their count, for example
            // 10 plus 5 gives 15.
            episodeOffset = episodeOffset + pendingItems.size();
            items.addAll(pendingItems);
            pendingItems.clear();
            // After one second, the requested episode is selected by position or by id, the same
            // way parseShowPage does it. While the fragment is not added, the runnable reposts
            // itself every second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (playEpisodeIndex > 0) {
                            scrollToPlayEpisode(PodcastShowFragment.this);
                        } else if (!TextUtils.isEmpty(playEpisodeId)) {
                            for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                                Object item = listView.getAdapter().getItem(i);
                                if (item instanceof PodcastEpisode) {
                                    if (sourceType == PodcastSourceType.MB_GUID.ordinal()) {
                                        if (((PodcastEpisode) item).guid.equals(playEpisodeId)) {
                                            listView.post(new ScrollToEpisodeTask(PodcastShowFragment.this, i));
                                            break;
                                        }
                                    } else {
                                        if (((PodcastEpisode) item).episodeId.equals(playEpisodeId)) {
                                            ((MainPage) requireContext()).prepareEpisodePlayback();
                                            listView.post(new ItemClickTask(i, requireActivity(), PodcastShowFragment.this));
                                            break;
                                        }
                                    }
                                }
                            }
                            if (sourceType == PodcastSourceType.MB_GUID.ordinal())
                                requestGuidMapping(requireContext(), playEpisodeId, true);
                        }

                    } else {
                        new Handler().postDelayed(this, 1000);
                    }
                }
            }, 1000);
            hideProgressBar();
            // As in appendEpisodes, a more-episodes row with its divider hidden follows while the
            // offset is above 0.
            if (this.episodeOffset > 0) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("title", "more episodes");
                    MoreEpisodesItem moreEpisodesItem = new MoreEpisodesItem(getContext(), object, false);
                    moreEpisodesItem.hideDivider();
                    items.add(moreEpisodesItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pending rows short-circuit to loadMoreEpisodes. Otherwise it requests the first 10 episodes
     * in legacy format. RSS links are posted as a one-element JSON array, with flags for related
     * podcasts, episode posts and page feeds. Other sources use a GET with itunesId for iTunes and
     * id for the rest. An empty podcastId or a detached fragment sends nothing.
     */
    public final void loadShowPage() {
        if (pendingItems.size() != 0) {
            loadMoreEpisodes();
            return;
        }
        FragmentActivity activity = this.getActivity();
        if (activity == null)
            return;
        if (!podcastId.isEmpty()) {
            String apiPath = MixerBoxApi.getApiUrl("GetPodcastShowPage") + "&episodeSkip=0&episodeLimit=10&format=legacy";
            if (sourceType == PodcastSourceType.RSS_LINK.ordinal()) {
                MixerBoxApi.postBodyAsync(apiPath + "&withRelatedPodcasts=1&withEpisodePost=1&withPageFeeds=1&forShowPage=1", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "[\"" + podcastId + "\"]"), new RssShowPageCallback(this,getActivity(), activity));
            } else {
                if (sourceType == PodcastSourceType.ITUNES_ID.ordinal())
                    apiPath += ("&itunesId=" + podcastId);
                else
                    apiPath += "&id=" + podcastId;
                MixerBoxApi.getIgnoringResult(apiPath, new ShowPageCallback(this,getActivity(), activity));
            }
        }
    }

    /**
     * requireActivity throws when the fragment is detached, so this needs an attached fragment.
     */
    public final void hideProgressBar() {
        requireActivity().runOnUiThread(new BannerLoadTask(this, 26));
    }
}
