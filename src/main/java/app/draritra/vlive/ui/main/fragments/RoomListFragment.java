/*
 * Shows a scrolling feed of live rooms, user cards, banners and dividers, and keeps it current.
 * refreshPage sends a FeedListRequest; onFeedListResponse drops items of unknown type and hands
 * the rest to runFeedListUpdate on the UI thread, which fills FeedAdapter. The list reloads from
 * its first page on resume, swipe, unhide, region or connection change, a successful admin login
 * or ban, and from a 60-second main-thread timer that each feed response re-arms and onPause
 * cancels. A pending action from setAction runs once, on resume or unhide, when the user is logged
 * in. Follow buttons update their card at once while the request goes out.
 */
package app.draritra.vlive.ui.main.fragments;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.classes.ActionHandler;
import app.draritra.vlive.events.ConnectionChangedEvent;
import app.draritra.vlive.events.EditUserEvent;
import app.draritra.vlive.events.RegionChangeEvent;
import app.draritra.vlive.events.SomethingWrongEvent;
import app.draritra.vlive.events.UserFollowOnChangeEvent;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.model.Room;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.BanRoomRequest;
import app.draritra.vlive.protocol.model.request.FeedListRequest;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringBuilderUtils;
import org.greenrobot.eventbus.Subscribe;

