/*
 * Shows a paged, pull-to-refresh list of either the followers or the followed users of the user ID
 * given in the arguments, and lets the viewer follow or unfollow each entry. requestUserFollowList
 * clears the adapter and fetches the first page with no cursor. onUserFollowListResponse stores
 * the next cursor and appends the page. Scrolling to the end of a list of at least twenty items
 * fetches the next page with that cursor, and mIsRequesting keeps a second page request from
 * starting while one is pending. Follow and unfollow send their request and flip the button
 * straight away. Anonymous viewers must first set a user name in ModifyUsernameDialog, which
 * receives the action as a runnable. Destroying the fragment posts UserFollowOnChangeEvent.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.events.UserFollowOnChangeEvent;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.UserFollowListRequest;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringBuilderUtils;

public class FollowDialogFragment extends BaseDialogFragment {

    public static FollowDialogFragment newInstance(String fragmentTag) {
        // Only the fragment tag is put in the bundle; onCreate expects the userId and type keys to
        // be present as well.
        Bundle bundle = StringBuilderUtils.bundleOf("fragment-tag", fragmentTag);
        FollowDialogFragment fragment = new FollowDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the row views once per item view so binding does not repeat the findViewById lookups.
     */
    public static class UserFollowItemViewHolder extends RecyclerView.ViewHolder {
        TextView iconTextView;
        ImageView iconImageView;
        TextView userNameTextView;
        TextView userIdTextView;
        TextView followButton;
        public UserFollowItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_user_icon_iv);
            userNameTextView = itemView.findViewById(R.id.cr_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_user_id_tv);
            followButton = itemView.findViewById(R.id.cr_follow_action_tv);
        }
    }

    /**
     * Inner (non-static) class so it can reach the fragment's empty-message view, config, activity
     * and request methods.
     */
    public class FollowUserAdapter extends RecyclerView.Adapter<UserFollowItemViewHolder> {
        private List<UserFollowInfo> mUserList = new ArrayList<>();

        private FollowUserAdapter() {}

        public void append(List<UserFollowInfo> userFollowList) {
            // The empty message shows only when the incoming page and the current list are both
            // empty. A later empty page after earlier results keeps the message hidden.
            if (userFollowList.size() == 0 && mUserList.size() == 0) {
                mEmptyMessageTextView.setVisibility(View.VISIBLE);
            }
            else {
                mEmptyMessageTextView.setVisibility(View.GONE);
            }
            mUserList.addAll(userFollowList);
            // The whole list is redrawn on each append or clear.
            notifyDataSetChanged();
        }

        public void clear() {
            mUserList.clear();
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        @Override
        @NonNull
        public UserFollowItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserFollowItemViewHolder(
                LayoutInflater.from(FollowDialogFragment.this.getContext()).inflate(R.layout.cr_fragment_follow_user_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserFollowItemViewHolder holder, int position) {
            // Skips binding for a position beyond the list rather than throwing.
            if (position >= mUserList.size()) {
                return;
            }
            UserFollowInfo userFollowInfo = mUserList.get(position);
            holder.userNameTextView.setText(userFollowInfo.userName);
            holder.userIdTextView.setText(userFollowInfo.userId);
            // The lambda captures this row's item, so a recycled holder gets a fresh listener on
            // every bind.
            holder.itemView.setOnClickListener(v -> openUserProfile(userFollowInfo, v));

            ViewUtils.setUserIcon(holder.iconTextView, holder.iconImageView, userFollowInfo.userName, userFollowInfo.avatar);
            setFollowButton(holder.followButton, userFollowInfo.following, userFollowInfo.userId);

        }

        public void setFollowButton(TextView followButton, boolean isFollowing, String userId) {
            // The viewer's own entry gets no follow button.
            if (userId.equals(config().getUserProfile().getUserId())) {
                followButton.setVisibility(View.GONE);
                return;
            }
            followButton.setVisibility(View.VISIBLE);
            // Each call replaces the click listener. After a follow, the rebind installs the
            // unfollow handler, so the next click toggles back.
            if (isFollowing) {
                followButton.setBackgroundResource(R.drawable.cr_color_capsule_stroke_blue);
                followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_blue));
                followButton.setText(getContext().getString(R.string.cr_button_following));
                followButton.setOnClickListener(v -> onFollowingButtonClicked(userId, followButton, v));
            } else {
                followButton.setBackgroundResource(R.drawable.cr_color_capsule_blue);
                followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_white));
                followButton.setText(getContext().getString(R.string.cr_button_follow));
                followButton.setOnClickListener(v -> {
                    Runnable runnable = () -> followUserFromAdapter(userId, followButton);
                    // 如果是匿名用户，要先修改username
                    if (config().getUserProfile().isAnonymousUser()) {
                        // If the activity is gone or finishing, the click is dropped and no dialog
                        // or request follows.
                        if (mActivity != null && !mActivity.isFinishing()) {
                            new ModifyUsernameDialog(mActivity, runnable).show();
                        }
                    }
                    else {
                        runnable.run();
                    }
                });
            }
        }

        private void onFollowingButtonClicked(String userId, TextView followButton, View view) {
            Runnable runnable = () -> unfollowUserFromAdapter(userId, followButton);
            // Anonymous users have to set a user name first
            if (config().getUserProfile().isAnonymousUser()) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    new ModifyUsernameDialog(mActivity, runnable).show();
                }
            }
            else {
                runnable.run();
            }
        }

        private void unfollowUserFromAdapter(String userId, TextView followButton) {
            requestUserUnfollow(userId);
            // The button flips to "follow" right after the request is sent, without waiting for a
            // reply.
            setFollowButton(followButton, false, userId);
        }

        private void followUserFromAdapter(String userId, TextView followButton) {
            requestUserFollow(userId);
            // The button flips to "following" right after sending. The item's following flag in
            // the list is not changed here.
            setFollowButton(followButton, true, userId);
        }

        private static void openUserProfile(UserFollowInfo userFollowInfo, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userFollowInfo.userId);
            bundle.putString("userName", userFollowInfo.userName);
            bundle.putString("avatar", userFollowInfo.avatar);
            // Passes the tapped user's ID, name and avatar under fixed keys to the manager's
            // fragment 4.
            DraritraManager.getInstance().setFragment(4, bundle);
        }

    }

    /**
     * True from sending a list request until its response or error arrives. Only the
     * scroll-triggered page load checks it.
     */
    private boolean mIsRequesting;
    private String mUserId;
    private String mType;
    /**
     * Cursor returned by the last page. It is sent with the next page request, and a null cursor
     * asks for the first page.
     */
    private String mNextPageId;
    private View mBackButton;
    private TextView mTitleTextView;
    private TextView mEmptyMessageTextView;
    private FollowUserAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.cr_fullscreen_dialog);

        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
            mType = getArguments().getString("type");
        }
        // The cursor and request flag are reset each time the fragment is created.
        mNextPageId = null;
        mIsRequesting = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any view from the base class is ignored; the fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.cr_fragment_follow, null);

        // User list view
        mSwipeRefreshLayout = root.findViewById(R.id.cr_dialog_follow_srl);
        // Pull-to-refresh reloads from the first page, clearing the current list.
        mSwipeRefreshLayout.setOnRefreshListener(this::requestUserFollowList);

        mAdapter = new FollowUserAdapter();
        mRecyclerView = root.findViewById(R.id.cr_dialog_follow_rv);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the adapter position of the last attached child is
                    // compared with the last item index. With 20 items the last index is 19, so
                    // reaching it requests the next page. A 15-item list ends at 14, which is
                    // below 19, so no further page is ever requested.
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    int lastChildPosition = recyclerView.getChildAdapterPosition(lastChild);
                    if (lastChildPosition == recyclerView.getAdapter().getItemCount() - 1) {
                        if (lastChildPosition >= 19) {
                            if (!mIsRequesting) {
                                requestMoreUserFollowList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mBackButton = root.findViewById(R.id.cr_dialog_follow_close);
        mBackButton.setOnClickListener(v -> finish());

        mTitleTextView = root.findViewById(R.id.cr_dialog_follow_header_title_tv);
        mEmptyMessageTextView = root.findViewById(R.id.cr_dialog_follow_empty_message_tv);

        // Any type other than "follower" is treated as the following list.
        if (mType.equals("follower")) {
            mTitleTextView.setText(R.string.cr_dialog_follower_title);
            mEmptyMessageTextView.setText(R.string.cr_dialog_follower_empty_message);
        } else {
            mTitleTextView.setText(R.string.cr_dialog_following_title);
            mEmptyMessageTextView.setText(R.string.cr_dialog_following_empty_message);
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from scratch on every resume, but only when a non-empty user ID was
        // supplied.
        if (mUserId != null && !mUserId.isEmpty()) {
            requestUserFollowList();
        }
        if (!isHidden()) {
            // The page-impression name follows the list type: userFollowers or userFollowing.
            Map<String, Object> analyticsParams = AnalyticUtils.getPageImpressionParams(
                (mType.equals("follower") ? "userFollowers" : "userFollowing"),
                mUserId, null);
            AnalyticUtils.log(mActivity, "pageImpression", analyticsParams);
        }
    }

    @Override
    public void onDestroy() {
        // broadcast user follow/unfollow event
        EventBus.getDefault().post(new UserFollowOnChangeEvent());
        super.onDestroy();
    }

    @Override
    public void onResponseError(int requestEvent, int status, String message) {
        if (mActivity == null) {
            return;
        }
        // View changes run on the UI thread, since the error callback may arrive on another
        // thread.
        mActivity.runOnUiThread(() -> {
            mIsRequesting = false;
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onUserFollowListResponse(UserFollowListResponse response) {
        // The flag and cursor are updated even without an activity; only the list update is
        // skipped then.
        mIsRequesting = false;
        mNextPageId = response.data.nextId;
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.append(response.data.list);
        });
    }

    private void requestUserFollowList() {
        mIsRequesting = true;
        // The spinner is shown and the list cleared before the request is sent, so the response
        // repopulates it from empty.
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter.clear();

        UserFollowListRequest request = new UserFollowListRequest(
            token(),
            mUserId,
            mType,
            null
        );
        proxy().sendRequest(5, request);
    }

    private void requestMoreUserFollowList() {
        // Unlike the first-page load, this neither clears the list nor shows the spinner. The
        // response is appended after the existing rows.
        mIsRequesting = true;

        UserFollowListRequest request = new UserFollowListRequest(
            token(),
            mUserId,
            mType,
            mNextPageId
        );
        proxy().sendRequest(5, request);
    }

    private void requestUserFollow(String userId) {
        Map<String, Object> analyticsParams = AnalyticUtils.getFollowParams(userId);
        AnalyticUtils.log(mActivity, "followUser", analyticsParams);

        UserFollowRequest request = new UserFollowRequest(
            token(),
            userId
        );
        // Follow and unfollow send the same request type and differ only by the event code, 6 or
        // 7.
        proxy().sendRequest(6, request);
    }

    private void requestUserUnfollow(String userId) {
        Map<String, Object> analyticsParams = AnalyticUtils.getFollowParams(userId);
        AnalyticUtils.log(mActivity, "unfollowUser", analyticsParams);

        UserFollowRequest request = new UserFollowRequest(
            token(),
            userId
        );
        // Analytics is logged before the request is sent, so an unfollow is counted even if the
        // request later fails.
        proxy().sendRequest(7, request);
    }

    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void onCloseClicked(FollowDialogFragment page, android.view.View view) {
        // Static form of the close action that takes the fragment as a parameter. It ignores the
        // clicked view.
        page.finish();
    }

    /** The list update of the merged runnable dispatcher (unnamed.DispatchRunnable). */
    public static void onUserFollowListResult(FollowDialogFragment page, UserFollowListResponse response) {
        // Same view update as the UI-thread block of onUserFollowListResponse. It does not reset
        // mIsRequesting or store the next cursor.
        page.mSwipeRefreshLayout.setRefreshing(false);
        page.mAdapter.append(response.data.list);
    }
}
