/*
 * Shows one user's profile in a dialog fragment: a header with name, id, avatar and verified
 * badge, follow controls and counts, a bio with clickable links, Instagram/Facebook/Twitter rows,
 * a horizontal list of recommended users and a host-supplied podcasts view. onCreate reads the
 * user from the arguments bundle, setHeader draws it at once, and onResume sends a profile request
 * through proxy(). The response callbacks store the data in fields and then hop to the UI thread
 * to render it, mostly through applyUserProfile. Follow taps update the screen before the server
 * replies, keeping the local state in mTmpIsFollowing beside the server's mIsFollowing. EventBus
 * delivery is active only between onStart and onStop, and edits made on other screens come back as
 * EditUserProfileFinishEvent.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.events.EditUserEvent;
import app.draritra.vlive.events.EditUserProfileFinishEvent;
import app.draritra.vlive.events.ShowUploadingDialogEvent;
import app.draritra.vlive.events.UserFollowOnChangeEvent;
import app.draritra.vlive.protocol.model.model.Podcast;
import app.draritra.vlive.protocol.model.model.UserFacebook;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.model.UserInstagram;
import app.draritra.vlive.protocol.model.model.UserProfile;
import app.draritra.vlive.protocol.model.model.UserTwitter;
import app.draritra.vlive.protocol.model.request.BanUserRequest;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.ui.dialogs.UploadingDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;
import app.draritra.vlive.ui.dialogs.ZoomableAvatarDialog;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the header, bio, links and close views and as the listener for
 * the action popup menu; onClick tells these apart by view id. The fields below hold the latest
 * profile data and are read by the many set/update methods that redraw the screen.
 */
