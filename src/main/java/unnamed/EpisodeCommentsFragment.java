/*
 * Shows one podcast episode as the top list row with its comments below, and keeps the comment
 * count in step with other pages through EventBus. The full constructor, or onCreate after the
 * system recreates the page, supplies the episode JSON. onCreateView then builds the list, binds
 * the shared episode header, puts the episode at items[0], and sends the comment query plus, when
 * the episode has a show id, an episode details request. New comments go through addComment, which
 * inserts them just below the episode and posts the new count as a type-3 BusEvent. This page
 * receives that event and the others only between onStart and onStop, while it is registered.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeCommentsFragment extends BaseListFragment implements CommentsHelper.CommentsListener, TopicRepository.Callback, TopicRepository.TopicListener
{
    static
    {
        int j = 0;
        ZERO = j;
    }

    public static final int ZERO;

    public MainPage mainPage;
    /**
     * Starts as an empty object so onSaveInstanceState can always call toString on it. The full
     * constructor replaces it, or onCreate does after a recreation.
     */
    public JSONObject episodeData = new JSONObject();
    public PodcastEpisode episodeItem;
    public View rootView;
    public ObservableListView listView;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    public MyPageViewModel viewModel;
    public LoadMoreItem commentLoader;
    /**
     * Shared by the adapter and every update path: index 0 holds the episode once onCreateView has
     * run, comments are inserted after it, and a single hint row stands in when there are no
     * comments.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Seeded from the episode in onCreateView, then raised by addComment or overwritten by a
     * matching type-3 BusEvent.
     */
    public int commentCount = 0;
    /**
     * Stays empty until onCreateView copies the episode's postId, so no BusEvent count update can
     * match this page before then.
     */
    public String objectId = "";
    public String pageToken = "";

    /**
     * Checked once in onCreateView; set it before the view is created or it has no effect.
     */
    public boolean autoOpenFirst = false;

    public int mode = 0;

    /**
     * The comment query last sent from onCreateView, kept so it stays reachable after the request
     * goes out.
     */
    public JSONObject requestJson;

    public boolean isSponsor;
    /**
     * When set, new comments go in at index 2 instead of 1, so one extra row stays between the
     * episode and the newest comment.
     */
    public boolean commentsFirst = false;

    /**
     * May arrive before the list exists; onCreateView attaches it if setScrollListener ran
     * earlier.
     */
    public PageScrollCallback scrollListener;
    /** Where the episode plays from when its row is tapped: milliseconds as text (null: as before), and in seconds. */
    public String startTime = null;
    public int startSeconds = 0;

    /** The page as the system makes it again (the screen turned, or the app restored): onCreate takes its MainPage and what onSaveInstanceState kept. */
    public EpisodeCommentsFragment()
    {
    }

    /**
     * Marks the page as a sponsor's when the episode's mbId appears in the cached
     * "usersponsorpodcastids" array. An empty or missing mbId skips the lookup, so isSponsor stays
     * false.
     */
    public EpisodeCommentsFragment(@NonNull MainPage mainPage, JSONObject data)
    {
        episodeData = data;
        this.mainPage = mainPage;

        this.isSponsor = false;
        String id = data.optString("mbId");
        if (!id.isEmpty())
        {
            JSONArray sponsors = PreferenceCache.getJsonArray(mainPage, "usersponsorpodcastids");
            for (int j = 0; j < sponsors.length(); ++j)
            {
                if (id.equals(sponsors.optString(j)))
                {
                    isSponsor = true;
                    // The first match is enough, so the constructor ends here without scanning the
                    // rest of the array.
                    return;
                }
            }
        }
    }

    @Override
    public void onPageChanged(int position)
    {

    }

    /**
     * Static form of the "comments loaded" step. It stops any pending comment loader, hides the
     * spinner, adds the empty-comments hint when needed, and hands the list to the adapter.
     */
    public static void updateItems(EpisodeCommentsFragment self)
    {
        Context context = self.mainPage;

        if (self.commentLoader != null)
        {
            self.commentLoader.cancel();
        }

        self.progressBar.setVisibility(View.INVISIBLE);

        // A size of 1 means only the episode row is present. For example, [episode] becomes
        // [episode, hint] before the adapter gets the list.
        if (self.items.size() == 1)
        {
            JSONObject hintText = new JSONObject();
            try
            {
                // The leading blank lines push the hint text further down, below the episode row.
                hintText.put("text", "\n\n\n\n\n" + context.getString(R.string.Podcast_episode_NoComment_hint));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            self.items.add(new HintTextItem(hintText, context));
        }
        self.adapter.setItems(self.items);
    }

    @Override
    public void onLoadMore()
    {
    }

    @Override
    public void onLoadFinished()
    {
    }

    @Override
    public void onEmptyState()
    {
    }

    /**
     * Inserts the comment just below the episode, removes the hint row if there is one, scrolls
     * the list, and publishes a count one higher than before.
     */
    @Override
    public void addComment(JSONObject comment)
    {
        comment.toString();

        SocialCommentItem commentItem = new SocialCommentItem(this.mainPage, comment, this.listView);
        commentItem.showReplyButton = true;

        if (this.isSponsor)
        {
            // A sponsor's comment shows the member badge and colours.
            commentItem.membership = true;
        }

        // For example, with [episode, hint] and commentsFirst false, the list becomes [episode,
        // comment, hint], and the loop below drops the hint. When commentsFirst is true, the list
        // must already hold at least two rows, or ArrayList.add throws.
        this.items.add(this.commentsFirst ? 2 : 1, commentItem);
        this.requireActivity().runOnUiThread(new HideProgressTask(this, 5));

        //if has "no-comment" hint, hide it
        for (int i = 0; i < this.items.size(); ++i)
        {
            if (this.items.get(i) instanceof HintTextItem)
            {
                this.items.remove(i);
                break;
            }
        }
        this.requireActivity().runOnUiThread(new FailureTask(this, 26));

        this.listView.setSelection(this.commentsFirst ? 2 : 1);
        // The count comes from the stored field rather than from the list size, because the list
        // also holds non-comment rows.
        this.publishCommentCount(this.commentCount + 1);
    }

    /**
     * Stores the count and broadcasts it with this page's objectId. onEvent(BusEvent) here and any
     * other registered subscriber can then update their own episode rows.
     */
    @Override
    public void publishCommentCount(int size)
    {
        this.commentCount = size;
        BusEvent e = new BusEvent(3);
        e.postId = this.objectId;
        e.count = this.commentCount;
        EventBus.getDefault().post(e);
    }

    @NonNull
    @Override
    public ArrayList getItems()
    {
        return this.items;
    }

    @NonNull
    @Override
    public String getObjectId()
    {
        return this.objectId;
    }

    @Override
    public int getCommentCount()
    {
        return this.commentCount;
    }

    @Nullable
    @Override
    public AppCompatActivity getCompatActivity()
    {
        FragmentActivity activity = this.getActivity();

        return (activity instanceof AppCompatActivity) ? (AppCompatActivity) activity : null;
    }

    @Nullable
    @Override
    public TopicRepository.TopicListener getCommentListener()
    {
        return this;
    }

    @Nullable
    @Override
    public ItemAdapter getAdapter()
    {
        return this.adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // mainPage is null only when the system rebuilt the page through the no-argument
        // constructor. The state is then read back under the same keys onSaveInstanceState writes.
        if (this.mainPage == null)
        {
            this.mainPage = (MainPage) this.requireActivity();
            try
            {
                this.episodeData = new JSONObject(savedInstanceState.getString("episodeData"));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            this.isSponsor = savedInstanceState.getBoolean("isSponsor");
            this.commentsFirst = savedInstanceState.getBoolean("commentsFirst");
            this.startTime = savedInstanceState.getString("startTime");
        }
        // The ViewModel is scoped to the activity, so this page shares one instance with other
        // fragments in the same activity.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // These four keys must stay in step with the reads in onCreate.
        outState.putString("episodeData", this.episodeData.toString());
        outState.putBoolean("isSponsor", this.isSponsor);
        outState.putBoolean("commentsFirst", this.commentsFirst);
        outState.putString("startTime", this.startTime);
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        TopicRepository.populateContextMenu(menu, v, menuInfo, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        this.rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        if (this.rootView != null)
        {
            this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));
        }
        // The adapter is keyed by the ViewModel's page key, or by this class's name when that key
        // is empty.
        this.adapter = new ItemAdapter(this.viewModel.getPageKey().isEmpty() ? EpisodeCommentsFragment.class.getName() : this.viewModel.getPageKey());

        this.listView = this.rootView.findViewById(R.id.lv);
        this.progressBar = this.rootView.findViewById(app.draritra.R.id.progress_bar);

        this.listView.setAdapter(this.adapter);
        this.registerForContextMenu(this.listView);

        if (this.scrollListener != null)
        {
            PageScrollCallback scrollCallback = this.scrollListener;

            this.listView.setOnScrollListener(scrollCallback);
            this.listView.setOnTouchEndListener(scrollCallback);
        }

        View header = MixerBoxUtils.createEmptyActionBarView(this.getActivity());
        if (header != null)
        {
            this.listView.addHeaderView(header);
        }
        View footer = MixerBoxUtils.createEmptyTabView(this.getActivity());
        if (footer != null)
        {
            this.listView.addFooterView(footer);
        }
        // The list is limited to 80% of the screen height, truncated; a 2000 px screen gives a
        // 1600 px list.
        int screenHeight = MixerBoxUtils.getScreenHeight(this.mainPage);
        int headerHeight = (int) (screenHeight * 0.8);
        ViewGroup.LayoutParams params = this.listView.getLayoutParams();
        params.height = headerHeight;
        this.listView.setLayoutParams(params);

        // The row is built from the saved JSON on every view creation, so a recreated view starts
        // from the stored episode data, not from a live row.
        this.episodeItem = PodcastEpisode.fromJson(this.mainPage, this.episodeData);
        this.episodeItem.actionsVisible = false;

        // The header is a single shared instance, rebound here to this view and episode. Any other
        // page that binds it takes it over.
        EpisodeHeader.getInstance().bind(this.mainPage, this.rootView);
        EpisodeHeader.getInstance().showSponsorBanner = this.isSponsor;
        EpisodeHeader header1 = EpisodeHeader.getInstance();
        header1.episode = this.episodeItem;
        header1.postId = this.episodeItem.postId;
        header1.container.setBackgroundColor(ThemeManager.getBackgroundColor(header1.context));
        if (header1.showSponsorBanner)
        {
            if (ThemeManager.isDarkTheme())
            {
                header1.sponsorLayout.setBackgroundColor(header1.context.getResources().getColor(R.color.button_gray));
                header1.sponsorContent.setBackgroundColor(header1.context.getResources().getColor(R.color.rank_gray));
            }
            else
            {
                header1.sponsorLayout.setBackgroundColor(header1.context.getResources().getColor(R.color.darker_white));
                header1.sponsorContent.setBackgroundColor(header1.context.getResources().getColor(R.color.white));
            }
            header1.sponsorTitle.setTextColor(ThemeManager.getTextColor(header1.context));
            header1.sponsorLayout.setVisibility(View.VISIBLE);
            header1.sponsorContent.setVisibility(View.VISIBLE);
        }
        else
        {
            header1.sponsorLayout.setVisibility(View.GONE);
            header1.sponsorContent.setVisibility(View.GONE);
        }
        header1.inputBackground.setBackgroundResource(ThemeManager.isDarkTheme() ? R.drawable.bg_circled_dark_gray : R.drawable.bg_circled_light_gray);
        header1.inputHint.setTextColor(ThemeManager.getTextColor(header1.context));
        header1.updateViews(true);

        // Rebuilding from scratch sets items[0] to the episode, the layout addComment and the
        // BusEvent handler rely on.
        this.items.clear();
        this.items.add(this.episodeItem);
        this.adapter.setItems(this.items);

        // These must be set before the request below is built, because objectId is sent as the
        // query's object id.
        this.objectId = this.episodeItem.postId;
        this.commentCount = this.episodeItem.commentCount;

        this.listView.setOnItemClickListener(new ItemClickHandler(this, 2));

        if (this.autoOpenFirst)
        {
            try
            {
                // ListView positions count header views, so with the spacer header added above,
                // position 1 is the episode at items[0].
                this.listView.performItemClick(null, 1, this.adapter.getItemId(0));
            }
            catch (Exception e)
            {
                // A failed auto-open is reported to Crashlytics and does not stop the view from
                // being built.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The spinner stays visible until updateItems, a LoadingEvent, or an incoming JsonWrapper
        // comment hides it.
        this.progressBar.setVisibility(View.VISIBLE);

        //get comments
        JSONObject request = new JSONObject();
        try
        {
            request.put("api", "socialFeed");
            JSONObject requestArgs = new JSONObject();
            requestArgs.put("action", "queryObjectComments");
            requestArgs.put("objectId", this.objectId);
            requestArgs.put("type", "post");
            requestArgs.put("includeMyReactionMode", 1);
            request.put("args", requestArgs);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        this.requestJson = request;

        MixerBoxApi.getIgnoringResult(MixerBoxApi.objectCommentsUrl(this.requestJson), new SocialFeedCallback(this, this.mainPage));

        // Episode details are requested only when the episode has a show id, as a single id and
        // guid pair in idGuids.
        if (!this.episodeItem.mbShowId.isEmpty())
        {
            String url = MixerBoxApi.episodesUrl();
            JSONObject requestBody = new JSONObject();
            try
            {
                JSONArray requestIds = new JSONArray();
                JSONObject body = new JSONObject();
                body.put("id", this.episodeItem.mbShowId);
                body.put("guid", this.episodeItem.guid);
                requestIds.put(body);
                requestBody.put("idGuids", requestIds);

                MixerBoxApi.postJsonObjectAsync(url, requestBody, new PostResponseCallback(this, this.mainPage));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return this.rootView;
    }

    @Override
    public void onDestroy()
    {
        // Each image slider row is released before the fragment is destroyed; refreshItems resumes
        // them while the page is in use.
        if (this.items != null)
        {
            for (ListItem item : this.items)
            {
                if (item instanceof ImageSliderItem)
                {
                    ((ImageSliderItem) item).release();
                }
            }
        }

        super.onDestroy();
    }

    /**
     * Loading uses GONE when hidden, while the comment paths use INVISIBLE; both leave the spinner
     * off screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingEvent event)
    {
        boolean isLoading = event.isLoading;
        if (this.progressBar != null)
        {
            this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        if (!hidden)
        {
            // Only becoming visible triggers a refresh; hiding the page does nothing extra.
            this.refreshItems();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.refreshItems();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Registering here and unregistering in onStop means events posted while the page is
        // stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Resumes the image sliders and then queues a NotifyRunnable on the UI thread, so the list
     * redraws after returning or unhiding.
     */
    public void refreshItems()
    {
        if (this.items != null)
        {
            for (ListItem item : this.items)
            {
                if (item instanceof ImageSliderItem)
                {
                    ((ImageSliderItem) item).resume();
                }
            }

            requireActivity().runOnUiThread(new NotifyRunnable(this, 0));
        }
    }

    /**
     * Treats the wrapped JSON as a new comment and hides the spinner if it is still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsonWrapper e)
    {
        e.json.toString();

        this.addComment(e.json);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
        {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; the type-5 branch
     * moves its work onto the UI thread.
     */
    @Subscribe
    public void onEvent(BusEvent e)
    {
        if (e.type == 3)
        {
            // Only count updates for this page's own post apply. Events with a null or empty
            // postId are ignored.
            if (e.postId != null && !e.postId.isEmpty() && e.postId.equals(this.objectId))
            {
                this.commentCount = e.count;

                for (int i = 0; i < this.items.size(); ++i)
                {
                    if (this.items.get(i) instanceof PodcastEpisode)
                    {
                        PodcastEpisode episode = ((PodcastEpisode) this.items.get(i));
                        episode.commentCount = this.commentCount;
                        try
                        {
                            // The count is written into the episode JSON as well, so both copies
                            // agree. Any failure from put is swallowed.
                            episode.data.put("commentCount", this.commentCount);
                        }
                        catch (Exception ignore)
                        {
                        }
                    }
                }
            }
        }
        else if (e.type == 5)
        {
            ScrollToEpisodeTask task = new ScrollToEpisodeTask(this, 4);
            this.mainPage.runOnUiThread(task);
        }
    }

    /**
     * When the view already exists, the listener is attached at once; otherwise onCreateView picks
     * it up from the field.
     */
    @Override
    public void setScrollListener(PageScrollCallback listener)
    {
        this.scrollListener = listener;

        if (this.listView != null)
        {
            this.listView.setOnScrollListener(listener);
            this.listView.setOnTouchEndListener(listener);
        }
    }
}