public class RoomListFragment extends BaseFragment implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Delay between automatic reloads, 60 * 1000 = 60000 ms, used by startRefreshTimer.
     */
    private final static int REFRESH_DELAY = 60 * 1000;

    private View mCreateRoomButton;
    private ImageView mHeaderProfileIconImageView;
    private TextView mHeaderProfileIconTextView;
    private View mHeaderProfileLayout;
    private View mSearchButton;
    private View mBackButton;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mNoDataBg;
    private View mNetworkErrorBg;

    /**
     * Paging cursor. refreshPage stores the page it asks for, so runFeedListUpdate knows whether
     * to replace or extend the list; after that it holds the response's next value. Null or empty
     * means the first page.
     */
    private String mNextPageId;

    /**
     * Created in initUI, so it is null before the view exists; the event and error handlers check
     * it for that reason.
     */
    private FeedAdapter mAdapter;

    /**
     * Bound to the main looper in onCreate, so the refresh runnable runs on the UI thread and may
     * touch views.
     */
    private Handler mHandler;

    private PageRefreshRunnable mPageRefreshRunnable;

    /**
     * Starts true, so nothing is pending until setAction clears it. The resume and unhide paths
     * set it back to true before running the action, so each action runs at most once.
     */
    private boolean mIsActionHandled = true;
    private String mAction;
    private JSONObject mActionParameters;

    /**
     * Read from preferences on every resume, with a default of true. The first room card bound
     * while it is true opens the onboarding dialog and then clears it.
     */
    private boolean mShouldShowRecommendRoom;

    public static RoomListFragment newInstance(String fragmentTag) {
        // The tag is put into the arguments bundle under the key "fragment-tag".
        Bundle arguments = StringBuilderUtils.createStringBundle("fragment-tag", fragmentTag);
        RoomListFragment fragment = new RoomListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().create(getContext());
        }
        // Stores the screen size in Global; the banner height in onBindViewHolder is computed from
        // those values.
        Global.setDisplayScreenSize(mActivity);

        mHandler = new Handler(Looper.getMainLooper());
        // A single instance, so startRefreshTimer and stopRefreshTimer can remove exactly the
        // callback they posted.
        mPageRefreshRunnable = new PageRefreshRunnable();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.cr_fragment_room_list, null);
        // bindView must run before initUI, which uses every view field that bindView sets.
        bindView(view);
        initUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onBackButtonPress() {
        finish();
    }

    @Override
    public void onDestroy() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().destroy(getContext());
        }
        super.onDestroy();
    }

    /**
     * Looks up every header, list and placeholder view once. All other methods read these fields
     * instead of searching the layout again.
     */
    private void bindView(View view) {
        mHeaderProfileLayout = view.findViewById(R.id.cr_header_settings_icon_layout);
        mHeaderProfileIconTextView = view.findViewById(R.id.cr_header_settings_icon_tv);
        mHeaderProfileIconImageView = view.findViewById(R.id.cr_header_settings_icon_iv);

        mSearchButton = view.findViewById(R.id.cr_header_search_button);
        mBackButton = view.findViewById(R.id.cr_header_back_button);
        mCreateRoomButton = view.findViewById(R.id.cr_live_room_start_broadcast);
        mSwipeRefreshLayout = view.findViewById(R.id.cr_host_in_swipe);
        mRecyclerView = view.findViewById(R.id.cr_host_in_room_list_recycler);
        mNoDataBg = view.findViewById(R.id.cr_no_data_bg);
        mNetworkErrorBg = view.findViewById(R.id.cr_network_error_bg);
    }

    /**
     * When the host app has registered an event listener, it is told the SDK is finished and
     * decides what to do. Otherwise this fragment is popped by its own tag.
     */
    private void finish() {
        if (DraritraSDK.getInstance().getEventListener() != null) {
            DraritraSDK.getInstance().getEventListener().onSdkFinished();
        } else {
            DraritraManager.getInstance().popFragment(mFragmentTag);
        }
    }

    private void goToRoomPage(Room room) {
        String roomName = room.roomName;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is-room-owner", false);
        bundle.putString("room-name", room.roomName);
        bundle.putString("room-id", room.roomId);
        // The room name and id are the only data passed. is-room-owner is always false here,
        // because rooms are opened from the feed as a visitor.
        DraritraManager.getInstance().setFragment(2, bundle);
    }

    private void goToUserPage(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", user.userId);
        bundle.putString("userName", user.userName);
        bundle.putString("avatar", user.avatar);
        // The same destination and the same three keys as the header profile click in onClick,
        // which also adds the local avatar path.
        DraritraManager.getInstance().setFragment(4, bundle);
    }

    private void initUI() {
        // Also wires the header click listener, so the header only responds to clicks after this
        // call.
        setHeaderProfileIcon();

        boolean isDraritraApp = DraritraManager.getInstance().clientIsDraritraApp();
        // The back button and the search button are opposites: the back button shows only for
        // other client apps, the search button only for this app.
        mBackButton.setVisibility(isDraritraApp ? View.GONE : View.VISIBLE);
        mBackButton.setOnClickListener(this);

        mSearchButton.setVisibility(
                isDraritraApp ? View.VISIBLE : View.GONE
        );

        mSearchButton.setOnClickListener(this);
        mCreateRoomButton.setOnClickListener(this);
        // Hidden until onResume or a connection event finds room creation enabled in the user
        // profile.
        mCreateRoomButton.setVisibility(View.GONE);

        mSwipeRefreshLayout.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts on and stays on until the first feed response, or until refreshPage
        // sees that there is no network.
        mSwipeRefreshLayout.setRefreshing(true);

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FeedAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mNetworkErrorBg.setVisibility(View.GONE);
    }

    private void runCreateRoomOptionsCheck() {
        // Chooses the next screen: destination 10 when the profile lists at least one create-room
        // option, otherwise 12. A null list counts as empty.
        List<CreateRoomOption> options = config().getUserProfile().getCreateRoomAvailableOptions();
        if (options != null && options.size() > 0) {
            DraritraManager.getInstance().setFragment(10, null);
        } else {
            DraritraManager.getInstance().setFragment(12, null);
        }
    }

    /**
     * Optimistic unfollow. The request goes out, and the card is redrawn as not followed without
     * waiting for a reply. feed.user.following is left unchanged, so setFollowerCount shows the
     * stored count minus one.
     */
    private void runUnfollowUser(FeedListResponse.Feed feed, FeedUserViewHolder userViewHolder) {
        requestUserUnfollow(feed.user.userId);
        setFollowButton(userViewHolder, feed, false);
        setFollowerCount(userViewHolder, feed, false);
    }

    /**
     * Optimistic follow, the mirror of runUnfollowUser. Example: followerCount 10 and following
     * false give 11 on the card right away.
     */
    private void runFollowUser(FeedListResponse.Feed feed, FeedUserViewHolder userViewHolder) {
        requestUserFollow(feed.user.userId);
        setFollowButton(userViewHolder, feed, true);
        setFollowerCount(userViewHolder, feed, true);
    }

    private void runCreateRoomWarning() {
        // The single OK button is given runCreateRoomOptionsCheck as its action.
        new MessageDialogSingleButton(mActivity,
                getContext().getString(R.string.cr_dialog_create_room_warning_title),
                getContext().getString(R.string.cr_dialog_create_room_warning_message),
                getContext().getString(R.string.cr_dialog_button_ok),
                this::runCreateRoomOptionsCheck).show();
    }

    /**
     * Receives the filtered list from onFeedListResponse, despite the parameter name. Must run on
     * the UI thread.
     */
    private void runFeedListUpdate(List<FeedListResponse.Feed> fullFeedList, FeedListResponse feedListResponse) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Passes the page that was requested, not the next one. If the refresh started from null,
        // this replaces the list; otherwise it appends.
        mAdapter.append(fullFeedList, mNextPageId);
        // The list and the empty-state view are exclusive: zero items show the no-data background.
        mRecyclerView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        mNoDataBg.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mNetworkErrorBg.setVisibility(View.GONE);
        // Updated last, so that append above still sees the page this response answers.
        mNextPageId = feedListResponse.data.next;
    }

    /**
     * Runs on the worker thread started in onUploadAvatarResponse, because Android forbids network
     * access on the main thread. Decodes the uploaded avatar from its URL, saves it as
     * client-avatar.png in the app's files directory, and passes the bitmap to the host app's
     * user-info callback when one is set. A failed decode returns with nothing written.
     */
    private void runAvatarDownload(UploadAvatarResponse response) {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(response.data.avatar)));
            if (bitmap == null) {
                return;
            }
            File file = new File(mActivity.getFilesDir(), "client-avatar.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));

            DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (clientUserInfoInterface != null) {
                clientUserInfoInterface.onUserAvatarChanged(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The single entry point for loading the feed. With no network it only stops the spinner. When
     * the user is not logged in or the fragment is not attached, it leaves the spinner running, so
     * a later connection event or resume can retry.
     */
    private void refreshPage(String startPageId) {
        if (!Global.isNetworkConnected) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (!Global.isLogin || !isAdded()) {
            mSwipeRefreshLayout.setRefreshing(true);
            return;
        }
        // Recorded before the request goes out, so the response handler can tell a first-page
        // reload from a next-page load.
        mNextPageId = startPageId;
        FeedListRequest feedListRequest = new FeedListRequest(
                config().getUserSettings().getRegion(),
                config().getUserProfile().getToken(),
                startPageId);
        proxy().sendRequest(200, feedListRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ever shows the button; nothing in onResume hides it again.
        if (config().getUserProfile().getEnableCreateRoom()) {
            mCreateRoomButton.setVisibility(View.VISIBLE);
        }
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().resume(getContext());
        }

        // The pending action runs before the refresh. It needs a login; when logged out it stays
        // pending for the next resume or unhide.
        if (Global.isLogin && shouldHandleAction()){
            mIsActionHandled = true;
            ActionHandler.handle(mActivity, mAction, mActionParameters);
        }

        // The timer is armed even when the fragment is hidden. PageRefreshRunnable checks
        // visibility itself when it fires.
        startRefreshTimer();
        if (!isHidden() && !DraritraManager.getInstance().isMainFragmentHidden()) {
            refreshPage(null);
        }

        // Re-read on each resume, so once the onboarding dialog has stored false it stays off.
        mShouldShowRecommendRoom = DraritraManager.getInstance().preferences().getBoolean("key-onboarding-join-room", true);

        if (!isHidden()) {
            Map<String, Object> params = AnalyticUtils.getPageImpressionParams("roomList", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", params);
        }
    }

    @Override
    public void onPause() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().pause(getContext());
        }
        // Cancels the pending automatic reload, so nothing reloads while the fragment is paused.
        stopRefreshTimer();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().start(getContext());
        }
        // Paired with unregister in onStop. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (DraritraSDK.getInstance().getLifecycleListener() != null) {
            DraritraSDK.getInstance().getLifecycleListener().stop(getContext());
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cr_live_room_start_broadcast) {
            // Ignores the tap while logged out or while the activity is gone or closing, since the
            // dialogs below need a live activity.
            if (!Global.isLogin || mActivity == null || mActivity.isFinishing()) {
                return;
            }
            Runnable createRoomRunnable = this::runCreateRoomWarning;
            // Anonymous users get the username dialog first, which is handed the warning runnable.
            // Named users see the warning at once.
            if (config().getUserProfile().isAnonymousUser()) {
                ModifyUsernameDialog modifyUsernameDialog = new ModifyUsernameDialog(mActivity, createRoomRunnable);
                modifyUsernameDialog.show();
            } else {
                createRoomRunnable.run();
            }

        } else if (view.getId() == R.id.cr_header_settings_icon_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", config().getUserProfile().getUserId());
            bundle.putString("userName", config().getUserProfile().getUserName());
            bundle.putString("avatar", config().getUserProfile().getAvatar());
            // Unlike goToUserPage, the own-profile bundle also carries the local avatar path.
            bundle.putString("localAvatar", config().getUserProfile().getLocalAvatar());
            DraritraManager.getInstance().setFragment(4, bundle);

        } else if (view.getId() == R.id.cr_header_search_button) {
            DraritraManager.getInstance().setFragment(3, null);
            AnalyticUtils.log(mActivity, "searchBtnClick", null);

        } else if(view.getId() == R.id.cr_header_back_button) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        refreshPage(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible it logs an impression, reloads from the first
        // page and runs any pending action. Hiding it does nothing.
        if (!hidden) {
            Map<String, Object> params = AnalyticUtils.getPageImpressionParams("roomList", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", params);
            refreshPage(null);
            if (Global.isLogin && shouldHandleAction()) {
                mIsActionHandled = true;
                ActionHandler.handle(mActivity, mAction, mActionParameters);
            }
        }
    }

    @Override
    public void onAdminLoginResponse(AdminLoginResponse response) {
        // Reloads only on success (code 0). A null or failed response changes nothing.
        if (response != null && response.code == 0) {
            refreshPage(null);
        }
    }

    @Override
    public void onBanRoomResponse(BanRoomResponse response) {
        // A successful ban reloads the list from its first page, so the banned room disappears
        // from the feed.
        if (response != null && response.code == 0) {
            refreshPage(null);
        }
    }

    @Override
    public void onResponseError(int cmd, int code, String message) {
        // May be called off the UI thread, so the view work is posted to the activity. Only
        // command 101 is handled; every other error is ignored here.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(() -> {
                if (cmd == 101) {
                    if (mAdapter != null) {
                        // Clears the cards and shows the network error background instead of the
                        // empty-state view, then retries from the stored page cursor.
                        mAdapter.clear();
                    }
                    mNoDataBg.setVisibility(View.GONE);
                    mNetworkErrorBg.setVisibility(View.VISIBLE);
                    refreshPage(mNextPageId);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegionChangeEvent regionChangeEvent) {
        // A new region means a new feed: reload from the first page and jump back to the top.
        refreshPage(null);
        if (mRecyclerView.getLayoutManager() != null) {
            mRecyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserFollowOnChangeEvent userFollowOnChangeEvent) {
        if (mAdapter != null && mAdapter.getItemCount() > 0){
            // Skipped when the list is empty, because no card could match.
            mAdapter.updateFollowButton(userFollowOnChangeEvent.getTargetUserId(), userFollowOnChangeEvent.getFollowing());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionChangedEvent connectionChangedEvent){
        boolean isConnected = connectionChangedEvent.getIsConnected();
        // On reconnect with a login, shows the create button again if enabled and reloads with the
        // spinner visible.
        if(isConnected && Global.isLogin){
            if (config().getUserProfile().getEnableCreateRoom()) {
                mCreateRoomButton.setVisibility(View.VISIBLE);
            }
            if (mSwipeRefreshLayout != null){
                mSwipeRefreshLayout.setRefreshing(true);
                refreshPage(null);
            }
        }
        // On disconnect the spinner stops, because no response will arrive to stop it.
        if(!isConnected){
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserEvent editUserEvent) {
        // Only edit events of type 1 or 2 redraw the header icon; other types are ignored.
        if (editUserEvent.getType() == 2
                || editUserEvent.getType() == 1) {
            setHeaderProfileIcon();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SomethingWrongEvent somethingWrongEvent) {
        // Sticky events are delivered again on every register, and register runs on every onStart,
        // so removing it first keeps the dialog from showing again after the next start.
        EventBus.getDefault().removeStickyEvent(SomethingWrongEvent.class); // remove event after handle
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        String title = getString(R.string.cr_dialog_error_default_title);
        String message = getString(R.string.cr_dialog_error_default_message);
        String buttonText = getString(R.string.cr_dialog_button_ok);
        // Posted through runOnUiThread, even though MAIN thread mode already delivers on the UI
        // thread.
        mActivity.runOnUiThread(() -> new MessageDialogSingleButton(mActivity, title, message, buttonText).show());
    }

    @Override
    public void onFeedListResponse(FeedListResponse response) {
        // Filtering runs on the calling thread. Items whose type isAvailableFeedListType rejects
        // never reach the adapter.
        List<FeedListResponse.Feed> fullFeedList = response.data.list;
        List<FeedListResponse.Feed> feedList = new ArrayList<>();
        for (FeedListResponse.Feed feed: fullFeedList) {
            if (isAvailableFeedListType(feed)) {
                feedList.add(feed);
            }
        }
        // Re-arms the 60-second timer on every response, so automatic reloads keep going as long
        // as responses arrive. Handler posting is allowed from any thread.
        startRefreshTimer();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.runOnUiThread(() -> runFeedListUpdate(feedList, response));
    }

    @Override
    public void onEditUserResponse(EditUserResponse response) {
        // The base class handles the response first; this override then redraws the header on the
        // UI thread.
        super.onEditUserResponse(response);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> setHeaderProfileIcon());
        }
    }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse response) {
        // The new avatar URL is saved to preferences and to the profile.
        preferences().edit().putString("key-image-url", response.data.avatar).apply();
        config().getUserProfile().setAvatar(response.data.avatar);
        // Clearing the local path makes setHeaderProfileIcon fall back to the remote URL. Without
        // this a stale local file would keep showing.
        config().getUserProfile().setLocalAvatar("");
        UserRequest userRequest = new UserRequest(
                config().getUserProfile().getToken(),
                config().getUserProfile().getUserId(),
                config().getUserProfile().getUserName(),
                config().getUserProfile().getUserFirstName(),
                config().getUserProfile().getUserLastName(),
                config().getUserProfile().getAvatar()
        );
        // Sends the full profile again with the new avatar URL.
        proxy().sendRequest(2, userRequest);

        // The download and file write run on their own thread so the response callback is not
        // blocked by network I/O.
        new Thread(() -> runAvatarDownload(response)).start();

        if (mActivity != null) {
            mActivity.runOnUiThread(() -> setHeaderProfileIcon());
        }
    }

    /**
     * parameters must be non-null, since toString is called on it first. Storing an action marks
     * it pending; it runs at the next resume or unhide that finds the user logged in.
     */
    public void setAction(String action, JSONObject parameters) {
        parameters.toString();
        mIsActionHandled = false;
        mAction = action;
        mActionParameters = parameters;
    }

    public void setHeaderProfileIcon() {
        String userName = config().getUserProfile().getUserName();
        String avatar = config().getUserProfile().getAvatar();
        String localAvatar = config().getUserProfile().getLocalAvatar();
        // The local file wins only when its path is non-empty and the file exists; otherwise the
        // remote avatar URL is used. With neither, the user name is still passed to setUserIcon.
        if (localAvatar != null && !localAvatar.isEmpty() && (new File(localAvatar)).exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(localAvatar);
            ViewUtils.setUserIcon(
                    mHeaderProfileIconTextView,
                    mHeaderProfileIconImageView,
                    userName,
                    bmp);
        } else {
            ViewUtils.setUserIcon(
                    mHeaderProfileIconTextView,
                    mHeaderProfileIconImageView,
                    userName,
                    avatar);
        }
        // Attached here rather than in initUI, so every header redraw also wires the click.
        mHeaderProfileLayout.setOnClickListener(this);
    }

    /**
     * Only the actions join, profile and create count. Any other stored action stays unhandled and
     * never runs.
     */
    public boolean shouldHandleAction(){
        return !mIsActionHandled && ("join".equals(mAction) || "profile".equals(mAction) || "create".equals(mAction));
    }

    /**
     * Holds the feed items in one list and maps each item's type string to a view type. Room cards
     * also carry the admin ban menu and the one-time onboarding dialog. User cards hold the follow
     * button, whose click listeners are rebuilt on every bind.
     */
    public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Returned for any type string outside the four known ones, and drawn with the empty
         * layout.
         */
        private final int TYPE_UNDEFINED = -1;

        private final int TYPE_DIVIDER = 0;
        private final int TYPE_ROOM = 1;
        private final int TYPE_USER = 2;
        private final int TYPE_BANNER = 3;

        private final List<FeedListResponse.Feed> mFeedList;

        private FeedAdapter() {
            mFeedList = new ArrayList<>();
        }

        /**
         * A null or empty startPageId means a first-page load, so the old items are dropped. Any
         * other value appends the new page after them.
         */
        public void append(List<FeedListResponse.Feed> feedList, String startPageId) {
            if (startPageId == null || startPageId.isEmpty()) {
                mFeedList.clear();
            }
            mFeedList.addAll(feedList);
            notifyDataSetChanged();
        }

        public void clear() {
            mFeedList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Must list the same four strings as isAvailableFeedListType; a type added to only one
            // of them falls into TYPE_UNDEFINED or is filtered out.
            String feedType = mFeedList.get(position).type;
            switch (feedType) {
                case "roomCard":
                    return TYPE_ROOM;
                case "userCard":
                    return TYPE_USER;
                case "banner":
                    return TYPE_BANNER;
                case "divider":
                    return TYPE_DIVIDER;
                default:
                    return TYPE_UNDEFINED;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_DIVIDER) {
                return new FeedDividerViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_divider, parent, false)
                );
            } else if (viewType == TYPE_ROOM) {
                return new FeedRoomViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_room, parent, false)
                );
            } else if (viewType == TYPE_USER) {
                return new FeedUserViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_user, parent, false)
                );
            } else if (viewType == TYPE_BANNER) {
                return new FeedBannerViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_banner, parent, false)
                );
            } else {
                return new FeedEmptyViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_empty, parent, false)
                );
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Guards against a position that no longer exists in the list.
            if (mFeedList.size() <= position) {
                return;
            }

            FeedListResponse.Feed feed = mFeedList.get(position);
            int viewType = getItemViewType(position);

            if (viewType == TYPE_ROOM) {
                FeedRoomViewHolder roomViewHolder = (FeedRoomViewHolder) holder;
                initHolderRoom(roomViewHolder, feed);
                // Click listeners are set again on every bind, because recycled holders would
                // otherwise keep the previous item's room.
                holder.itemView.setOnClickListener(view -> goToRoomPage(feed.room));

                // The ban menu is shown only for admins. Other users keep it hidden, because
                // initHolderRoom hid it first.
                if (config().isAdmin()) {
                    roomViewHolder.actionMenu.setVisibility(View.VISIBLE);
                    roomViewHolder.actionMenu.setOnClickListener(view -> {
                        PopupMenu menu = new PopupMenu(getContext(), view);
                        new SupportMenuInflater(getContext()).inflate(R.menu.cr_live_room_list_action_menu, menu.getMenu());
                        // Any menu item leads to the same ban confirmation. After confirmation the
                        // request goes out with both the user token and the admin token;
                        // onBanRoomResponse reloads the list on success.
                        menu.setOnMenuItemClickListener(item -> {
                            showDialog(R.string.cr_ban_room_title, R.string.cr_ban_room_message, () -> {
                                BanRoomRequest request = new BanRoomRequest(
                                        config().getUserProfile().getToken(),
                                        config().getAdminProfile().getAdminToken(),
                                        feed.room.roomId);
                                proxy().sendRequest(1002, request);
                            });
                            return true;
                        });
                        menu.show();
                    });
                }
                // The onboarding dialog shows a fresh copy of this room card with its join icon
                // visible. Tapping the copy closes the dialog, logs the click and opens the room.
                if (mShouldShowRecommendRoom) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View recommendRoomItemLayout = inflater.inflate(R.layout.cr_feed_item_room, null);
                    FeedRoomViewHolder recommendRoomViewHolder = new FeedRoomViewHolder(recommendRoomItemLayout);
                    initHolderRoom(recommendRoomViewHolder, feed);

                    recommendRoomViewHolder.joinIcon.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                            .setCustomTitle(inflater.inflate(R.layout.cr_onboarding_join_room_title, null))
                            .setView(recommendRoomViewHolder.itemView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    recommendRoomViewHolder.itemView.setOnClickListener((View view) -> {
                        alertDialog.dismiss();
                        Map<String, Object> params = AnalyticUtils.getOnboardingClickParams("recommendRoom", "join");
                        AnalyticUtils.log(mActivity, "onboardingClick", params);
                        goToRoomPage(feed.room);
                    });

                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    // The flag is cleared both in memory and in preferences, so only one card
                    // shows the dialog, and it never shows again after a restart.
                    mShouldShowRecommendRoom = false;
                    DraritraManager.getInstance().preferences().edit().putBoolean("key-onboarding-join-room", false).apply();

                    Map<String, Object> params = AnalyticUtils.getOnboardingImpressionParams("recommendRoom");
                    AnalyticUtils.log(mActivity, "onboardingImpression", params);
                }
            } else if (viewType == TYPE_USER) {
                FeedUserViewHolder userViewHolder = (FeedUserViewHolder) holder;
                holder.itemView.setOnClickListener(view -> bindUserClick(feed, view));

                userViewHolder.userNameTextView.setText(feed.user.userName);
                // Replaced straight away by the follower count text, which setFollowerCount writes
                // into the same view.
                userViewHolder.userIdTextView.setText(feed.user.userId);

                int visibility = feed.user.verified ? View.VISIBLE : View.GONE;
                userViewHolder.verifiedImageView.setVisibility(visibility);

                ViewUtils.setUserIcon(
                        userViewHolder.iconTextView,
                        userViewHolder.iconImageView,
                        feed.user.userName,
                        feed.user.avatar);

                // Rebinding passes the stored follow state itself, so the count shows
                // followerCount unchanged and the button matches that state.
                setFollowButton(userViewHolder, feed, feed.user.following);
                setFollowerCount(userViewHolder, feed, feed.user.following);
            } else if (viewType == TYPE_BANNER) {
                FeedBannerViewHolder bannerViewHolder = (FeedBannerViewHolder) holder;

                // Width over height of the banner. 0 means unset and becomes 2.5; anything smaller
                // than 0.5 is raised to 0.5. Example: on a 1080 px wide screen a ratio of 0 gives
                // a height of 1080 / 2.5 = 432 px, and 0.2 gives 1080 / 0.5 = 2160 px.
                double ratio = feed.aspectRatio == 0 ? 2.5 : Math.max(feed.aspectRatio, 0.5);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bannerViewHolder.bannerImageView.getLayoutParams();
                // Uses the shorter screen side, so the banner height does not change with
                // orientation.
                params.height = (int) (Math.min(Global.displayWidth, Global.displayHeight) / ratio);
                bannerViewHolder.bannerImageView.setLayoutParams(params);

                holder.itemView.setOnClickListener(view -> bindSchemeClick(feed, view));
                ViewUtils.setImage(bannerViewHolder.bannerImageView, feed.imageUrl);

            } else if (viewType == TYPE_DIVIDER) {
                FeedDividerViewHolder dividerViewHolder = (FeedDividerViewHolder) holder;
                dividerViewHolder.titleTextView.setText(feed.title);
            }
        }

        private void bindUserClick(FeedListResponse.Feed feed, View view) {
            goToUserPage(feed.user);
        }

        private void bindSchemeClick(FeedListResponse.Feed feed, View view) {
            ActionHandler.handleScheme(mActivity, feed.scheme);
        }

        private void initHolderRoom(FeedRoomViewHolder roomViewHolder, FeedListResponse.Feed feed) {
            // Resets first because holders are recycled; without this a card would keep the
            // header, thumbnails or menu of the room it showed before.
            resetHolderRoomVisibility(roomViewHolder);
            initHolderRoomFromFeed(roomViewHolder, feed);
        }

        private void resetHolderRoomVisibility(FeedRoomViewHolder roomViewHolder) {
            roomViewHolder.headerView.setVisibility(View.GONE); // hide header
            roomViewHolder.userThumbnails[0].layout.setVisibility(View.GONE); // hide the 2 thumbnails
            roomViewHolder.userThumbnails[1].layout.setVisibility(View.GONE);
            roomViewHolder.userNameList.setVisibility(View.GONE); // hide user list
            roomViewHolder.joinIcon.setVisibility(View.GONE); // hide join icon
            roomViewHolder.actionMenu.setVisibility(View.GONE); // hide actionMenu

        }

        private void initHolderRoomFromFeed(FeedRoomViewHolder roomViewHolder, FeedListResponse.Feed feed) {
            Room.RoomHeader roomHeader = feed.room.header;
            if (roomHeader != null) {
                String headerType = roomHeader.type;
                String headerText = roomHeader.text;
                // The header appears only for rooms of type "private" that have non-empty header
                // text.
                if (headerType != null && headerType.equals("private") && headerText != null && !headerText.isEmpty()) {
                    roomViewHolder.headerView.setVisibility(View.VISIBLE);
                    roomViewHolder.headerTextView.setText(headerText);
                }
            }
            roomViewHolder.roomName.setText(feed.room.roomName);
            roomViewHolder.speakerCount.setText(String.valueOf(feed.room.hostCount + 1)); // host count displayed as (1 + hostCount)
            roomViewHolder.userCount.setText(String.valueOf(feed.room.currentUsers));

            List<User> members = feed.room.displayList;
            if (members != null) {
                // Fills exactly two slots from the display list, with null where there are fewer
                // members. Example: one member gives [member0, null], so only the first thumbnail
                // is shown.
                User[] displayUsers = new User[]{null, null};
                for (int i = 0; i < displayUsers.length; i++) {
                    displayUsers[i] = members.size() > i ? members.get(i) : null;
                }

                for (int i = 0; i < displayUsers.length; i++) {
                    if (displayUsers[i] != null) {
                        roomViewHolder.userThumbnails[i].layout.setVisibility(View.VISIBLE);
                        ViewUtils.setUserIcon(
                                roomViewHolder.userThumbnails[i].textView,
                                roomViewHolder.userThumbnails[i].imageView,
                                displayUsers[i].userName,
                                displayUsers[i].avatar);
                    }
                }

                // The name list is shown whenever there is at least one member. RoomUserAdapter
                // keeps at most four of them.
                if (members.size() > 0) {
                    roomViewHolder.userNameList.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(RecyclerView.VERTICAL);
                    roomViewHolder.userNameList.setLayoutManager(manager);
                    RoomUserAdapter adapter = new RoomUserAdapter();
                    adapter.setData(members);
                    roomViewHolder.userNameList.setAdapter(adapter);
                }
            }
        }

        /**
         * Walks every user card. A card whose user id matches and whose stored state differs gets
         * the new state and a rebind; cards already in that state are left alone.
         */
        public void updateFollowButton(String targetUserId, boolean newFollowState) {
            for (int i = 0; i < mFeedList.size(); i++) {
                if (getItemViewType(i) == TYPE_USER) {
                    FeedListResponse.Feed feed = mFeedList.get(i);
                    if (feed.user.userId.equals(targetUserId)) {
                        boolean oldFollowState = feed.user.following;
                        if (oldFollowState != newFollowState) {
                            feed.user.following = newFollowState;
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mFeedList.size();
        }
    }

    public static class FeedEmptyViewHolder extends RecyclerView.ViewHolder {

        public FeedEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class FeedDividerViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        public FeedDividerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.cr_feed_item_divider_tv);
        }
    }

    public static class FeedBannerViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImageView;

        public FeedBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImageView = itemView.findViewById(R.id.cr_feed_item_banner_iv);
        }
    }

    public static class FeedUserViewHolder extends RecyclerView.ViewHolder {

        View iconLayout;
        TextView iconTextView;
        ImageView iconImageView;
        ImageView verifiedImageView;
        TextView userNameTextView;
        TextView userIdTextView;
        TextView followButton;

        public FeedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.cr_feed_item_user_icon_layout);
            iconTextView = itemView.findViewById(R.id.cr_feed_item_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_feed_item_user_icon_iv);

            verifiedImageView = itemView.findViewById(R.id.cr_feed_item_user_verified_iv);

            userNameTextView = itemView.findViewById(R.id.cr_feed_item_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_feed_item_user_follower_count_tv);

            followButton = itemView.findViewById(R.id.cr_feed_item_user_follow_action_tv);
        }
    }

    public static class FeedRoomViewHolder extends RecyclerView.ViewHolder {

        View headerView;
        TextView headerTextView;

        TextView roomName;

        ImageView actionMenu;

        public static class UserThumbnail {
            View layout;
            TextView textView;
            ImageView imageView;
        }

        UserThumbnail[] userThumbnails = new UserThumbnail[2];

        RecyclerView userNameList;

        TextView speakerCount;
        TextView userCount;
        ImageView userIcon;
        ImageView speakerIcon;
        TextView joinIcon;

        public FeedRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.cr_live_room_list_item_header_ll);
            headerTextView = itemView.findViewById(R.id.cr_live_room_list_item_header_tv);

            roomName = itemView.findViewById(R.id.cr_live_room_list_item_room_name);

            actionMenu = itemView.findViewById(R.id.cr_live_room_list_item_action_menu);

            userThumbnails[0] = new UserThumbnail();
            userThumbnails[0].layout = itemView.findViewById(R.id.cr_user1);
            userThumbnails[0].textView = itemView.findViewById(R.id.cr_user1_icon_tv);
            userThumbnails[0].imageView = itemView.findViewById(R.id.cr_user1_icon_iv);

            userThumbnails[1] = new UserThumbnail();
            userThumbnails[1].layout = itemView.findViewById(R.id.cr_user2);
            userThumbnails[1].textView = itemView.findViewById(R.id.cr_user2_icon_tv);
            userThumbnails[1].imageView = itemView.findViewById(R.id.cr_user2_icon_iv);

            userNameList = itemView.findViewById(R.id.cr_user_list);

            speakerCount = itemView.findViewById(R.id.cr_speaker_count_tv);
            userCount = itemView.findViewById(R.id.cr_user_count_tv);
            userIcon = itemView.findViewById(R.id.cr_user_icon);
            speakerIcon = itemView.findViewById(R.id.cr_speaker_icon);
            joinIcon = itemView.findViewById(R.id.cr_join_icon);
        }
    }

    public class PageRefreshRunnable implements Runnable {

        private PageRefreshRunnable() {
        }

        @Override
        public void run() {
            if (isAdded() && !isHidden() && !DraritraManager.getInstance().isMainFragmentHidden()) {
                refreshPage(null);
            }
        }
    }

    /**
     * Starts from the stored followerCount and moves it by one only when the requested state
     * differs from the stored one. Example: 10 and stored false with follow true shows 11; follow
     * false shows 10.
     */
    private void setFollowerCount(FeedUserViewHolder userViewHolder, FeedListResponse.Feed feed, boolean follow) {
        int currentFollowerCount = feed.user.followerCount;
        if (follow != feed.user.following) {
            if (follow) {
                currentFollowerCount += 1;
            } else {
                currentFollowerCount -= 1;
            }
        }
        String countString = ViewUtils.getCountFormatString(currentFollowerCount);
        String newFollowerCountText = String.format(getString(R.string.cr_feed_item_user_follower_count), countString);
        userViewHolder.userIdTextView.setText(newFollowerCountText);
    }

    /**
     * Followed cards get the outlined blue style and an unfollow click; others get the filled blue
     * style and a follow click. Anonymous users first get the username dialog, which is handed the
     * runnable; without an activity the click does nothing.
     */
    private void setFollowButton(FeedUserViewHolder userViewHolder, FeedListResponse.Feed feed, boolean follow) {
        if (follow) {
            userViewHolder.followButton.setBackgroundResource(R.drawable.cr_color_capsule_stroke_blue);
            userViewHolder.followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_blue));
            userViewHolder.followButton.setText(getContext().getString(R.string.cr_button_following));

            userViewHolder.followButton.setOnClickListener(view -> {
                Runnable unfollowRunnable = () -> runUnfollowUser(feed, userViewHolder);
                if (config().getUserProfile().isAnonymousUser()) {
                    if (mActivity != null) {
                        ModifyUsernameDialog modifyUsernameDialog = new ModifyUsernameDialog(mActivity, unfollowRunnable);
                        modifyUsernameDialog.show();
                    }
                } else {
                    unfollowRunnable.run();
                }
            });
        } else {
            userViewHolder.followButton.setBackgroundResource(R.drawable.cr_color_capsule_blue);
            userViewHolder.followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_white));
            userViewHolder.followButton.setText(getContext().getString(R.string.cr_button_follow));

            userViewHolder.followButton.setOnClickListener(view -> {
                Runnable followRunnable = () -> runFollowUser(feed, userViewHolder);

                if (config().getUserProfile().isAnonymousUser()) {
                    if (mActivity != null) {
                        ModifyUsernameDialog modifyUsernameDialog = new ModifyUsernameDialog(mActivity, followRunnable);
                        modifyUsernameDialog.show();
                    }
                } else {
                    followRunnable.run();
                }
            });
        }
    }

    /**
     * Accepts only the four types the adapter can draw. Everything else is dropped in
     * onFeedListResponse.
     */
    private boolean isAvailableFeedListType(FeedListResponse.Feed feed) {
        String type = feed.type;
        switch (type) {
            case "roomCard":
            case "userCard":
            case "banner":
            case "divider":
                return true;
        }
        return false;
    }

    private void startRefreshTimer() {
        // Removes any earlier post first, so repeated calls never queue more than one pending
        // reload.
        mHandler.removeCallbacks(mPageRefreshRunnable);
        mHandler.postDelayed(mPageRefreshRunnable, REFRESH_DELAY);
    }

    private void stopRefreshTimer() {
        mHandler.removeCallbacks(mPageRefreshRunnable);
    }

    /**
     * Logs the analytics event, then sends the request with command 6. Unfollow uses the same
     * request with command 7.
     */
    private void requestUserFollow(String targetUserId) {
        Map<String, Object> params = AnalyticUtils.getFollowParams(targetUserId);
        AnalyticUtils.log(mActivity, "followUser", params);
        String token = config().getUserProfile().getToken();
        UserFollowRequest userFollowRequest = new UserFollowRequest(token, targetUserId);
        proxy().sendRequest(6, userFollowRequest);
    }

    private void requestUserUnfollow(String targetUserId) {
        Map<String, Object> params = AnalyticUtils.getFollowParams(targetUserId);
        AnalyticUtils.log(mActivity, "unfollowUser", params);
        String token = config().getUserProfile().getToken();
        UserFollowRequest userFollowRequest = new UserFollowRequest(token, targetUserId);
        proxy().sendRequest(7, userFollowRequest);
    }

    /**
     * Backs the small name list inside a room card.
     */
    public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserViewHolder> {

        private List<User> mUserList;

        private RoomUserAdapter() {
            mUserList = new ArrayList<>();
        }

        public void setData(List<User> userList) {
            mUserList = new ArrayList<>();
            // Copies at most four users into a new list. Example: six members give the first four.
            for (int i = 0; i < userList.size() && i < 4; i++) {
                mUserList.add(userList.get(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RoomUserViewHolder roomUserViewHolder, int i) {
            if (i >= mUserList.size()) {
                return;
            }
            User user = mUserList.get(i);

            roomUserViewHolder.userName.setText(user.userName);

            int visibility = user.verified ? View.VISIBLE : View.GONE;
            roomUserViewHolder.verifiedIcon.setVisibility(visibility);

            // A user with role 3 gets no mic icon; every other role shows it.
            int speakerMicVisibility = user.role == 3 ? View.GONE : View.VISIBLE;
            roomUserViewHolder.speakerIcon.setVisibility(speakerMicVisibility);
        }

        @NonNull
        @Override
        public RoomUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomUserViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.cr_feed_item_room_user, parent, false)
            );
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }
    }

    public static class RoomUserViewHolder extends RecyclerView.ViewHolder {

        TextView userName;
        ImageView verifiedIcon;
        ImageView speakerIcon;

        public RoomUserViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.cr_name);
            verifiedIcon = itemView.findViewById(R.id.cr_verified);
            speakerIcon = itemView.findViewById(R.id.cr_mic);
        }
    }

    /**
     * One run of the page's refresh timer for fragment (as the R8-merged DismissListener2 runs it):
     * refreshes the room list while the fragment is shown.
     */
    public static void refreshRoomList(RoomListFragment fragment) {
        // Goes through the timer's own visibility checks, so a hidden or detached fragment is not
        // reloaded.
        fragment.mPageRefreshRunnable.run();
    }


    /** A reload of the room list from its first page, as the merged runnable dispatcher (unnamed.RefreshTask) runs it. */
    public static void refreshList(RoomListFragment fragment) {
        // Reloads without those visibility checks; refreshPage still returns early when offline,
        // logged out or detached.
        fragment.refreshPage(null);
    }


    /** The event dialog of the merged runnable dispatcher (unnamed.FeedRefreshRunnable). */
    public static void runEventDialog(RoomListFragment fragment, String title, String message, String buttonText) {
        // Shows the single-button dialog without an action for its button.
        new MessageDialogSingleButton(fragment.mActivity, title, message, buttonText).show();
    }

    /** The header icon update of the merged runnable dispatcher (unnamed.ActivityUiRunnable). */
    public static void runHeaderIconUpdate(RoomListFragment fragment) {
        // Also wires the header click, like every call to setHeaderProfileIcon.
        fragment.setHeaderProfileIcon();
    }

    /** The create-room warning, as the merged runnable dispatcher (unnamed.FullNativeLoadTask) runs it. */
    public static void runCreateRoomWarning(RoomListFragment fragment) {
        // Shows the same create-room warning as the start-broadcast button, without the login and
        // anonymous-user checks in onClick.
        fragment.runCreateRoomWarning();
    }
}
