/*
 * Shows a full-screen dialog for searching users. Pressing the keyboard's done action sends a
 * paged search through proxy(), and each response is handed to the adapter on the UI thread.
 * mNextPageId links the steps: when it is null the next response replaces the list, and when it is
 * set, scrolling to the last row fetches another page. Each row has a follow button whose request
 * updates the button at once. Follow changes posted on the EventBus between onStart and onStop
 * update matching rows.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.events.UserFollowOnChangeEvent;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserSearchRequest;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringBuilderUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own text watcher and editor-action listener; only the editor action starts a search,
 * and the three TextWatcher callbacks do nothing.
 */
public class SearchUserDialogFragment extends BaseDialogFragment implements TextWatcher, TextView.OnEditorActionListener {
    // UI
    private ImageView mBackButton;
    private AppCompatEditText mEditText;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private View mSearchResultEmptyView;
    private View mSearchResultView;

    // data
    private SearchUserAdapter mAdapter;
    /**
     * Query sent as the name field of every request; set only by sendSearchRequest and reused
     * unchanged by pull-to-refresh and further pages.
     */
    private String mSearchName;
    private String mSearchUserName;
    /**
     * Paging cursor: null before the first page, after a new search or after a refresh, and
     * otherwise the data.next value of the latest response.
     */
    private String mNextPageId;
    /**
     * Set before a search or next-page request and cleared when a response or error arrives; the
     * scroll listener checks it so that it does not send another page request while one is
     * pending.
     */
    private boolean mIsRequesting;
    /**
     * Matches any single whitespace character; find() on it decides whether the query also gets a
     * @-prefixed user name.
     */
    Pattern mWhiteSpacePattern= Pattern.compile("\\s");

    /**
     * Looks up the views in the inflated layout; must run before initUI, which attaches listeners
     * to these fields.
     */
    private void bindView(View root) {
        mBackButton = root.findViewById(R.id.cr_search_user_back);
        mEditText = root.findViewById(R.id.cr_search_user_edit_text);
        mSwipeRefreshLayout = root.findViewById(R.id.cr_search_user_srl);
        mSearchResultEmptyView = root.findViewById(R.id.cr_search_user_result_empty_tv);
        mSearchResultView = root.findViewById(R.id.cr_search_user_result_layout);
        mRecyclerView = root.findViewById(R.id.cr_search_user_result_rv);

    }