public class UserProfileDialogFragment extends BaseDialogFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mCloseButton;
    private ImageView mAdminSettingButton;
    private TextView mFollowButton;
    private View mFollowInfoView;
    private TextView mFollowingInfoTextView;
    private TextView mFollowerInfoTextView;
    private RecyclerView mRecommendUserRecyclerView;
    private View mRecommendUser;

    private View mIconLayout;
    private ImageView mIconImageView;
    private TextView mIconTextView;
    private TextView mUserNameTextView;
    private ImageView mActionMenuButton;
    private TextView mUserIdTextView;
    private ImageView mVerifiedImageView;

    private TextView mDescriptionTextView;

    private View mAddBioButton;

    private RelativeLayout mFacebookLoginRelativeLayout;
    private TextView mFacebookLoginTextView;
    private RelativeLayout mInstagramLoginRelativeLayout;
    private TextView mInstagramLoginTextView;
    private RelativeLayout mTwitterLoginRelativeLayout;
    private TextView mTwitterLoginTextView;

    public Dialog mUploadingDialog;

    /**
     * Follow state as the server last reported it; overwritten by each matching profile response.
     */
    private boolean mIsFollowing = false;
    /**
     * Local follow state, changed at once by follow and unfollow taps; setFollowInfo compares it
     * with mIsFollowing to adjust the follower count, and onDestroyView posts it to other screens.
     */
    private boolean mTmpIsFollowing = false;
    /**
     * True when the userId argument equals the signed-in user's id; it enables renaming, bio
     * editing, the avatar edit screen, the links layout and the add-account prompts, and hides the
     * follow button.
     */
    private boolean mIsMyProfile = false;
    private boolean mIsVerified = false;
    private String mUserId = "";
    private String mUserName = "";
    private String mAvatar = "";
    /**
     * Path of a local image file; when it is non-empty and the file exists, setHeader decodes it
     * instead of loading mAvatar. onUploadAvatarResponse clears it once the server returns the
     * uploaded avatar.
     */
    private String mLocalAvatar = "";
    private String mRoomId = "";
    private String mRoomName = "";
    private String mDescription = "";
    private boolean mInstagramConnected = false;
    private boolean mFacebookConnected = false;
    private boolean mTwitterConnected = false;
    private UserInstagram mUserInstagram;
    private UserFacebook mUserFacebook;
    private UserTwitter mUserTwitter;
    private int mFollowerCount = 0;
    private int mFollowingCount = 0;

    /**
     * Set just before the recommend request is sent and cleared on the first response, so
     * onRecommendUserListResponse shows only responses to a request this fragment made.
     */
    private boolean mSendRecommendUserRequest = false;

    private LinearLayout mCustomViewLinearLayout;
    /**
     * Replaced by the podcasts list of each matching profile response and read by
     * updateCustomViewDisplay, which checks it for null and empty.
     */
    private List<Podcast> mPodcasts = new ArrayList<>();

    /**
     * Stores only the tag under "fragment-tag"; onCreate reads userId, userName, avatar and the
     * room keys from the arguments bundle, and this factory does not set those.
     */
    public static UserProfileDialogFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("fragment-tag", tag);

        UserProfileDialogFragment fragment = new UserProfileDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Caches the child views of one cr_listitem_recommend_user row so onBindViewHolder does not
     * look them up on every bind.
     */
    public class RecommendUserViewHolder extends RecyclerView.ViewHolder {
        private TextView userNameTextView;
        private TextView userIdTextView;

        private TextView iconTextView;
        private ImageView iconImageView;

        private TextView userDescriptionTextView;

        private TextView followButtonTextView;

        private View iconLayout;
        private View infoLayout;

        public RecommendUserViewHolder(View itemView) {
            super(itemView);

            userNameTextView = itemView.findViewById(R.id.cr_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_user_id_tv);

            iconTextView = itemView.findViewById(R.id.cr_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_user_icon_iv);

            userDescriptionTextView = itemView.findViewById(R.id.cr_user_description_tv);

            followButtonTextView = itemView.findViewById(R.id.cr_follow_action_tv);

            iconLayout = itemView.findViewById(R.id.cr_user_icon_layout);
            infoLayout = itemView.findViewById(R.id.cr_ll_user_info);
        }
    }

    /**
     * Adapter for the recommended users; the constructor copies the given entries into its own
     * list, so later changes to the caller's list do not reach the rows.
     */
    public class RecommendUserAdapter extends RecyclerView.Adapter<RecommendUserViewHolder> {
        private ArrayList<UserFollowInfo> mUserList = new ArrayList<>();

        public RecommendUserAdapter(List<UserFollowInfo> userList) {
            mUserList.addAll(userList);
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendUserViewHolder holder, int position) {
            // Guard for a position past the copied list; the row is then left as it was.
            if(position >= mUserList.size()) {
                return;
            }

            UserFollowInfo userFollowInfo = mUserList.get(position);

            holder.userNameTextView.setText(userFollowInfo.userName);
            holder.userIdTextView.setText(userFollowInfo.userId);

            holder.userDescriptionTextView.setText(userFollowInfo.description);

            ViewUtils.setUserIcon(holder.iconTextView, holder.iconImageView, userFollowInfo.userName, userFollowInfo.avatar);

            // The signed-in user cannot follow themself, so that row's button is made INVISIBLE,
            // which keeps its layout space, while every other row gets a styled follow button.
            if(userFollowInfo.userId.equals(config().getUserProfile().getUserId())) {
                holder.followButtonTextView.setVisibility(View.INVISIBLE);
            } else {
                holder.followButtonTextView.setVisibility(View.VISIBLE);

                // setFollowButton stores the follow state in the view tag, which toggleFollow
                // reads back on the next tap.
                setFollowButton(userFollowInfo.following, holder.followButtonTextView, userFollowInfo.userId);
            }


            // The avatar and the text block share one listener that opens the tapped user's
            // profile; the follow button keeps the separate listener set by setFollowButton.
            View.OnClickListener onClickListener = new UserClickListener(userFollowInfo);

            holder.iconLayout.setOnClickListener(onClickListener);
            holder.infoLayout.setOnClickListener(onClickListener);
        }

        @NonNull
        @Override
        public RecommendUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_listitem_recommend_user, parent, false);

            return new RecommendUserViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        class UserClickListener implements View.OnClickListener {
            private UserFollowInfo mUserFollowInfo;

            public UserClickListener(UserFollowInfo userFollowInfo) {
                mUserFollowInfo = userFollowInfo;
            }

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("userId", mUserFollowInfo.userId);
                bundle.putString("userName", mUserFollowInfo.userName);
                bundle.putString("avatar", mUserFollowInfo.avatar);

                // Hands the tapped user's id, name and avatar to DraritraManager.setFragment under
                // code 4.
                DraritraManager.getInstance().setFragment(4, bundle);
            }
        }

        class AdapterClickListener implements View.OnClickListener {
            private String mUserId;

            public AdapterClickListener(String userId) {
                mUserId = userId;
            }

            @Override
            public void onClick(View v) {
                toggleFollow(mUserId, v);
            }
        }

        /**
         * Styles the row button for the given state, stores the state as a Boolean tag and
         * attaches a listener bound to the row's user id; every path through onBindViewHolder that
         * shows the button calls this, so the tag is set before any tap.
         */
        private void setFollowButton(boolean isFollowing, TextView followButton, String id) {
            if(isFollowing) {
                followButton.setText(getResources().getString(R.string.cr_button_following));

                followButton.setBackground(getResources().getDrawable(R.drawable.cr_color_capsule_stroke_blue));

                followButton.setTextColor(getResources().getColor(R.color.cr_blue));
            } else {
                followButton.setText(getResources().getString(R.string.cr_button_follow));

                followButton.setBackground(getResources().getDrawable(R.drawable.cr_color_capsule_blue));

                followButton.setTextColor(getResources().getColor(R.color.cr_white));
            }

            followButton.setTag(isFollowing);

            followButton.setOnClickListener(new AdapterClickListener(id));
        }

        private void toggleFollow(String id, View followButton) {
            // Unboxes the Boolean tag written by setFollowButton; the button's current look and
            // its tag are changed together.
            boolean isFollowing = (boolean)followButton.getTag();

            // The request is sent and the button flipped at once without waiting for a reply; the
            // adapter's UserFollowInfo entry is not changed here.
            if(isFollowing) {
                requestUserUnfollow(id);
                setFollowButton(false, (TextView)followButton, id);
            } else {
                requestUserFollow(id);
                setFollowButton(true, (TextView)followButton, id);
            }
        }
    }

    /**
     * Pull-to-refresh handler: offline it stops the spinner at once instead of sending a request
     * that would be needed to stop it.
     */
    private void loadProfileOnRefresh() {
        if(Global.isNetworkConnected) {
            requestUserProfile();
        } else {
            stopSwipeRefreshLayoutRefreshing();
        }
    }

    private void stopSwipeRefreshLayoutRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration in onStart and removal in onStop limit the @Subscribe methods below to the
        // time the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.cr_fragment_profile, null);

        boolean clientIsDraritraApp = DraritraManager.getInstance().clientIsDraritraApp();
        // The social-account section is shown only when the host is the Draritra app itself.
        view.findViewById(R.id.cr_user_profile_social_app_rl).setVisibility(clientIsDraritraApp ? View.VISIBLE : View.GONE);

        // 세로 스크롤 시 새로고침
        mSwipeRefreshLayout = view.findViewById(R.id.cr_user_profile_info_srl);

        mIconLayout = view.findViewById(R.id.cr_user_profile_icon_layout);

        mIconImageView = view.findViewById(R.id.cr_user_profile_icon_iv);

        mIconTextView = view.findViewById(R.id.cr_user_profile_icon_tv);

        mUserNameTextView = view.findViewById(R.id.cr_user_profile_user_name);

        mUserIdTextView = view.findViewById(R.id.cr_user_profile_user_id);

        mVerifiedImageView = view.findViewById(R.id.cr_user_profile_verified_iv);

        mFollowInfoView = view.findViewById(R.id.cr_user_profile_follow_info);
        mFollowButton = view.findViewById(R.id.cr_user_profile_follow_button);
        mFollowerInfoTextView = view.findViewById(R.id.cr_user_profile_follower_count);
        mFollowingInfoTextView = view.findViewById(R.id.cr_user_profile_following_count);

        mRecommendUserRecyclerView = view.findViewById(R.id.cr_recommend_user_rv);
        mRecommendUser = view.findViewById(R.id.cr_user_profile_recommend_user);

        mDescriptionTextView = view.findViewById(R.id.cr_user_profile_description);

        mAddBioButton = view.findViewById(R.id.cr_user_profile_add_bio_button);

        mInstagramLoginRelativeLayout = view.findViewById(R.id.cr_user_profile_instagram_rl);
        mInstagramLoginTextView = view.findViewById(R.id.cr_user_profile_instagram_tv);

        mFacebookLoginRelativeLayout = view.findViewById(R.id.cr_user_profile_facebook_rl);
        mFacebookLoginTextView = view.findViewById(R.id.cr_user_profile_facebook_tv);

        mTwitterLoginRelativeLayout = view.findViewById(R.id.cr_user_profile_twitter_rl);
        mTwitterLoginTextView = view.findViewById(R.id.cr_user_profile_twitter_tv);

        mCloseButton = view.findViewById(R.id.cr_user_profile_close);
        mAdminSettingButton = view.findViewById(R.id.cr_user_profile_admin_settings);
        mActionMenuButton = view.findViewById(R.id.cr_user_profile_action_menu);

        // The admin settings button and the action menu button both go to onClick, which handles
        // the action menu id; no branch there matches the admin settings id.
        mAdminSettingButton.setOnClickListener(this);
        mActionMenuButton.setOnClickListener(this);

        // All three social rows start hidden; updateInstagramButton, updateFacebookButton and
        // updateTwitterButton reveal them once a profile response arrives.
        mInstagramLoginRelativeLayout.setVisibility(View.GONE);
        mFacebookLoginRelativeLayout.setVisibility(View.GONE);
        mTwitterLoginRelativeLayout.setVisibility(View.GONE);

        // A vertical pull starts loadProfileOnRefresh, which either sends a profile request or
        // stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadProfileOnRefresh();
        });

        mCloseButton.setOnClickListener(this);

        mCustomViewLinearLayout = view.findViewById(R.id.cr_user_profile_custom_view_ll);

        // The header is drawn from the argument values before any network data arrives; the follow
        // counts and recommendations stay hidden until applyUserProfile and setRecommendInfo show
        // them.
        setHeader();
        mFollowInfoView.setVisibility(View.INVISIBLE);
        mRecommendUser.setVisibility(View.GONE);

        View linksView = view.findViewById(R.id.cr_user_profile_links_layout);
        linksView.setVisibility(View.GONE);

        // On the user's own profile the bio read from preferences in onCreate appears at once, and
        // the links layout becomes visible and clickable.
        if(mIsMyProfile) {
            setDescription();

            linksView.setVisibility(View.VISIBLE);
            linksView.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.cr_user_profile_links_layout) {
            Bundle bundle = new Bundle();

            bundle.putBoolean("instagramConnected", mInstagramConnected);
            bundle.putBoolean("facebookConnected", mFacebookConnected);
            bundle.putBoolean("twitterConnected", mTwitterConnected);

            // The flags are false until a profile response or a connect callback sets them, so an
            // early tap passes all three as false to setFragment under code 8.
            DraritraManager.getInstance().setFragment(8, bundle);
        } else if(id == R.id.cr_user_profile_add_bio_button) {
            showEditUserDescriptionDialogFragment();
        } else if(id == R.id.cr_user_profile_user_name) {
            processRenameProcedure();
        } else if(id == R.id.cr_user_profile_close) {
            finish();
        } else if(id == R.id.cr_user_profile_icon_layout) {
            // Own avatar tap opens setFragment code 9 with the current name and avatar; on another
            // user's profile a zoom dialog opens only when the remote avatar string is non-empty.
            if(mIsMyProfile) {
                Bundle bundle = new Bundle();

                bundle.putString("userName", mUserName);
                bundle.putString("avatar", mAvatar);

                DraritraManager.getInstance().setFragment(9, bundle);
            } else {
                if((null != mAvatar) && (false == mAvatar.isEmpty())) {
                    // 인터넷에 있는 이미지를 보여준다.
                    ZoomableAvatarDialog zoomableAvatarDialog
                            = new ZoomableAvatarDialog(mActivity, mUserName, mAvatar);
                    zoomableAvatarDialog.show();
                }
            }
        } else if(id == R.id.cr_user_profile_action_menu) {
            PopupMenu popupMenu = new PopupMenu(mActivity, v);

            MenuInflater inflater = popupMenu.getMenuInflater();

            // Admins viewing another user get the admin menu, other users get the report menu, and
            // on the user's own profile no menu resource is inflated before the popup is shown.
            if(!mIsMyProfile) {
                if(config().isAdmin()) {
                    inflater.inflate(R.menu.cr_user_profile_admin_action_menu, popupMenu.getMenu());
                } else {
                    inflater.inflate(R.menu.cr_user_profile_report_action_menu, popupMenu.getMenu());
                }
            }

            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ids and names come from the arguments; for the signed-in user the bio is read from
        // the "key-user-description" preference so it can show before the network reply.
        if(null != getArguments()) {
            mUserId = getArguments().getString("userId");
            mUserName= getArguments().getString("userName");
            mAvatar = getArguments().getString("avatar");
            mLocalAvatar = getArguments().getString("localAvatar");
            mRoomId = getArguments().getString("roomId");
            mRoomName = getArguments().getString("roomName");

            if(mUserId.equals(config().getUserProfile().getUserId())) {
                mIsMyProfile = true;
                mDescription = preferences().getString("key-user-description", "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume sends a fresh profile request with the spinner on, but only when a user id
        // is present and the network is up; offline the spinner is stopped.
        if((mUserId != null) && (false == mUserId.isEmpty())) {
            if(Global.isNetworkConnected) {
                mSwipeRefreshLayout.setRefreshing(true);

                requestUserProfile();
            } else {
                stopSwipeRefreshLayoutRefreshing();
            }
        }

        // A page impression is logged only when the fragment is not hidden, with "userProfile" and
        // the viewed user id.
        if(false == isHidden()) {
            Map<String, Object> params = AnalyticUtils.getPageImpressionParams(
                    "userProfile", mUserId, null);

            AnalyticUtils.log(mActivity, "pageImpression", params);
        }
    }

    @Override
    public void onDestroyView() {
        // Posts the local follow state so other screens can update; onStop runs before
        // onDestroyView, so this fragment is already unregistered and does not receive its own
        // event.
        EventBus.getDefault().post(new UserFollowOnChangeEvent(mUserId, mTmpIsFollowing));

        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the result for request code 200 grants the first requested permission, the avatar
        // picker is opened through AvatarUtils.selectAvatar.
        if(200 == requestCode) {
            if((0 < grantResults.length) && (PackageManager.PERMISSION_GRANTED == grantResults[0])) {
                AvatarUtils.selectAvatar(mActivity);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both tokens are read once per menu tap and captured by the confirmation runnables, so
        // each admin action sends the values current at the moment of the tap.
        String token = config().getUserProfile().getToken();
        String adminToken = config().getAdminProfile().getAdminToken();

        int id = item.getItemId();

        // Each admin item first shows a confirmation through showDialog with its own title and
        // message; the request is sent only from the runnable.
        if (id == R.id.cr_ban_user) {
            showDialog(R.string.cr_ban_user_title, R.string.cr_ban_user_message, new Runnable() {
                @Override
                public void run() {
                    blockUser(token, adminToken);
                }
            }
            );

            return true;
        } else if (id == R.id.cr_clear_avatar) {
            showDialog(R.string.cr_clear_avatar_title, R.string.cr_clear_avatar_message, new Runnable() {
                @Override
                public void run() {
                    clearUserAvatar(token, adminToken);
                }
            }
            );

            return true;
        } else if (id == R.id.cr_reset_name) {

            showDialog(R.string.cr_reset_name_title, R.string.cr_reset_name_message, new Runnable() {
                @Override
                public void run() {
                    resetUserName(token, adminToken);
                }
            }
            );

            return true;
        } else if (id == R.id.cr_report) {
            // The report carries the room id and name taken from the arguments along with the
            // viewed user.
            showReportDialog(mUserId, mUserName, mRoomId, mRoomName);

            return true;
        }

        // Item ids not handled above return false.
        return false;
    }

    @Override
    public void onResponseError(int errorCode, int errorSubCode, String message) {
        // Errors only stop the refresh spinner; the stored profile fields and the screen are left
        // unchanged.
        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopSwipeRefreshLayoutRefreshing();
                }
            });
        }
    }

    @Override
    public void onUserProfileResponse(UserProfileResponse response) {
        if(null != response) {
            // Only code 0 is handled; other codes leave the spinner running until the next error
            // or response.
            if(0 == response.code) {
                UserProfile userProfile = response.data;

                if(null != userProfile) {
                    // Data is stored only when the response is for the user this dialog shows and
                    // the account is available; otherwise the fields keep their earlier values.
                    if(userProfile.userId.equals(mUserId)) {
                        if(userProfile.available) {
                            mUserName = userProfile.userName;
                            mAvatar = userProfile.avatar;
                            mUserInstagram = userProfile.instagram;
                            mUserFacebook = userProfile.facebook;
                            mUserTwitter = userProfile.twitter;
                            // Each connected flag is simply whether the response carried that
                            // account's object.
                            mInstagramConnected = (mUserInstagram != null);
                            mFacebookConnected = (mUserFacebook != null);
                            mTwitterConnected = (mUserTwitter != null);
                            mFollowingCount = userProfile.followingCount;
                            mFollowerCount = userProfile.followerCount;
                            // Both follow fields take the server value, which drops any local
                            // toggle difference, so setFollowInfo then shows the server follower
                            // count unchanged.
                            mIsFollowing = userProfile.following;
                            mTmpIsFollowing = userProfile.following;
                            mDescription = userProfile.description;
                            mIsVerified = userProfile.verified;

                            mPodcasts = userProfile.podcasts;

                            // Called on the callback's thread; updateCustomViewDisplay posts its
                            // own view work to the UI thread.
                            updateCustomViewDisplay();
                        }
                    }
                }

                // applyUserProfile runs for every code-0 response, including one whose data was
                // not stored, and then redraws from whatever the fields hold.
                if(null != mActivity && false == mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyUserProfile();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRecommendUserListResponse(RecommendUserListResponse response) {
        // Without a request sent from this fragment the response is ignored; clearing the flag
        // first means a repeated response is ignored too.
        if(mSendRecommendUserRequest) {
            mSendRecommendUserRequest = false;

            if(null != mActivity && false == mActivity.isFinishing()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRecommendUsers(response);
                    }
                });
            }
        }
    }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse response) {
        // The new remote avatar replaces the old one, and clearing mLocalAvatar makes setHeader
        // load that remote image instead of the local file.
        mAvatar = response.data.avatar;
        mLocalAvatar = "";

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setHeader();
                }
            });

            // EditUserEvent(2) tells other screens the avatar changed; it is posted only while the
            // activity is alive.
            EventBus.getDefault().post(new EditUserEvent(2));
        }

        // The uploading dialog is hidden one second later on the main looper rather than at once.
        if(null != mUploadingDialog) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideUploadingDialog();
                }
            }, 1000);
        }
    }

    @Override
    public void onConnectInstagramResponse(ConnectInstagramResponse response) {
        // The Instagram name is kept in the "key-user-instagram-name" preference, and the row then
        // shows it and opens that profile when tapped.
        final String name = response.data.username;

        mInstagramConnected = true;

        preferences().edit().putString("key-user-instagram-name", name).apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInstagramConnected(name, response);
                }
            });
        }
    }

    @Override
    public void onDisconnectInstagramResponse(DisconnectInstagramResponse response) {
        // Disconnecting stores an empty name and turns the row back into the add-account prompt.
        mInstagramConnected = false;

        preferences().edit().putString("key-user-instagram-name", "").apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetInstagramButton();
                }
            });
        }
    }

    @Override
    public void onConnectFacebookResponse(ConnectFacebookResponse response) {
        mFacebookConnected = true;

        final String name = response.data.name;

        preferences().edit().putString("key-user-facebook-name", name).apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFacebookConnected(name, response);
                }
            });
        }
    }

    @Override
    public void onDisconnectFacebookResponse(DisconnectFacebookResponse response) {
        mFacebookConnected = false;

        // A Facebook disconnect also asks the registered Facebook login listener to log out, when
        // one is registered.
        if(DraritraSDK.getInstance().getFacebookLoginManagerListener() != null) {
            DraritraSDK.getInstance().getFacebookLoginManagerListener().requestLogout();
        }

        preferences().edit().putString("key-user-facebook-name", "").apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetFacebookButton();
                }
            });
        }
    }

    @Override
    public void onConnectTwitterResponse(ConnectTwitterResponse response) {
        mTwitterConnected = true;

        final String name = response.data.name;

        // Mirrors the Instagram and Facebook connect handlers, storing the Twitter name under
        // "key-user-twitter-name".
        preferences().edit().putString("key-user-twitter-name", name).apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTwitterConnected(name, response);
                }
            });
        }
    }

    @Override
    public void onDisconnectTwitterResponse(DisconnectTwitterResponse response) {
        mTwitterConnected = false;

        preferences().edit().putString("key-user-twitter-name", "").apply();

        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetTwitterButton();
                }
            });
        }
    }

    @Override
    public void onBanUserResponse(BanUserResponse response) {
        // A successful admin action reloads the profile with the spinner shown, so the screen
        // reflects the new server state.
        if(null != response) {
            if(0 == response.code) {
                if(null != mActivity && false == mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshProfileAfterBan();
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserProfileFinishEvent event) {
        // Type 0 is a new user name and type 1 a new bio; each is written to preferences and the
        // field before the screen is redrawn, and any other type is ignored.
        switch(event.getType()) {
            case 0:
                final String userName = event.getResult();

                preferences().edit()
                        .putString("key-user-name", userName)
                        .apply();

                // The name is also set on the shared config profile, which
                // showEditUserNameDialogFragment reads to prefill the editor.
                config().getUserProfile().setUserName(userName);

                mUserName = userName;

                // The subscriber already runs on the main thread, so runOnUiThread runs the update
                // at once; it is skipped when the activity is finishing.
                if(null != mActivity && false == mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateHeaderAndNotify();
                        }
                    });
                }

                break;
            case 1:
                final String description = event.getResult();

                preferences().edit()
                        .putString("key-user-description", description)
                        .apply();

                mDescription = description;

                if(null != mActivity && false == mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateDescriptionAndNotify();
                        }
                    });
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowUploadingDialogEvent event) {
        // The dialog is kept in mUploadingDialog so onUploadAvatarResponse can hide it later;
        // without an active activity nothing is shown.
        if(null == mActivity) {
            return;
        }

        if(mActivity.isFinishing()) {
            return;
        }

        mUploadingDialog = new UploadingDialog(mActivity);
        mUploadingDialog.show();
    }

    public void requestUserProfile() {
        // The request carries the session token plus the current id, name and avatar, and goes out
        // under request code 8.
        UserRequest request = new UserRequest(
                token(),
                mUserId,
                mUserName,
                mAvatar);

        proxy().sendRequest(8, request);

        Config.UserProfile userProfile = config().getUserProfile();
        // Own profiles of power users send a second request, code 1000, with the raw profile
        // token.
        if(mIsMyProfile && userProfile.getIsPowerUser()) {
            proxy().sendRequest(1000, userProfile.getToken());
        }

    }

    private void requestUserFollow(String userId) {
        // Logs a "followUser" analytics event with the params built from mUserId, then sends
        // request code 6 for the given user id.
        Map<String, Object> params = AnalyticUtils.getFollowParams(mUserId);

        AnalyticUtils.log(mActivity, "followUser", params);

        UserFollowRequest followRequest = new UserFollowRequest(token(), userId);
        proxy().sendRequest(6, followRequest);
    }

    private void requestUserUnfollow(String userId) {
        // Same shape as requestUserFollow but logs "unfollowUser" and uses request code 7.
        Map<String, Object> params = AnalyticUtils.getFollowParams(mUserId);

        AnalyticUtils.log(mActivity, "unfollowUser", params);

        UserFollowRequest followRequest = new UserFollowRequest(token(), userId);
        proxy().sendRequest(7, followRequest);
    }

    public void requestRecommendUsers() {
        // Recommendations are requested only while following, by either the server state or the
        // local one, and the flag records that a reply is expected.
        if(mIsFollowing || mTmpIsFollowing) {
            mSendRecommendUserRequest = true;

            UserRequest userRequest = new UserRequest(token(), mUserId, mUserName, mAvatar);

            proxy().sendRequest(11, userRequest);
        }
    }

    @Override
    public void onUserSearchResponse(UserSearchResponse response) {}

    private void applyUserProfile() {
        // A response can arrive after the fragment is detached; isAdded keeps the view and
        // resource calls from running then.
        if(this.isAdded()) {
            stopSwipeRefreshLayoutRefreshing();
            int verifiedIconVisibility = View.GONE;
            if(mIsVerified) {
                verifiedIconVisibility = View.VISIBLE;
            }
            mVerifiedImageView.setVisibility(verifiedIconVisibility);

            setHeader();

            // The button uses the server follow state, which at this point equals mTmpIsFollowing
            // because the response set both.
            setFollowButton(mIsFollowing);
            setFollowInfo();

            setDescription();

            setInstagramButton();

            setFacebookButton();

            setTwitterButton();

            if(!mIsMyProfile) {
                mActionMenuButton.setVisibility(View.VISIBLE);
            }

            // Recommendations load here only for another user whom the server reports as followed;
            // a fresh follow tap requests them through followUserAndRefresh instead.
            if(!mIsMyProfile && mIsFollowing) {
                requestRecommendUsers();
            }
        }
    }

    private void refreshProfileAfterBan() {
        mSwipeRefreshLayout.setRefreshing(true);

        requestUserProfile();
    }

    public void setHeader() {
        // The id label is hidden unless it starts with "@" and has at most 21 characters, for
        // example "@abc" stays visible while "abc" is hidden; the label is made GONE and not made
        // visible again in this method.
        mUserIdTextView.setText(mUserId);
        if (!mUserId.startsWith("@")  || mUserId.length() > 21) {
            mUserIdTextView.setVisibility(View.GONE);
        }
        mUserNameTextView.setText(mUserName);
        // Avatar choice: with no local path the remote avatar is used; with a path whose file
        // exists the decoded bitmap is used; with a missing file it falls back to the remote
        // avatar.
        if((null == mLocalAvatar) || (true == mLocalAvatar.isEmpty())) {
            ViewUtils.setUserIcon(mIconTextView, mIconImageView, mUserName, mAvatar);
        }
        else {
            File file = new File(mLocalAvatar);

            if(file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(mLocalAvatar);

                ViewUtils.setUserIcon(mIconTextView, mIconImageView, mUserName, bitmap);
            }
            else {
                ViewUtils.setUserIcon(mIconTextView, mIconImageView, mUserName, mAvatar);
            }
        }

        // Only the owner can tap the name, which starts processRenameProcedure through onClick.
        if(mIsMyProfile) {
            mUserNameTextView.setOnClickListener(this);
        }

        mIconLayout.setOnClickListener(this);
    }

    public void setFollowButton(boolean isFollowing) {
        // INVISIBLE on the user's own profile keeps the button's layout space; other profiles get
        // the style and listener for the given state.
        if(mIsMyProfile) {
            mFollowButton.setVisibility(View.INVISIBLE);
        } else {
            if(isFollowing) {
                mFollowButton.setBackgroundResource(R.drawable.cr_color_capsule_stroke_blue);

                mFollowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_blue));

                mFollowButton.setText(getContext().getString(R.string.cr_button_following));

                // The listener is rebuilt on every call, so a tap always goes to the handler for
                // the state just drawn.
                mFollowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFollowingButtonClick(v);
                    }
                });
            } else {
                mFollowButton.setBackgroundResource(R.drawable.cr_color_capsule_blue);

                mFollowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_white));

                mFollowButton.setText(getContext().getString(R.string.cr_button_follow));

                mFollowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFollowButtonClick(v);
                    }
                });
            }

            mFollowButton.setVisibility(View.VISIBLE);
        }
    }

    private void setFollowInfo() {
        int followerCount = mFollowerCount;
        int followingCount = mFollowingCount;

        // The follower count shown is the server count corrected by the local toggle: with 10
        // followers and the server saying not following, a follow tap shows 11, and unfollowing
        // again makes the two flags equal and shows 10.
        if(mIsFollowing != mTmpIsFollowing) {
            if(mTmpIsFollowing) {
                ++followerCount;
            } else {
                --followerCount;
            }
        }

        // Only the follower count is corrected, since the local toggle changes how many follow the
        // viewed user, not how many that user follows.
        String followerText = followerCount + " " + getResources().getString(R.string.cr_user_profile_followers);

        String followingText = followingCount + " " + getResources().getString(R.string.cr_user_profile_following);

        SpannableString followerSpannable = new SpannableString(followerText);

        // The bold span covers just the digits: for "11 followers" it spans indexes 0 to 2.
        followerSpannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                String.valueOf(followerCount).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString followingSpannable = new SpannableString(followingText);

        followingSpannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                String.valueOf(followingCount).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mFollowingInfoTextView.setText(followingSpannable);
        mFollowerInfoTextView.setText(followerSpannable);

        // Both counts open setFragment code 5 with a "type" of "following" or "follower" and the
        // viewed user id.
        mFollowingInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFollowingList(v);
            }
        });

        mFollowerInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFollowerList(v);
            }
        });

        mFollowInfoView.setVisibility(View.VISIBLE);
    }

    private void openFollowerList(View v) {
        Bundle bundle = new Bundle();

        bundle.putString("type", "follower");
        bundle.putString("userId", mUserId);

        DraritraManager.getInstance().setFragment(5, bundle);
    }

    private void openFollowingList(View v) {
        Bundle bundle = new Bundle();

        bundle.putString("type", "following");
        bundle.putString("userId", mUserId);

        DraritraManager.getInstance().setFragment(5, bundle);
    }

    private void setRecommendInfo(List<UserFollowInfo> userList) {
        // An empty list hides the section; a non-empty one gets a new adapter and a horizontal
        // layout manager on each call.
        if(userList.size() > 0) {
            mRecommendUser.setVisibility(View.VISIBLE);

            RecommendUserAdapter recommendUserAdapter = new RecommendUserAdapter(userList);

            mRecommendUserRecyclerView.setAdapter(recommendUserAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            mRecommendUserRecyclerView.setLayoutManager(linearLayoutManager);

            // While the list is dragged sideways, swipe-refresh is disabled so the gesture cannot
            // start a refresh; any other scroll state enables it again.
            mRecommendUserRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        else {
            mRecommendUser.setVisibility(View.GONE);
        }
    }

    private void showRecommendUsers(RecommendUserListResponse response) {
        // Passes the response's list to setRecommendInfo.
        setRecommendInfo(response.data.list);
    }

    private void setDescription() {
        // Both views are hidden first, then at most one is shown: the bio text when it is
        // non-empty, or the add-bio button when it is empty on the user's own profile; others with
        // an empty bio see neither.
        mAddBioButton.setVisibility(View.GONE);
        mDescriptionTextView.setVisibility(View.GONE);

        if((mDescription != null) && (!mDescription.isEmpty())) {
            mDescriptionTextView.setVisibility(View.VISIBLE);

            mDescriptionTextView.setText(mDescription);

            // setUrlLinkClickable replaces the plain text just set with a spanned copy.
            setUrlLinkClickable(mDescription);
        } else {
            if(mIsMyProfile) {
                mAddBioButton.setVisibility(View.VISIBLE);

                mAddBioButton.setOnClickListener(this);
            }
        }
    }

    private void setUrlLinkClickable(String description) {
        SpannableString spannableString = new SpannableString(description);

        Pattern urlPattern = Pattern.compile("\\b((?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])", Pattern.CASE_INSENSITIVE);
        Matcher m = urlPattern.matcher(description);

        ArrayList<Pair<Integer, Integer>> linkStartEndIndexPairArrayList = new ArrayList<>();

        // Each match gets a link span, and its bounds are kept so the text between links can be
        // handled next.
        while (m.find()) {
            int start = m.start(0);
            int end = m.end(0);

            setClickAction(spannableString, description.substring(start, end), start, end, true);

            linkStartEndIndexPairArrayList.add(new Pair<>(start, end));
        }

        for(int i = 0; i <= linkStartEndIndexPairArrayList.size(); i++) {
            int start = 0;
            int end = 0;

            if(i == 0) {
                start = 0;
            } else {
                start = linkStartEndIndexPairArrayList.get(i - 1).second;
            }

            if(i == linkStartEndIndexPairArrayList.size()) {
                end = description.length();
            } else {
                end = linkStartEndIndexPairArrayList.get(i).first;
            }

            setClickAction(spannableString, description.substring(start, end), start, end, false);
        }

        mDescriptionTextView.setText(spannableString);
        // LinkMovementMethod is what makes a TextView pass taps on to its ClickableSpans.
        mDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Link spans open the URL in a WebViewDialog; the other spans open the bio editor, but only on
     * the user's own profile.
     */
    private void setClickAction(SpannableString spannableString, final String splitString, int start, int end, final boolean isLink) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(isLink) {
                    if(null != mActivity) {
                        if(false == mActivity.isFinishing()) {
                            new WebViewDialog(mActivity, "", splitString).show();
                        }
                    }
                } else {
                    if (mIsMyProfile) {
                        showEditUserDescriptionDialogFragment();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links are drawn blue and underlined; the other text keeps the paint's color and
                // gets no underline.
                if(isLink) {
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.cr_blue));
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
            }
        };

        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void onFollowingButtonClick(View v) {
        // The unfollow is wrapped in a runnable so it can either run now or be handed to
        // ModifyUsernameDialog when the user is anonymous.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                unfollowUserAndRefresh();
            }
        };

        Config.UserProfile userProfile = config().getUserProfile();

        // Anonymous users get the ModifyUsernameDialog with the runnable instead of an immediate
        // unfollow; it opens only while the activity is alive.
        if(userProfile.isAnonymousUser()) {
            if(null != mActivity) {
                if(false == mActivity.isFinishing()) {
                    new ModifyUsernameDialog(mActivity, runnable).show();
                }
            }
        } else {
            runnable.run();
        }
    }

    private void onFollowButtonClick(View v) {
        // Same flow as onFollowingButtonClick, with a follow instead of an unfollow.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                followUserAndRefresh();
            }
        };

        Config.UserProfile userProfile = config().getUserProfile();

        if(userProfile.isAnonymousUser()) {
            if(null != mActivity) {
                if(false == mActivity.isFinishing()) {
                    new ModifyUsernameDialog(mActivity, runnable).show();
                }
            }
        } else {
            runnable.run();
        }
    }

    private void followUserAndRefresh() {
        // The request is sent, then the local state, button and counts change at once without
        // waiting for a reply; recommendations come last because requestRecommendUsers needs
        // mTmpIsFollowing to be true.
        requestUserFollow(mUserId);

        mTmpIsFollowing = true;

        setFollowButton(mTmpIsFollowing);
        setFollowInfo();

        requestRecommendUsers();
    }

    private void unfollowUserAndRefresh() {
        // Unlike following, unfollowing does not touch the recommendation list already shown.
        requestUserUnfollow(mUserId);

        mTmpIsFollowing = false;

        setFollowButton(mTmpIsFollowing);
        setFollowInfo();
    }

    public void setInstagramButton() {
        // Posts the update to the UI thread and skips it when the activity is gone; the same
        // pattern is used for Facebook and Twitter.
        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateInstagramButton();
                }
            });
        }
    }

    private void updateInstagramButton() {
        // The shown name comes from the last profile response; an empty name means no linked
        // account.
        String name = "";
        if(null != mUserInstagram) {
            name = mUserInstagram.getUserName();
        }

        // On the user's own profile an unlinked account shows an add prompt only when an Instagram
        // login listener is registered, otherwise the row is hidden; on other profiles an unlinked
        // account always hides the row.
        if(mIsMyProfile) {
            if(false == name.isEmpty()) {
                mInstagramLoginTextView.setText(name);

                mInstagramLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

                mInstagramLoginRelativeLayout.setOnClickListener(new ImageClickListener(name));

                mInstagramLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                if(DraritraSDK.getInstance().getInstagramLoginManagerListener() != null) {
                    mInstagramLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_instagram));

                    mInstagramLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

                    mInstagramLoginRelativeLayout.setOnClickListener(new LoginClickListener());

                    mInstagramLoginRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mInstagramLoginRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if(false == name.isEmpty()) {
                mInstagramLoginTextView.setText(name);

                mInstagramLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

                mInstagramLoginRelativeLayout.setOnClickListener(new ImageClickListener(name));

                mInstagramLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mInstagramLoginRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the Instagram profile for the handle given at construction.
     */
    class ImageClickListener implements View.OnClickListener {

        private String mTag;

        public ImageClickListener( String tag ) {
            mTag = tag;
        }

        @Override
        public void onClick(View v) {
            openInstagramUserByTag(mTag, null);
        }
    }

    class LoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            requestInstagramLoginOnLinkClick(v);
        }
    }

    private void requestInstagramLoginOnLinkClick(View v) {
        // Starts the Instagram login through the registered listener, passing the context.
        DraritraSDK.getInstance().getInstagramLoginManagerListener().requestLogin(getContext());
    }

    private void openInstagramUserByTag(String tag, View v) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + tag);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            startFragmentActivity(this, likeIng);
        } catch (ActivityNotFoundException e) {
            startFragmentActivity(this, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + tag)));
        }
    }

    /**
     * Shows the newly connected name and binds the click to the username from the connect
     * response; this method does not change the row's visibility.
     */
    private void showInstagramConnected(String name, ConnectInstagramResponse response) {
        mInstagramLoginTextView.setText(name);

        mInstagramLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

        mInstagramLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstagramUserByTag(response.data.username, v);
            }
        });
    }

    private void resetInstagramButton() {
        mInstagramLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_instagram));

        mInstagramLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

        // The listener check runs at tap time, so the prompt does nothing when no Instagram login
        // listener is registered.
        mInstagramLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DraritraSDK.getInstance().getInstagramLoginManagerListener() != null) {
                    requestInstagramLoginOnLinkClick(v);
                }
            }
        });
    }

    public void setFacebookButton() {
        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateFacebookButton();
                }
            });
        }
    }

    private void updateFacebookButton() {
        String name = "";
        if(null != mUserFacebook) {
            name = mUserFacebook.getName();
        }

        // Mirrors updateInstagramButton for Facebook, showing the profile name and using the
        // Facebook login listener for the add prompt.
        if(mIsMyProfile) {
            if(false == name.isEmpty()) {
                mFacebookLoginTextView.setText(name);

                mFacebookLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

                mFacebookLoginRelativeLayout.setOnClickListener(new FacebookClickListener());

                mFacebookLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                if(DraritraSDK.getInstance().getFacebookLoginManagerListener() != null) {
                    mFacebookLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_facebook));

                    mFacebookLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

                    mFacebookLoginRelativeLayout.setOnClickListener(new FacebookLoginClickListener());

                    mFacebookLoginRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mFacebookLoginRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if(false == name.isEmpty()) {
                mFacebookLoginTextView.setText(name);

                mFacebookLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

                mFacebookLoginRelativeLayout.setOnClickListener(new FacebookClickListener());

                mFacebookLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mFacebookLoginRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    class FacebookClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openFacebookProfileAlt(v);
        }
    }

    private void openFacebookProfileAlt(View view) {
        // Tries the Facebook app through a facewebmodal link built from the stored profile link;
        // any exception, not only ActivityNotFoundException, falls back to opening that link
        // directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + mUserFacebook.getLink()));
        intent.setPackage("com.facebook.katana");

        try {
            startFragmentActivity(this, intent);
        } catch(Exception e) {
            startFragmentActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse(mUserFacebook.getLink())));
        }
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // Logs a debug line, ignores a null intent, and otherwise calls startActivity; an
        // ActivityNotFoundException from startActivity reaches the caller, whose catch picks the
        // fallback.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    class FacebookLoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            requestFacebookLoginOnLinkClick(v);
        }
    }

    private void requestFacebookLoginOnLinkClick(View v) {
        // Unlike the Instagram and Twitter logins, the Facebook login gets the activity rather
        // than the context.
        DraritraSDK.getInstance().getFacebookLoginManagerListener().requestLogin(getActivity());
    }

    private void showFacebookConnected(String name, ConnectFacebookResponse response) {
        mFacebookLoginTextView.setText(name);

        mFacebookLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

        // The click reads the link from the connect response, not from mUserFacebook, with the
        // same app-then-browser fallback as openFacebookProfileAlt.
        mFacebookLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + response.data.link));
                intent.setPackage("com.facebook.katana");

                try {
                    startFragmentActivity(UserProfileDialogFragment.this, intent);
                } catch(Exception e) {
                    startFragmentActivity(UserProfileDialogFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse(response.data.link)));
                }
            }
        });
    }

    private void resetFacebookButton() {
        mFacebookLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_facebook));

        mFacebookLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

        mFacebookLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DraritraSDK.getInstance().getFacebookLoginManagerListener() != null) {
                    requestFacebookLoginOnLinkClick(v);
                }
            }
        });
    }

    public void setTwitterButton() {
        if(null != mActivity && false == mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateTwitterButton();
                }
            });
        }
    }

    private void updateTwitterButton() {
        String name = "";
        if(null != mUserTwitter) {
            name = mUserTwitter.getName();
        }

        // Mirrors updateInstagramButton for Twitter, except that on other users' profiles the name
        // is drawn in cr_black.
        if(mIsMyProfile) {
            if(false == name.isEmpty()) {
                mTwitterLoginTextView.setText(name);

                mTwitterLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

                mTwitterLoginRelativeLayout.setOnClickListener(new TwitterClickListener());

                mTwitterLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                if(DraritraSDK.getInstance().getTwitterLoginManagerListener() != null) {
                    mTwitterLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_twitter));

                    mTwitterLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

                    mTwitterLoginRelativeLayout.setOnClickListener(new TwitterLoginClickListener());

                    mTwitterLoginRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mTwitterLoginRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if(false == name.isEmpty()) {
                mTwitterLoginTextView.setText(name);

                mTwitterLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_black));

                mTwitterLoginRelativeLayout.setOnClickListener(new TwitterClickListener());

                mTwitterLoginRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mTwitterLoginRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    class TwitterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openTwitterProfileAlt(v);
        }
    }

    private void openTwitterProfileAlt(View v) {
        // Tries the Twitter app deep link for the handle, and if no app handles it opens the web
        // intent address for the same handle.
        Uri uri = Uri.parse("twitter://user?screen_name=" + mUserTwitter.getHandle());
        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startFragmentActivity(this, twitterIntent);
        } catch (ActivityNotFoundException e) {
            startFragmentActivity(this, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/intent/user?screen_name=" + mUserTwitter.getHandle())));
        }
    }

    class TwitterLoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            requestTwitterLoginOnLinkClick(v);
        }
    }

    private void requestTwitterLoginOnLinkClick(View v) {
        DraritraSDK.getInstance().getTwitterLoginManagerListener().requestLogin(getContext());
    }

    private void showTwitterConnected(String name, ConnectTwitterResponse response) {
        mTwitterLoginTextView.setText(name);

        mTwitterLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_text_color_primary));

        // The click uses the handle from the connect response, with the same app-then-web
        // fallback.
        mTwitterLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("twitter://user?screen_name=" + response.data.handle);
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startFragmentActivity(UserProfileDialogFragment.this, twitterIntent);
                } catch (ActivityNotFoundException e) {
                    startFragmentActivity(UserProfileDialogFragment.this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/intent/user?screen_name=" + response.data.handle)));
                }
            }
        });
    }

    private void resetTwitterButton() {
        mTwitterLoginTextView.setText(getContext().getString(R.string.cr_user_profile_add_twitter));

        mTwitterLoginTextView.setTextColor(getContext().getResources().getColor(R.color.cr_blue));

        mTwitterLoginRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DraritraSDK.getInstance().getTwitterLoginManagerListener() != null) {
                    requestTwitterLoginOnLinkClick(v);
                }
            }
        });
    }

    private void blockUser(String token, String adminToken) {
        // The three admin actions share BanUserRequest and request code 1003 and differ only in
        // the action string ("block", "clearAvatar" or "resetName"); onBanUserResponse reloads the
        // profile after each success.
        BanUserRequest request = new BanUserRequest(token, adminToken, mUserId, "block");

        proxy().sendRequest(1003, request);
    }

    private void clearUserAvatar(String token, String adminToken) {
        BanUserRequest request = new BanUserRequest(token, adminToken, mUserId, "clearAvatar");

        proxy().sendRequest(1003, request);
    }

    private void resetUserName(String token, String adminToken) {
        BanUserRequest request = new BanUserRequest(token, adminToken, mUserId, "resetName");

        proxy().sendRequest(1003, request);
    }

    private void processRenameProcedure() {
        if(null != mActivity) {
            if(false == mActivity.isFinishing()) {
                // The "key-rename-finished" preference marks a rename as already used, in which
                // case only a toast is shown instead of the rules dialog.
                boolean renamed = preferences().getBoolean("key-rename-finished", false);

                if(renamed) {
                    ViewUtils.showShortToast(mActivity, getString(R.string.cr_toast_rename_finished));
                } else {
                    Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);

                    dialog.setContentView(R.layout.cr_dialog_rename_rule);

                    AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
                    AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);

                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Accepting the rules dismisses the dialog before opening the name editor
                    // through setFragment code 6.
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            showEditUserNameDialogFragment();
                        }
                    });

                    dialog.show();
                }
            }
        }
    }

    private void showEditUserNameDialogFragment() {
        Bundle bundle = new Bundle();

        // The editor is prefilled from the shared config profile rather than from mUserName.
        String username = config().getUserProfile().getUserName();

        bundle.putString("key-user-name", username);

        DraritraManager.getInstance().setFragment(6, bundle);
    }

    private void showEditUserDescriptionDialogFragment() {
        Bundle bundle = new Bundle();

        // The editor receives the current bio and reports back through EditUserProfileFinishEvent
        // with type 1.
        bundle.putString("key-user-description", mDescription);

        DraritraManager.getInstance().setFragment(7, bundle);
    }

    private void updateHeaderAndNotify() {
        setHeader();

        // EditUserEvent(1) follows a name change, EditUserEvent(3) a bio change and
        // EditUserEvent(2) an avatar upload.
        EventBus.getDefault().post(new EditUserEvent(1));
    }

    private void updateDescriptionAndNotify() {
        setDescription();

        EventBus.getDefault().post(new EditUserEvent(3));
    }

    private void hideUploadingDialog() {
        if (null != mUploadingDialog) {
            // The dialog is cancelled only when it is showing and the activity is not finishing.
            if (mUploadingDialog.isShowing()) {
                if(false == mActivity.isFinishing()) {
                    mUploadingDialog.cancel();
                }
            }
        }
    }

    // Reloads the profile whenever a follow state change is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageEvent(UserFollowOnChangeEvent event) {
        // The event's contents are not read, so a follow change about any user triggers a full
        // profile request for mUserId.
        requestUserProfile();
    }

    private void updateCustomViewDisplay() {
        DraritraSDK.PodcasterInterface podcasterInterface = DraritraSDK.getInstance().getPodcasterInterface();

        if(null != podcasterInterface) {
            // Nothing happens without a registered podcaster interface or with a null or empty
            // list, so an earlier podcasts view stays on screen in that case.
            if((null != mPodcasts) && (false == mPodcasts.isEmpty())) {
                ArrayList<String> podcastIdArrayList = new ArrayList<>();

                for(Podcast podcast : mPodcasts) {
                    // Only each podcast's mbId is handed to the host interface.
                    podcastIdArrayList.add(podcast.mbId);
                }

                if(null != mActivity) {
                    if(false == mActivity.isFinishing()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showPodcastsView(podcasterInterface, podcastIdArrayList);
                            }
                        });
                    }
                }
            }
        }
    }

    private void showPodcastsView(DraritraSDK.PodcasterInterface podcasterInterface, List<String> podcasts) {
        // Earlier views are removed first so repeated profile responses do not stack podcasts
        // views; a null view from the interface hides the container.
        mCustomViewLinearLayout.removeAllViews();

        View customView = podcasterInterface.getPodcastsView(mUserName, podcasts);

        if(null != customView) {
            mCustomViewLinearLayout.setVisibility(View.VISIBLE);
            mCustomViewLinearLayout.addView(customView);
        } else {
            mCustomViewLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the user's avatar for fragment (the "clear avatar" action's confirm step, as the
     * R8-merged DispatchRunnable4 calls it).
     */
    public static void clearUserAvatar(UserProfileDialogFragment fragment, String token, String adminToken) {
        // Static forwarder that runs the private instance method on the given fragment.
        fragment.clearUserAvatar(token, adminToken);
    }

    /** The click of the merged click dispatcher (unnamed.ClickDispatcher) for this fragment's view. */
    public static void openFacebookProfileAlt(UserProfileDialogFragment page, android.view.View view) {
        page.openFacebookProfileAlt(view);
    }

    /** The follow click of the merged click dispatcher (unnamed.ProfileClickListener). */
    public static void onFollowButtonClick(UserProfileDialogFragment page, android.view.View view) {
        page.onFollowButtonClick(view);
    }

    /** The close click of the merged click dispatcher (unnamed.ProfileClickListener). */
    public static void onCloseButtonClick(UserProfileDialogFragment page, android.view.View view) {
        // Goes through onClick, which dispatches by view id, so it closes the dialog only when the
        // view's id is the close button's.
        page.onClick(view);
    }

    /** The Instagram login click of the merged click dispatcher (unnamed.ProfileClickListener). */
    public static void requestInstagramLogin(UserProfileDialogFragment page, android.view.View view) {
        page.requestInstagramLoginOnLinkClick(view);
    }

    /** The connected Instagram click of the merged click dispatcher (unnamed.SwitchClickListener). */
    public static void openInstagramProfile(UserProfileDialogFragment page, ConnectInstagramResponse response, android.view.View view) {
        // Opens the Instagram profile for the username in the given connect response.
        page.openInstagramUserByTag(response.data.username, view);
    }


    /** The followers click of the merged click dispatcher (unnamed.ClickHandler). */
    public static void onFollowersClicked(UserProfileDialogFragment page, android.view.View view) {
        // Opens the follower list of the fragment's viewed user through setFragment code 5.
        page.openFollowerList(view);
    }


    /** The Facebook button update of the merged runnable dispatcher (unnamed.ActivityUiRunnable). */
    public static void updateFacebookButton(UserProfileDialogFragment page) {
        // Runs the Facebook row update directly, without the UI-thread post that setFacebookButton
        // adds.
        page.updateFacebookButton();
    }


    /** The Instagram tag click of the merged click dispatcher (unnamed.SwitchClickListener2). */
    public static void openInstagramUserByTag(UserProfileDialogFragment page, String tag, android.view.View view) {
        page.openInstagramUserByTag(tag, view);
    }
}
