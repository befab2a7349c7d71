/*
 * Shows a bottom sheet listing a room's audience page by page, with an invite button on each row
 * that reports the seat number and the chosen user to a listener. setup must supply the room and
 * seat before any request. A swipe refresh asks for the first page, and scrolling to the last row
 * asks for the next; both go through the base class's proxy as request 104. Responses arrive
 * through base-class callbacks and are applied on the main thread, replacing or appending rows.
 * mIsRequesting blocks a second load until a response or a request-104 error arrives.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AudienceInvitationDialogFragment extends BaseBottomSheetDialogFragment {
    private String mRoomId;
    private int mSeatNo;

    private View mBackButton;
    private View mEmptyMessage;
    private InviteAudienceAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private InviteAudienceListener mListener;

    /**
     * The fragment's own copy of the loaded rows, so a newly created view can seed its adapter
     * with what has already arrived.
     */
    private List<User> mUserList = new ArrayList<>();
    /**
     * Cursor sent with a follow-up request, taken from each response's nextId.
     */
    private String mNextPageId;
    /**
     * Set when a request is sent and cleared by set, append or a request-104 error. The scroll
     * listener won't load more while it is set.
     */
    private boolean mIsRequesting;

    public void setup(String roomId, int seatNo) {
        this.mRoomId = roomId;
        this.mSeatNo = seatNo;
    }

    /**
     * False before the dialog exists and after it is dismissed; the response callbacks use it to
     * drop results.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    private void requestAudience() {
        mIsRequesting = true;
        // Clearing the cursor makes this request ask for the first page. It also leaves
        // requestMoreAudience idle until a response supplies a new cursor.
        mNextPageId = null;
        UserListRequest request = new UserListRequest(
                this.token(),
                mRoomId,
                mNextPageId,
                2,
                1
        );
        proxy().sendRequest(104, request);
    }

    /**
     * Sends the stored cursor and appends the result; a null cursor means the last page has
     * loaded, so nothing is requested.
     */
    private void requestMoreAudience() {
        if (mNextPageId == null) {
            return;
        }
        mIsRequesting = true;
        UserListRequest request = new UserListRequest(
                this.token(),
                mRoomId,
                mNextPageId,
                2,
                1
        );
        proxy().sendRequest(104, request);
    }

    /**
     * Replaces the rows with a fresh first page. The adapter exists only once the view is created,
     * and the refresh spinner is stopped here.
     */
    public void set(List<User> audienceList, String nextPageId) {
        mIsRequesting = false;
        this.mNextPageId = nextPageId;
        mUserList.clear();
        mUserList.addAll(audienceList);
        if (mAdapter != null) {
            mAdapter.set(audienceList);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adds a following page after the existing rows and stores its cursor.
     */
    public void append(List<User> audienceList, String nextPageId) {
        mIsRequesting = false;
        this.mNextPageId = nextPageId;
        mUserList.addAll(audienceList);
        if (mAdapter != null) {
            mAdapter.append(audienceList);
        }
    }

    @Override
    public void onAudienceListResponse(final UserListResponse response) {
        super.onAudienceListResponse(response);
        // The update touches views, so it is posted to the main looper. While the sheet isn't
        // showing, the page is dropped.
        if (isShowing()) {
            new Handler(Looper.getMainLooper()).post(() ->
                    AudienceInvitationDialogFragment.this.set(
                            response.data.list,
                            response.data.nextId
                    )
            );
        }
    }

    @Override
    public void onMoreAudienceListResponse(final UserListResponse response) {
        super.onMoreAudienceListResponse(response);
        if (isShowing()) {
            new Handler(Looper.getMainLooper()).post(() ->
                    AudienceInvitationDialogFragment.this.append(
                            response.data.list,
                            response.data.nextId
                    )
            );
        }
    }

    @Override
    public void onResponseError(int requestId, int code, String message) {
        super.onResponseError(requestId, code, message);
        // Only failures of the audience request reset the loading state, so a later scroll or
        // swipe can try again.
        if (requestId == 104 && isShowing()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                mIsRequesting = false;
                mSwipeRefreshLayout.setRefreshing(false);
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.cr_dialog_audience_invitation, null);
        RecyclerView audienceListRecyclerView = root.findViewById(R.id.cr_dialog_audience_invitation_rv);
        audienceListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        audienceListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops. With 20 rows, last is 19; if the bottom child
                // on screen is row 19 and no request is pending, the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePos = recyclerView.getChildAdapterPosition(
                            recyclerView.getChildAt(recyclerView.getChildCount() - 1)
                    );
                    int last = recyclerView.getAdapter().getItemCount() - 1;
                    if (lastVisiblePos == last && !mIsRequesting) {
                        AudienceInvitationDialogFragment.this.requestMoreAudience();
                    }
                }
            }
        });
        mSwipeRefreshLayout = root.findViewById(R.id.cr_dialog_audience_invitation_srl);
        mSwipeRefreshLayout.setOnRefreshListener(() -> requestAudience());
        mBackButton = root.findViewById(R.id.cr_dialog_audience_invitation_close);
        mBackButton.setOnClickListener((view ->
                getDialog().cancel()
        ));
        mEmptyMessage = root.findViewById(R.id.cr_dialog_audience_invitation_empty_message_tv);
        mAdapter = new InviteAudienceAdapter();
        // Seeds the new adapter with rows that arrived before this view was created, or with the
        // previous view's rows.
        mAdapter.set(mUserList);
        audienceListRecyclerView.setAdapter(mAdapter);
        return root;
    }

    public void setListener(InviteAudienceListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Looks up the row's views once, so binding needn't search the layout again.
     */
    public static class InviteUserViewHolder extends RecyclerView.ViewHolder {
        TextView iconTextView;
        ImageView iconImageView;
        TextView nameTextView;
        TextView inviteButton;

        public InviteUserViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_dialog_audience_invitation_item_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_dialog_audience_invitation_item_user_icon_iv);
            nameTextView = itemView.findViewById(R.id.cr_dialog_audience_invitation_item_user_name);
            inviteButton = itemView.findViewById(R.id.cr_dialog_audience_invitation_item_user_cta);
        }
    }

    public class InviteAudienceAdapter extends RecyclerView.Adapter<InviteUserViewHolder> {
        /**
         * The adapter's own list, filled by copying, so later changes to a passed-in list don't
         * alter the rows.
         */
        private final List<User> mUserList = new ArrayList<>();

        private InviteAudienceAdapter() {}

        @NonNull
        @Override
        public InviteUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_audience_invitation_item, parent, false);
            return new InviteUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InviteUserViewHolder holder, int position) {
            User user = mUserList.get(position);
            ViewUtils.setUserIcon(holder.iconTextView, holder.iconImageView, user.userName, user.avatar);
            holder.nameTextView.setText(UserUtil.getUserText(user.userId, user.userName));
            // The seat number is read from the fragment at click time, and with no listener set
            // the click does nothing.
            holder.inviteButton.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAudienceInvited(mSeatNo, user.userId, user.userName);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        public void set(List<User> mUserList) {
            this.mUserList.clear();
            this.mUserList.addAll(mUserList);
            notifyDataSetChanged();
            if (mEmptyMessage != null) {
                // The empty message shows only when no rows remain after this update.
                mEmptyMessage.setVisibility(this.mUserList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        public void append(List<User> mUserList) {
            this.mUserList.addAll(mUserList);
            notifyDataSetChanged();
            if (mEmptyMessage != null) {
                mEmptyMessage.setVisibility(this.mUserList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Receives the seat number together with the invited user's id and name.
     */
    public interface InviteAudienceListener {
        void onAudienceInvited(int seatNo, String userId, String userName);
    }

    /** The close click of the merged click dispatcher (unnamed.CloseClickListener). */
    public static void onCloseClick(AudienceInvitationDialogFragment page, android.view.View view) {
        page.getDialog().cancel();
    }
}