    private void initUI() {
        mBackButton.setOnClickListener(this::onBackButtonClick);
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        // Pull-to-refresh repeats the stored query from the first page; the null cursor makes
        // handleSearchResponse clear the adapter before appending.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mNextPageId = null;
            proxy().sendRequest(
                    10,
                    new UserSearchRequest(mSearchName, mSearchUserName,
                            config().getUserProfile().getToken(), mNextPageId)
            );
        });
        mAdapter = new SearchUserAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 判断是否滚到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Compares the adapter position of the last attached child with the last item
                    // index; with 20 items the list counts as scrolled to the end when the last
                    // visible child is position 19.
                    if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)) == recyclerView.getAdapter().getItemCount() - 1) {
                        //拉取更多
                        if (!mIsRequesting) {
                            // sendSearchMoreRequest itself does nothing when the previous response
                            // gave no next cursor.
                            sendSearchMoreRequest();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });
        // Opens the keyboard on the query field as soon as the view is built, so typing can start
        // at once.
        Global.showKeyboard(mEditText);
    }

    /**
     * Runs on the UI thread through onUserSearchResponse. Stops the spinner even for a null
     * response, starts a fresh list when the cursor is null (first page) or appends otherwise, and
     * stores data.next as the cursor for the following page.
     */
    private void handleSearchResponse(UserSearchResponse userSearchResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (userSearchResponse == null) {
            return;
        }
        // Must be checked before mNextPageId is overwritten below, because the old value is what
        // tells a first page from a later one.
        if (mNextPageId == null) {
            mAdapter.clear();
        }
        UserSearchResponse.UserSearchResult data = userSearchResponse.data;
        mNextPageId = data.next;
        mAdapter.append(data.list);
    }

    /**
     * Stores the tag under "fragment-tag" in the arguments bundle so it is kept when the framework
     * recreates the fragment.
     */
    public static SearchUserDialogFragment newInstance(String tag) {
        Bundle bundle = StringBuilderUtils.createStringBundle("fragment-tag", tag);
        SearchUserDialogFragment searchUserDialogFragment = new SearchUserDialogFragment();
        searchUserDialogFragment.setArguments(bundle);
        return searchUserDialogFragment;
    }

    /**
     * Requests the page after mNextPageId using the stored query fields; a null cursor means the
     * last page has been reached.
     */
    private void sendSearchMoreRequest() {
        if (mNextPageId == null) {
            return;
        }
        mIsRequesting = true;
        proxy().sendRequest(
                10,
                new UserSearchRequest(mSearchName, mSearchUserName,
                        config().getUserProfile().getToken(), mNextPageId)
        );
    }

    /**
     * Starts a new search: ignores null or empty text, stores the query fields for later refresh
     * and paging, and resets the cursor so that the response replaces the list. It also shows the
     * refresh spinner until handleSearchResponse or an error stops it.
     */
    private void sendSearchRequest(String userName) {
        if (userName == null || userName.isEmpty()) {
            return;
        }
        boolean isName=mWhiteSpacePattern.matcher(userName).find();
        mNextPageId = null;
        mSearchName = userName;
        mSearchUserName = isName?"":"@" + userName;
        mIsRequesting = true;
        mSwipeRefreshLayout.setRefreshing(true);
        proxy().sendRequest(
                10,
                new UserSearchRequest(mSearchName, mSearchUserName,
                        config().getUserProfile().getToken(), mNextPageId)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the full-screen dialog theme.
        setStyle(0, R.style.cr_fullscreen_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and listeners set before the view is returned, so no callback can reach
        // an unbound field.
        View view = inflater.inflate(R.layout.cr_fragment_search_user, null);
        bindView(view);
        initUI();
        return view;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Searches only on the done action with non-empty text; returning false leaves the event
     * unconsumed, so the editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = v.getText().toString();
        if (actionId == EditorInfo.IME_ACTION_DONE && !text.isEmpty()) {
            sendSearchRequest(text);
        }
        return false;
    }

    /**
     * Delivered on the main thread while registered, between onStart and onStop; with no rows
     * there is nothing to update, otherwise the adapter updates the row of the target user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageEvent(UserFollowOnChangeEvent ufocEvent) {
        if (mAdapter.getItemCount() == 0) {
            return;
        }
        mAdapter.updateFollowButton(ufocEvent.getTargetUserId(), ufocEvent.getFollowing());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog leaves the foreground, so it does not stay open
        // over the next screen.
        Global.hideKeyboard(mEditText);
    }

    /**
     * Clears the pending flag on any error so paging can retry, and stops the spinner on the UI
     * thread; this UI step is skipped when mActivity is null.
     */
    @Override
    public void onResponseError(int reqCode, int errorCode, String data) {
        super.onResponseError(reqCode, errorCode, data);
        mIsRequesting = false;
        if (mActivity != null){
            mActivity.runOnUiThread(this::stopRefreshing);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a "search" page impression only while the fragment is not hidden.
        if (!isHidden()) {
            Map<String, Object> params = AnalyticUtils.getPageImpressionParams("search",null, null);
            AnalyticUtils.log(mActivity, "pageImpression", params);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so follow events arrive only while the dialog
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Clears the pending flag before the UI update is posted, so a scroll right after it can
     * request the next page; when mActivity is null the response is dropped without touching the
     * list.
     */
    @Override
    public void onUserSearchResponse(UserSearchResponse response) {
        mIsRequesting = false;
        if (mActivity != null){
            mActivity.runOnUiThread(() -> handleSearchResponse(response));
        }
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Holds the result rows and also switches the fragment's result and empty views; as an inner
     * class it uses the fragment's config(), proxy(), mActivity and mEditText.
     */
    public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserItemViewHolder> {
        private List<UserFollowInfo> mSearchList = new ArrayList<>();

        private SearchUserAdapter() {}

        /**
         * Shows the empty view only when both the new page and the current list are empty, for
         * example a first page with zero users; an empty later page keeps the existing results
         * visible.
         */
        private void append(List<UserFollowInfo> list) {
            if (list.size() ==0&&mSearchList.size()==0){
                mSearchResultView.setVisibility(View.GONE);
                mSearchResultEmptyView.setVisibility(View.VISIBLE);
            }else {
                mSearchResultView.setVisibility(View.VISIBLE);
                mSearchResultEmptyView.setVisibility(View.GONE);
            }

            this.mSearchList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Hides the result layout until the next append decides between the result view and the
         * empty view.
         */
        private void clear() {
            mSearchResultView.setVisibility(View.GONE);
            this.mSearchList.clear();
            notifyDataSetChanged();
        }

        /**
         * Logs the action, sends request code 7 with the token and user id, and switches the
         * button to the not-following state without waiting for a response; the stored row value
         * changes only when updateFollowButton gets an event.
         */
        private void unfollowUser(String userId, TextView followButton) {
            // Analytic
            Map<String, Object> params = AnalyticUtils.getFollowParams(userId);
            AnalyticUtils.log(mActivity, "unfollowUser", params);

            UserFollowRequest userFollowRequest = new UserFollowRequest(
                    config().getUserProfile().getToken(), userId);
            proxy().sendRequest(7, userFollowRequest);
            setFollowButton(followButton, false, userId);
        }

        /**
         * Same flow as unfollowUser but with request code 6, and the button switches to the
         * following state.
         */
        private void followUser(String userId, TextView followButton) {
            // Analytic
            Map<String, Object> params = AnalyticUtils.getFollowParams(userId);
            AnalyticUtils.log(mActivity, "followUser", params);

            UserFollowRequest userFollowRequest = new UserFollowRequest(
                    config().getUserProfile().getToken(), userId);
            proxy().sendRequest(6, userFollowRequest);
            setFollowButton(followButton, true, userId);
        }

        /**
         * Anonymous users first get a ModifyUsernameDialog, which receives the follow action as a
         * runnable; if the activity is null or finishing, nothing happens. Other users follow at
         * once.
         */
        private void onFollowButtonClick(String userId, TextView followButton, View view) {

            Runnable updateUserNameRunnable = () -> followUser(userId, followButton);

            if (config().getUserProfile().isAnonymousUser()) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    ModifyUsernameDialog modifyUsernameDialog = new ModifyUsernameDialog(mActivity,
                            updateUserNameRunnable);
                    modifyUsernameDialog.show();
                }
            } else {
                updateUserNameRunnable.run();
            }
        }

        /**
         * Passes the user's id, name and avatar to DraritraManager.setFragment with code 4, then
         * hides the keyboard.
         */
        private void onUserItemClick(UserFollowInfo item, View v) {
            Bundle userBundle = new Bundle();
            userBundle.putString("userId", item.userId);
            userBundle.putString("userName", item.userName);
            userBundle.putString("avatar", item.avatar);
            DraritraManager.getInstance().setFragment(4, userBundle);


            Global.hideKeyboard(mEditText);
        }

        /**
         * Hides the button for the signed-in user's own id. Otherwise it sets the style and click
         * listener from isFollowing; each call replaces the listener, so a clicked button switches
         * between the follow and unfollow actions.
         */
        public void setFollowButton(TextView followButton, boolean isFollowing, String userId) {
            if (userId.equals(config().getUserProfile().getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                if (isFollowing) {
                    followButton.setBackgroundResource(R.drawable.cr_color_capsule_stroke_blue);
                    followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_blue));
                    followButton.setText(getContext().getString(R.string.cr_button_following));
                    followButton.setOnClickListener(v -> {
                        // Unfollowing goes through the same anonymous-user check as following.
                        Runnable searchRunnable = () -> unfollowUser(userId, followButton);
                        if (config().getUserProfile().isAnonymousUser()) {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                ModifyUsernameDialog modifyUsernameDialog = new ModifyUsernameDialog(mActivity,
                                        searchRunnable);
                                modifyUsernameDialog.show();
                            }
                        } else {
                            searchRunnable.run();
                        }

                    });
                } else {
                    followButton.setBackgroundResource(R.drawable.cr_color_capsule_blue);
                    followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_white));
                    followButton.setText(getContext().getString(R.string.cr_button_follow));
                    followButton.setOnClickListener(v -> onFollowButtonClick(userId, followButton, v));
                }
            }
        }

        /**
         * Stops at the first row with the given user id whether or not its value differs, and
         * redraws only when the flag actually changed; an event with following=true for a row that
         * is already true causes no refresh.
         */
        public void updateFollowButton(String userId, boolean following) {
            boolean isChange = false;
            for (UserFollowInfo userFollowInfo : mSearchList) {
                if (!userFollowInfo.userId.equals(userId)) {
                    continue;
                }
                if (userFollowInfo.following == following) {
                    break;
                }
                userFollowInfo.following = following;
                isChange = true;
                break;
            }
            if (isChange) {
                // Copies the list and refills it before notifying; the items and their order stay
                // the same.
                ArrayList<UserFollowInfo> list = new ArrayList<>(mSearchList);
                mSearchList.clear();
                mSearchList.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SearchUserItemViewHolder viewHolder, int i) {
            // Guards against a bind position past the end of the list.
            if (i >= mSearchList.size()) {
                return;
            }
            UserFollowInfo item = mSearchList.get(i);
            viewHolder.userNameTextView.setText(item.userName);
            viewHolder.userIdTextView.setText(item.userId);
            viewHolder.itemView.setOnClickListener(v -> onUserItemClick(item, v));
            ViewUtils.setUserIcon(viewHolder.iconTextView, viewHolder.iconImageView, item.userName, item.avatar);
            // Each bind sets the button from the stored item.following, so a recycled row never
            // keeps another user's state.
            setFollowButton(viewHolder.followButton, item.following, item.userId);
        }

        @NonNull
        @Override
        public SearchUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with the parent but without attaching, as RecyclerView adds the row itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_fragment_follow_user_item, viewGroup, false);
            SearchUserItemViewHolder mUserViewHolder = new SearchUserItemViewHolder(view);
            return mUserViewHolder;
        }

        @Override
        public int getItemCount() {
            return mSearchList.size();
        }
    }

    public static class SearchUserItemViewHolder extends RecyclerView.ViewHolder {
        TextView userNameTextView;
        TextView userIdTextView;
        TextView iconTextView;
        ImageView iconImageView;
        TextView followButton;

        public SearchUserItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_user_icon_iv);
            userNameTextView = itemView.findViewById(R.id.cr_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_user_id_tv);
            followButton = itemView.findViewById(R.id.cr_follow_action_tv);
        }
    }

    /** The back click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void onBackButtonClick(SearchUserDialogFragment page, android.view.View view) {
        page.onBackButtonClick(view);
    }


    /** The refresh stop of the merged runnable dispatcher (unnamed.FailureTask). */
    public static void stopRefreshing(SearchUserDialogFragment page) {
        page.stopRefreshing();
    }
}
