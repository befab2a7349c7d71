/*
 * Shows one social post and its comments in an observable list view, with a comment input field
 * underneath. newInstance stores the post id in the arguments and onCreate reads it back;
 * onCreateView then builds the list, adapter, load-more row and comment field and logs an
 * impression. Each onResume clears the list, hides the comment field and requests the post again,
 * and the static updateList pushes the filled items into the adapter and reveals the field on the
 * first page. Between onStart and onStop the fragment is registered on EventBus, receiving new
 * comments and comment-count changes that it also broadcasts itself from addComment.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PostCommentsFragment extends Fragment implements ScrollableListPage, CommentFieldPresenter.CommentFieldCallback, TopicRepository.TopicCallback, TopicRepository.TopicListener {
    /**
     * Child index used in onSwipeRefreshLayoutRefresh to read the topmost visible row.
     */
    public static final int DEFAULT_INDEX = 0;
    public String postId;
    public ArrayList<ListItem> items;
    public ItemAdapter adapter;
    public View rootView;
    public MainPage mainPage;
    public LoadMoreItem loadMore;
    public JSONObject json;
    public SocialFeedItem feedModel;
    public ObservableListView listView;
    public PageScrollCallback scrollListener;
    public MyPageViewModel viewModel;
    public ViewGroup commentFieldContainer;
    public ProgressBar progressBar;
    /**
     * Hands the shared items list to the adapter; only on the first page does it queue a task on
     * the progress bar's message queue and show the comment field that onResume hid.
     */
    public static void updateList(PostCommentsFragment pFrg, boolean isFirstPage) {
        pFrg.adapter.setItems(pFrg.items);
        if (isFirstPage) {
            pFrg.progressBar.post(new ScrollToEpisodeTask(pFrg, 24));
            pFrg.commentFieldContainer.setVisibility(View.VISIBLE);
        }
        if (pFrg.loadMore != null) {
            pFrg.loadMore.refresh();
        }
    }

    /**
     * Stores the id under the "postId" key that onCreate reads, so a fragment built without this
     * factory keeps a null postId.
     */
    public static PostCommentsFragment newInstance(@NonNull String postId) {
        Bundle postId2 = StringBuilderUtils.createBundle("postId", postId);
        PostCommentsFragment pFrg = new PostCommentsFragment();
        pFrg.setArguments(postId2);
        return pFrg;
    }

    @Override
    public final void setScrollCallback(PageScrollCallback onPageScrollCallback) {
        this.scrollListener = onPageScrollCallback;
        if (this.listView != null) {
            this.listView.setOnTouchEndListener(this.scrollListener);
            this.listView.setOnScrollListener(this.scrollListener);
        }
    }

    @Override
    public final void onSwipeRefreshLayoutRefresh(int yInterceptDistance) {
        if (this.listView != null && this.listView.getChildCount() != 0) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            this.listView.setSelectionFromTop(firstVisiblePosition, this.listView.getChildAt(DEFAULT_INDEX).getTop() + yInterceptDistance);
        }
    }

    @Override
    @Nullable
    public final AppCompatActivity getAppCompatActivity() {
        // Null when the fragment is detached or its host is not an AppCompatActivity.
        FragmentActivity act = this.getActivity();
        return act instanceof AppCompatActivity ? ((AppCompatActivity) act) : null;
    }

    @Override
    public final void addComment(JSONObject jsonObject) {
        // The insert position is the index of the first existing comment, so a new comment lands
        // above older comments but after any leading non-comment items; e.g. [post, header, c1,
        // c2] gives index 2, and a list with no comments appends at the end.
        int insertIndex = this.items.size();
        for(int i = 0; i < this.items.size(); ++i) {
            ListItem item = this.items.get(i);
            if (item instanceof SocialCommentItem) {
                insertIndex = i;
                break;
            }
        }

        SocialCommentItem v = new SocialCommentItem(this.mainPage, jsonObject, this.listView);
        this.items.add(insertIndex, v);
        this.adapter.setItems(this.items);
        this.listView.setSelection(insertIndex);
        // With a feed model, the count grows by one and a type-3 event carries the post id and the
        // count read back after the update to other subscribers, including this fragment's own
        // onEvent.
        if (this.feedModel != null) {
            this.setFeedPosition(this.feedModel.commentCount + 1);
            BusEvent busEvent = new BusEvent(3);
            busEvent.postId = this.postId;
            busEvent.count = this.feedModel.commentCount;
            EventBus.getDefault().post(busEvent);
        }
    }

    @Override
    public final void setFeedPosition(int commentCount) {
        if (this.feedModel != null) {
            this.feedModel.updateCommentCount(commentCount);
        }
    }

    @Override
    public final int getFeedPosition() {
        // Reports 0 when no feed model is attached.
        return this.feedModel == null ? 0 : this.feedModel.commentCount;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host activity is not a MainPage; the view model is scoped to the
        // activity, so other fragments of that activity share it.
        this.mainPage = (MainPage) this.getActivity();
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
        Bundle args = this.getArguments();
        if (args != null) {
            this.postId = args.getString("postId");
        }

    }

    @Override
    public final void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        TopicRepository.showContextMenu(menu, v, menuInfo, this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create views
        rootView = inflater.inflate(R.layout.fragment_social_post, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        items = new ArrayList<>();
        // Falls back to the class name when the view model reports an empty current-fragment name.
        String tag = viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : viewModel.getCurrentFragmentName();
        adapter = new ItemAdapter(tag);
        listView = (ObservableListView) rootView.findViewById(R.id.list_view);
        // Header and footer views are optional and, when present, are attached before setAdapter
        // is called.
        View v = MixerBoxUtils.I(getActivity());
        if (v!= null) {
            listView.addHeaderView(v);
        }
        v = MixerBoxUtils.H(this.getActivity());
        if (v != null) {
            listView.addFooterView(v);
        }
        listView.setAdapter(adapter);
        // Applies a scroll callback that setScrollCallback stored before the view existed.
        if (this.scrollListener != null) {
            this.listView.setOnTouchEndListener(this.scrollListener);
            this.listView.setOnScrollListener(this.scrollListener);
        }
        // Makes a long press on a row trigger onCreateContextMenu.
        this.registerForContextMenu(this.listView);
        loadMore = new LoadMoreItem(this.mainPage, this.listView, this.mainPage.getString(R.string.feed_comment_load_more), this.mainPage.getString(R.string.feed_comment_loading_more));
        // The same listener is kept on the load-more item and, when its holder and root view
        // exist, set as that view's click listener.
        SleepTimerClickListener onClick = new SleepTimerClickListener(this, 28);
        loadMore.clickListener = onClick;
        LoadMoreItem.ViewHolder holder = loadMore.holder;
        if (holder != null) {
            View holderView = holder.rootView;
            if (holderView != null) {
                holderView.setOnClickListener(onClick);
            }
        }
        commentFieldContainer = (ViewGroup) rootView.findViewById(R.id.comment_field_container);
        // The presenter reports back through this fragment's CommentFieldCallback methods.
        CommentFieldPresenter commentFieldPresenter = new CommentFieldPresenter(this.mainPage, this.commentFieldContainer, this.postId, this);
        View commentFieldView = commentFieldPresenter.createView(inflater, null, 0);
        commentFieldContainer.addView(commentFieldView);

        commentFieldContainer.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        // Impression is also logged when the current page can't be determined
        boolean logImpression = true;
        try {
            // If reading the current fragment throws, logImpression keeps its default of true.
            logImpression = (viewModel.getCurrentFragment() instanceof SocialFeedFragment2 || viewModel.getCurrentFragment() instanceof MyPageFragment);
        } catch (Exception ignored) {
        }
        if (logImpression) {
            JSONObject jsonObject = new JSONObject();
            // commentCount is added only when a feed model exists; a JSONException is just printed
            // and the event is still tracked with whatever fields were added.
            try {
                jsonObject.put("postId",this.postId);
                if (this.feedModel != null) {
                    jsonObject.put("commentCount",this.feedModel.commentCount);
                }
                jsonObject.put("showWithPost",true);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            MixerBoxUtils.trackEvent(mainPage, "SocialCommentImpression", jsonObject);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Dispatches event 27 before the fragment is torn down.
        StringBuilderFactory.dispatchEvent(27, EventBus.getDefault());
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsonWrapper e) {
        this.addComment(e.json);
    }

    @Subscribe
    public void onEvent(BusEvent busEvent) {
        if (busEvent.type == 3) {
            String v = busEvent.postId;
            if (v != null && !v.isEmpty() && this.feedModel != null && busEvent.postId.equals(this.postId)) {
                this.setFeedPosition(busEvent.count);
            }
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the list is emptied and the post fetched again each time; it
        // depends on onCreateView having created items, adapter and the views.
        super.onResume();
        StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        this.items.clear();
        this.adapter.setItems(this.items);
        this.commentFieldContainer.setVisibility(View.GONE);
        this.progressBar.post(new ActivityTask(this, 15));

        final String postId = this.postId;
        String baseUrl = MixerBoxApi.baseUrl;
        // The request asks for the post with action getPost, includeMyReactionMode=1 and this
        // fragment's post id.
        String action = StringBuilderFactory.appendJsonField("socialFeed", null, new StringBuilder(), "&action=getPost&includeMyReactionMode=1&postId=" + postId);
        MixerBoxApi.getIgnoringResult(action, new SocialFeedCallback2(this, this.mainPage));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is tied to the started state, so events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @NonNull
    @Override
    public final ArrayList getItems() {
        // Returns the live list that addComment and updateList work on.
        return this.items;
    }

    @NonNull
    @Override
    public final String getPostId() {
        return this.postId;
    }

    @Nullable
    @Override
    public final TopicRepository.TopicListener getCommentCallbacks() {
        // The fragment itself serves as the topic listener.
        return this;
    }

    @Nullable
    @Override
    public final ItemAdapter getAdapter() {
        return this.adapter;
    }
}
