/*
 * Runs one live audio room screen. It enters the room with a server request, joins the Agora RTM
 * message channel and the RTC voice channel named in the reply, and then keeps seats, speakers,
 * listeners and the bottom buttons in step with RTM and RTC callbacks. Start-up goes from
 * onViewCreated to a permission check (for the host only), then performInit (initRoom before
 * onPermissionGranted), then enterRoom and onEnterRoomResponse. Seat applications and invitations
 * wait in a queue that the top-down dialog shows one at a time. Leaving sends a leave request
 * whose reply or error tears down both channels and the heartbeat once, behind a flag that
 * onDestroy shares.
 */
package app.draritra.vlive.ui.main.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.agora.rtc.RtcEventHandler;
import app.draritra.vlive.agora.rtm.RtmMessageListener;
import app.draritra.vlive.agora.rtm.RtmMessageManager;
import app.draritra.vlive.agora.rtm.model.NotificationMessage;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import app.draritra.vlive.events.EditUserEvent;
import app.draritra.vlive.events.LeaveRoomEvent;
import app.draritra.vlive.events.RequestPermissionsResultEvent;
import app.draritra.vlive.events.SomethingWrongEvent;
import app.draritra.vlive.protocol.manager.SeatServiceManager;
import app.draritra.vlive.protocol.model.model.DialogInfo;
import app.draritra.vlive.protocol.model.model.Podcast;
import app.draritra.vlive.protocol.model.model.Seat;
import app.draritra.vlive.protocol.model.model.SeatInfo;
import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.request.ModifyUserStateRequest;
import app.draritra.vlive.protocol.model.request.RoomRequest;
import app.draritra.vlive.protocol.model.request.SeatInteractionRequest;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.components.RoomRecyclerView;
import app.draritra.vlive.ui.components.RoomSeat;
import app.draritra.vlive.ui.components.bottomLayout.RoomBottomButtonLayout;
import app.draritra.vlive.ui.dialogs.AnonymousWarningDialog;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.dialogs.ModifyUsernameDialog;
import app.draritra.vlive.ui.dialogs.SponsorDialog;
import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.ViewUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringBuilderUtils;

/**
 * Receives its own button clicks, RTC engine events, RTM room messages, seat callbacks, list
 * callbacks and the invite picker's choice. Many of these callbacks first check isAdded and return
 * once the fragment is detached.
 */
public class RoomFragment extends BaseFragment
        implements View.OnClickListener, RtcEventHandler, RtmMessageListener,
        RoomSeat.RoomSeatListener, RoomRecyclerView.RoomRecyclerViewListener,
        AudienceInvitationDialogFragment.InviteAudienceListener {
    private static final String TAG = RoomFragment.class.getSimpleName();
    /**
     * Records how the user reached the room. It is read from the arguments and only passed on to
     * the joinRoom analytics event.
     */
    protected String enterRoomBy;
    /**
     * Set from the arguments, then overwritten by becomesRole and by the role found in the
     * broadcaster list after entering. These flags choose the exit dialog text, the client role
     * and which buttons act.
     */
    protected boolean isHost;
    protected boolean isSpeaker;
    /**
     * Passed to DraritraManager.onRoomFinish when the leave reply arrives.
     */
    protected boolean endWhenLeave;
    /**
     * Holds the server's hostCount, from the enter reply and from each seat state message. The
     * heartbeat adds one to it, and becomesRole shows a wait dialog to a new owner when it is
     * zero.
     */
    protected int speakerCount;
    /**
     * Room member count, taken from the enter reply and then from every channel notification. The
     * first-listener notification fires when this count equals 2.
     */
    protected int userCount;
    /**
     * Bound to a dedicated HandlerThread created in onCreate, so heartbeats run off the main
     * thread. removeCallbacksAndMessages(null), called on leave or destroy, stops the chain that
     * reposts itself.
     */
    protected Handler mRoomHeartbeatHandler;
    protected Runnable mRoomHeartbeatRunnable;
    protected int mRoomHeartbeatCount = 0;
    /**
     * Time of the last positive total volume from the RTC volume callback, or of fragment
     * creation, or of the host choosing to keep the room. The heartbeat compares it with the
     * current time.
     */
    protected long mRoomLastActiveTime = 0;
    /**
     * Cleared while the silent-room alert is up, so later beats don't stack more dialogs. Only the
     * alert's keep-room task sets it back.
     */
    protected boolean mShouldShowSilentAlertDialog = true;
    /**
     * True when leaving came from a LeaveRoomEvent; the leave reply then skips the sponsor dialog.
     */
    protected boolean mLeaveRoomWithPurpose = false;
    /**
     * Channel name from the enter reply, shared by the RTM and RTC joins. It is null until that
     * reply, which also blocks the rejoin in onLoginResponse.
     */
    protected String rtcChannelName;
    protected String roomId;
    protected String roomName;
    /**
     * Created lazily by the first seat list in updateBroadcasterList. Until then the seat buttons
     * in onClick do nothing and seatIsOpened reports every seat closed.
     */
    private RoomSeat mSeatLayout;
    /**
     * Built from the enter reply and null before it, so the owner-related paths check it first.
     */
    private User mOwner;
    private RoomBottomButtonLayout mBottomButtons;
    private View mHeaderProfileIconLayout;
    private TextView mHeaderProfileIconTextView;
    private ImageView mHeaderProfileIconImageView;
    private RoomRecyclerView mRoomRecyclerView;
    private RtmMessageManager mMessageManager;
    private SeatServiceManager mSeatManager;
    private View mSeatInteractionDialog;
    /**
     * Holds pending seat applications and invitations. The head entry is the one the top-down
     * dialog shows, and showSeatInteractionDialog keeps at most one entry per userId.
     */
    private LinkedList<DialogInfo> mSeatInteractionDialogList = new LinkedList<>();
    /**
     * The entry currently shown; whichever top-down dialog button is pressed removes exactly this
     * entry from the queue.
     */
    private DialogInfo mSeatInteractionDialogInfo;
    private Animation mSeatInteractionDialogShowAnimation;
    private Animation mSeatInteractionDialogHideAnimation;
    /**
     * Fade from full to half opacity, played on the top-down dialog's buttons when they are
     * tapped.
     */
    private AlphaAnimation mSeatInteractionButtonClickAnimation =
            new AlphaAnimation(1.0f, 0.5f);
    /**
     * Separate request codes tell the permission result handler which flow to resume: start-up,
     * raising a hand, or accepting an invitation.
     */
    private static final int PERMISSION_REQ = 101;
    private static final int PERMISSION_REQ_RAISE_HAND = 102;
    private static final int PERMISSION_REQ_ACCEPT_INVITATION = 103;
    /**
     * Both permissions must be granted; permissionArrayGranted returns false at the first one that
     * is missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Kept so onAudienceInvited can dismiss the picker once an audience member is chosen.
     */
    private AudienceInvitationDialogFragment mInviteAudienceDialog;
    /**
     * Makes the channel and heartbeat teardown run once, whether the leave reply or onDestroy
     * comes first.
     */
    private boolean mIsLeaveChannelTaskUnfinished = true;

    /**
     * Only the fragment tag goes into the arguments here. The keys read in onViewCreated stay
     * absent unless the caller adds them, so isHost and endWhenLeave read false and the room
     * strings read null.
     */
    public static RoomFragment newInstance(String fragmentTag) {
        Bundle bundle = StringBuilderUtils.createStringBundle("fragment-tag", fragmentTag);
        RoomFragment roomFragment = new RoomFragment();
        roomFragment.setArguments(bundle);

        return roomFragment;
    }

    @Override
    public void onMyAudioMuted(boolean muted) {
        // Role -1 keeps the current client role and only applies the new mute state to the engine
        // and config, before the mute button is refreshed.
        setClientRoleAndAudioState(-1, muted);
        mBottomButtons.updateMuteButton();
    }

    public void onBackButtonPress() {
        finish();
    }

    private void finish() {
        showExitDialog();
    }

    /**
     * Listeners get the audience wording, while hosts and speakers get the end-streaming wording.
     * Both confirm into the same leaveRoom.
     */
    private void showExitDialog() {
        int titleId;
        int messageId;
        if (!isSpeaker && !isHost) {
            titleId = R.string.cr_finish_broadcast_title_audience;
            messageId = R.string.cr_finish_broadcast_message_audience;
        } else {
            titleId = R.string.cr_end_live_streaming_title_owner;
            messageId = R.string.cr_end_live_streaming_message_owner;
        }

        showDialog(titleId, messageId, () -> leaveRoom());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window holds the flag, so a long listening session
        // doesn't turn the screen off.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Periodic room heartbeat on its own thread
        HandlerThread handlerThread = new HandlerThread("Draritra.roomHeartbeat");
        handlerThread.start();
        // Heartbeat posts go to the new thread's looper, so onRoomHeartbeat runs off the main
        // thread.
        mRoomHeartbeatHandler = new Handler(handlerThread.getLooper());
        mRoomHeartbeatRunnable = () -> onRoomHeartbeat();
        // Starts the silence clock at creation, so a host with no voice activity at all is warned
        // about five minutes later.
        mRoomLastActiveTime = System.currentTimeMillis();
        // The first beat comes one minute after creation; each beat posts the next one.
        mRoomHeartbeatHandler.postDelayed(mRoomHeartbeatRunnable, 60_000);
    }

    private void onRoomHeartbeat() {
        // The pre-increment makes the first logged heartbeat count 1.
        int heartbeatCount = ++mRoomHeartbeatCount;
        // speakerCount plus one is logged as speakers and the rest of userCount as listeners. For
        // example, speakerCount 2 and userCount 10 log 3 speakers and 7 listeners.
        int speakers = speakerCount + 1;
        int listeners = userCount - speakers;
        Map<String, Object> params = AnalyticUtils.getRoomHeartbeatParams(roomId, roomName,
                speakers, listeners, heartbeatCount);
        AnalyticUtils.log(mActivity, "roomHeartbeat", params);

        long now = System.currentTimeMillis();
        // Warn the host after five minutes without any voice activity
        if (isHost && mShouldShowSilentAlertDialog && now - mRoomLastActiveTime >= 300_000L) {
            // Pressing keep resets the silence clock and re-arms the alert, so the next warning
            // comes at least five minutes later. The dialog's other choice leaves the room.
            Runnable keepRoomTask = new Runnable() {
                @Override
                public void run() {
                    mRoomLastActiveTime = System.currentTimeMillis();
                    mShouldShowSilentAlertDialog = true;
                }
            };
            showDialog(R.layout.cr_dialog_silent_room_alert, () -> leaveRoom(), keepRoomTask);
            // Cleared right after showing, so the beats of the following minutes don't open the
            // alert again.
            mShouldShowSilentAlertDialog = false;
        }

        // Reposting at the end keeps a 60-second cadence until the handler's callbacks are
        // removed.
        mRoomHeartbeatHandler.postDelayed(mRoomHeartbeatRunnable, 60_000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent. The views found below are kept for initUI,
        // setHeaderProfileIcon and the seat dialog code.
        View view = inflater.inflate(R.layout.cr_fragment_room, null);

        mHeaderProfileIconLayout = view.findViewById(R.id.cr_header_settings_icon_layout);
        mHeaderProfileIconTextView = view.findViewById(R.id.cr_header_settings_icon_tv);
        mHeaderProfileIconImageView = view.findViewById(R.id.cr_header_settings_icon_iv);
        mSeatInteractionDialog = view.findViewById(R.id.cr_top_down_dialog);
        mBottomButtons = view.findViewById(R.id.cr_host_in_bottom_layout);
        mRoomRecyclerView = view.findViewById(R.id.cr_listener_list);
        // onDestroy undoes this registration with removeProxyListener on the same view.
        proxy().registerProxyListener(mRoomRecyclerView);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment logs no impression, so only a visible room counts.
        if (isHidden()) {
            return;
        }

        Map<String, Object> params =
                AnalyticUtils.getPageImpressionParams("room", roomId, roomName);
        AnalyticUtils.log(mActivity, "pageImpression", params);

        // The sponsor impression is reported only when the owner is known and hasMembership
        // returns true, and it uses the owner's first podcast.
        if (mOwner != null && mOwner.hasMembership()) {
            String mbId = mOwner.podcasts.get(0).mbId;
            String podcastName = mOwner.podcasts.get(0).title;
            DraritraSDK.PodcasterInterface podcasterInterface =
                    DraritraSDK.getInstance().getPodcasterInterface();
            if (podcasterInterface != null) {
                podcasterInterface.onSponsorButtonImpression(mbId, podcastName,
                        "DraritraRoomSponsorButton");
            }
        }
    }

    @Override
    public void onDestroy() {
        // This is the same guarded teardown as in onLeaveRoomResponse; it is skipped if the leave
        // reply already ran it.
        if (mIsLeaveChannelTaskUnfinished) {
            mRoomHeartbeatHandler.removeCallbacksAndMessages(null);
            leaveRtcChannel();
            leaveRtmChannel();
            mIsLeaveChannelTaskUnfinished = false;
        }

        // Matches the registerProxyListener call in onCreateView.
        proxy().removeProxyListener(mRoomRecyclerView);

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give false for the flags and null for the strings. The roomId read here
            // is what enterRoom sends.
            isHost = bundle.getBoolean("is-room-owner");
            roomName = bundle.getString("room-name");
            roomId = bundle.getString("room-id");
            endWhenLeave = bundle.getBoolean("end-when-leave");
            enterRoomBy = bundle.getString("enter-room-by");
        }

        // Only the host must grant microphone and storage before start-up. Other users start at
        // once and are asked later, when they raise a hand or accept an invitation.
        if (isHost) {
            checkPermissions();
        } else {
            performInit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The EventBus and RTC handlers are registered only between onStart and onStop. Permission
        // results and RTC events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
        DraritraManager.getInstance().registerRtcHandler(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        DraritraManager.getInstance().removeRtcHandler(this);

        super.onStop();
    }

    private void checkPermissions() {
        // When permissions are missing, start-up waits for the RequestPermissionsResultEvent with
        // PERMISSION_REQ, which then calls performInit or leaves the room.
        if (!permissionArrayGranted()) {
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, PERMISSION_REQ);
        } else {
            performInit();
        }
    }

    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * initRoom must run first. onPermissionGranted ends in enterRoom, and the enter reply needs
     * mMessageManager to join the channels.
     */
    private void performInit() {
        initRoom();
        onPermissionGranted();
    }

    private void initRoom() {
        // A user starts as a speaker only when they are the host; the enter reply may later change
        // both flags.
        isSpeaker = isHost;

        mMessageManager = RtmMessageManager.instance();
        mMessageManager.init(rtmClient());
        mMessageManager.registerMessageHandler(this);
        mMessageManager.setCallbackThread(new Handler(Looper.getMainLooper()));
        mMessageManager.setActivity(mActivity);
    }

    private void showHostApplySeatDialog() {
        // Seat numbers start at 1, so "no seat" (-1) becomes 0
        int availableSeat = mSeatLayout.getAvailableSeatPosition() + 1;

        // For example, a free position of 2 gives seat 3 and opens the apply dialog, while -1
        // gives 0 and shows the no-seat message.
        if (availableSeat == 0) {
            new MessageDialogSingleButton(mActivity,
                    getString(R.string.cr_live_room_host_in_no_seat_available_title),
                    getString(R.string.cr_live_room_host_in_no_seat_available_message),
                    getString(R.string.cr_dialog_button_ok)).show();
        } else {
            // Confirming applies for the seat number computed above, which the lambda captures.
            showDialog(
                    R.string.cr_live_room_host_in_audience_apply_title,
                    R.string.cr_live_room_host_in_audience_apply_message,
                    R.string.cr_live_room_host_in_audience_apply_cancel,
                    R.string.cr_live_room_host_in_audience_apply_confirm,
                    () -> audienceApplyForSeat(availableSeat));
        }
    }

    /**
     * Request type 102 is the enter request. Its reply goes to onEnterRoomResponse, and its error
     * goes to onResponseError, which leaves the room.
     */
    public void enterRoom(String id) {
        sendRequest(102,
                new RoomRequest(config().getUserProfile().getToken(), id,
                        config().getUserProfile().getUserId(),
                        config().getUserProfile().getUserName()));
    }

    public void joinRtmChannel() {
        // Join results are ignored. Channel messages reach the RTM listener that initRoom
        // registered.
        mMessageManager.joinChannel(rtcChannelName, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    public void joinRtcChannel() {
        // Uses the RTC token and uid that the enter reply stored in the profile, so this call must
        // come after onEnterRoomResponse's setters.
        rtcEngine().joinChannel(
                config().getUserProfile().getRtcToken(),
                rtcChannelName,
                null,
                (int) config().getUserProfile().getAgoraUid());

        // Listeners join as client role 2 with the microphone muted. Hosts and speakers join as
        // role 1 and keep the mute state saved in config.
        if (!isHost && !isSpeaker) {
            setClientRoleAndAudioState(2, true);
        } else {
            setClientRoleAndAudioState(1,
                    config().isAudioMuted());
        }
    }

    // A client role of -1 leaves the current role unchanged
    private void setClientRoleAndAudioState(int clientRole, boolean muted) {
        // Skipping setClientRole for -1 lets mute toggles run without sending the role again.
        if (clientRole != -1) {
            rtcEngine().setClientRole(clientRole);
        }

        rtcEngine().muteLocalAudioStream(muted);
        // Config keeps the mute state, so a later joinRtcChannel as a speaker restores it.
        config().setAudioMuted(muted);
    }

    private void modifyUserState(String userId, boolean enableAudio, boolean enableVideo) {
        // Request type 107 carries the audio and video flags as 1 or 0.
        sendRequest(107,
                new ModifyUserStateRequest(config().getUserProfile().getToken(), roomId, userId,
                        enableAudio ? 1 : 0, enableVideo ? 1 : 0, 1));
    }

    public void leaveRoom() {
        // Request type 103 is the leave request. Both its reply and its error end in
        // onLeaveRoomResponse, which does the actual channel teardown.
        sendRequest(103,
                new RoomRequest(config().getUserProfile().getToken(), roomId));
        // Clears the room info that onEnterRoomResponse set on DraritraManager.
        DraritraManager.getInstance().setCurrentRoomInfo("", "", "");
    }

    public void leaveRtcChannel() {
        rtcEngine().leaveChannel();
    }

    public void leaveRtmChannel() {
        // mMessageManager stays null if initRoom never ran, for example when a host denied
        // permissions. In that case there is no channel to leave.
        if (mMessageManager != null) {
            // The handler is removed before leaving, so no RTM callbacks reach this fragment
            // during or after the leave.
            mMessageManager.removeMessageHandler(this);
            mMessageManager.leaveChannel(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }
    }

    @Override
    public void onRtcAudioRouteChanged(int routing) {

    }

    @Override
    public void onRtcAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers,
                                           int totalVolume) {
        if (!isAdded()) {
            return;
        }

        // Silent intervals don't count as activity, so only real sound resets the silence clock.
        if (totalVolume <= 0) {
            return;
        }

        // This timestamp is what the heartbeat's five-minute silence check compares against.
        mRoomLastActiveTime = System.currentTimeMillis();

        if (mActivity != null && mRoomRecyclerView != null) {
            // runOnUiThread moves the speaker indicator update onto the UI thread.
            mActivity.runOnUiThread(() -> mRoomRecyclerView.audioIndicate(speakers));
        }
    }

    @Override
    public void onRtcChannelMediaRelayEvent(int code) {

    }

    @Override
    public void onRtcChannelMediaRelayStateChanged(int state, int code) {

    }

    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onRtcRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {

    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onRtmMemberCountUpdated(int memberCount) {

    }

    @Override
    public void onRtmAttributesUpdated(List<RtmChannelAttribute> attributes) {

    }

    @Override
    public void onRtmMemberJoined(RtmChannelMember member) {
    }

    @Override
    public void onRtmMemberLeft(RtmChannelMember member) {
    }

    @Override
    public void onRtmOwnerStateChanged(String userId, String userName, int enableVideo,
                                       int enableAudio, int state) {
        if (!isAdded()) {
            return;
        }

        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                // Only the owner's audio flag is copied; the other parameters are unused, and
                // setOwner redraws the owner entry.
                if (mOwner != null && mRoomRecyclerView != null) {
                    mOwner.enableAudio = enableAudio;
                    mRoomRecyclerView.setOwner(mOwner);
                }
            });
        }
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onRtmSeatApplied(String userId, String userName, String account,
            int seatNo, long timestamp) {
        if (!isAdded()) {
            return;
        }

        // Only the host handles applications; other users ignore them.
        if (!isHost) {
            return;
        }

        // Accept and reject go to the seat manager with the applicant, the seat number and the
        // message timestamp. The entry is queued as an application, not an invitation.
        showSeatInteractionDialog(getString(R.string.cr_live_room_host_in_audience_apply_title),
                String.format(getString(R.string.cr_live_room_host_in_audience_apply_owner_message_simple),
                        userName, seatNo),
                () -> mSeatManager.ownerAccept(roomId, userId, seatNo, timestamp),
                () -> mSeatManager.ownerReject(roomId, userId, seatNo, timestamp),
                userName, userId, account, seatNo, false);
        // The badge shows the queue length. A newer entry replaces an older one from the same
        // user, so this counts one entry per applicant.
        mBottomButtons.updateApplicationListCount(mSeatInteractionDialogList.size());
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onRtmSeatInvited(String userId, String userName, String account, int seatNo,
            long timestamp) {
        if (!isAdded()) {
            return;
        }

        // Invitations the user can't act on are dropped before they reach the queue.
        if (!canAcceptInvitation(seatNo)) {
            return;
        }

        // The reply goes through audienceAccept or audienceReject with the inviter's id, the seat
        // and the timestamp.
        showSeatInteractionDialog(
                getString(R.string.cr_live_room_host_in_invite_user_list_action_sheet_title),
                String.format(getResources()
                        .getString(R.string.cr_live_room_host_in_invited_by_owner_simple),
                        userName),
                () -> mSeatManager.audienceAccept(roomId, userId, seatNo, timestamp),
                () -> mSeatManager.audienceReject(roomId, userId, seatNo, timestamp),
                userName, userId, account, seatNo, true);
    }

    @Override
    public void onRtmHostLeaveSeat(String userId, String userName, int seatNo) {

    }

    @Override
    public void onRtmOwnerForceLeaveSeat(String userId, String userName, int seatNo) {

    }

    @Override
    public void onRtmInvitationAccepted(long timestamp, String userId, String userName, int seatNo) {
        if (!isAdded()) {
            return;
        }

        ViewUtils.showShortToast(mActivity, getString(R.string.cr_message_invite_success));
    }

    @Override
    public void onRtmInvitationRejected(long timestamp, String userId, String userName,
            int seatNo) {
        if (!isAdded()) {
            return;
        }

        // The rejection dialog is skipped when the seat already shows state 1 for that same user.
        if (!seatIsTaken(userId, seatNo)) {
            showSingleButtonConfirmDialog(
                    getResources().getString(R.string.cr_live_room_host_in_invite_rejected),
                    String.format(getResources()
                            .getString(R.string.cr_live_room_host_in_invite_rejected_message),
                            userName));
        }
    }

    @Override
    public void onRtmApplicationAccepted(long timestamp, String userId, String userName,
            int seatNo) {
        if (!isAdded()) {
            return;
        }

        ViewUtils.showShortToast(mActivity, getString(R.string.cr_message_apply_seat_success));
    }

    @Override
    public void onRtmApplicationRejected(long timestamp, String userId, String userName,
            int seatNo) {
        if (!isAdded()) {
            return;
        }

        // Unlike an invitation rejection, an application rejection always shows the dialog.
        showSingleButtonConfirmDialog(
                getResources().getString(R.string.cr_live_room_host_in_apply_rejected),
                String.format(
                        getResources().getString(R.string.cr_live_room_host_in_apply_rejected_message),
                        userName));
    }

    @Override
    public void onRtmSeatStateChanged(SeatStateMessage.SeatStateInfo info) {
        if (!isAdded()) {
            return;
        }

        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                // speakerCount is replaced by the server's hostCount on the UI thread, before the
                // seats are redrawn.
                speakerCount = info.hostCount;
                List<SeatStateMessage.SeatStateMessageDataItem> list = info.list;
                if (list != null && !list.isEmpty()) {
                    // An empty or missing list leaves the seats as they are, and only the change
                    // items are applied.
                    updateBroadcasterList(info.list);
                }
                List<SeatStateMessage.SeatStateMessageChangeItem> change = info.change;
                if (change != null && change.size() > 0) {
                    // Each change item updates one user's entry in the list according to its
                    // event.
                    for (SeatStateMessage.SeatStateMessageChangeItem item : info.change) {
                        mRoomRecyclerView.updateUserOnSeatStateChanged(item.event, item.user);
                    }
                }
            });
        }
    }

    @Override
    public void onRtmLeaveMessage() {
        if (!isAdded()) {
            return;
        }

        if (mActivity != null) {
            // A server leave message leaves through the normal leave request.
            mActivity.runOnUiThread(() -> leaveRoom());
        }
    }

    @Override
    public void onRtmChannelNotification(int memberCount,
            List<NotificationMessage.NotificationItem> channelMembers) {
        if (!isAdded()) {
            return;
        }

        // The count is stored even when the member list is empty, so the heartbeat and the
        // first-listener check see the newest value.
        userCount = memberCount;

        if (channelMembers == null || channelMembers.size() <= 0) {
            return;
        }

        // Only the first item of the notification is used; the rest are ignored.
        NotificationMessage.NotificationItem notificationItem = channelMembers.get(0);

        if (mActivity == null) {
            return;
        }

        mActivity.runOnUiThread(() -> {
                    // State 1 with a count of 2 triggers the host's first-listener notification.
                    // For example, a host alone gets one notification when the first guest
                    // arrives, and a third member triggers none.
                    if (notificationItem.state == 1
                            && isHost && userCount == 2) {
                        String firstAudienceJoinedMessage = String.format(
                                getString(R.string.cr_notification_first_audience_with_name_joined_message),
                                notificationItem.userName);

                        // An anonymous listener replaces the named message with a generic one, so
                        // no name is shown.
                        if (notificationItem.anonymous) {
                            firstAudienceJoinedMessage
                                    = getString(R.string.cr_notification_first_audience_anonymous_joined_message);
                        }

                        ArrayMap<String, String> itemMap = new ArrayMap<>();
                        itemMap.put("roomId", roomId);
                        // Sent only when the app has registered a notification listener, with the
                        // room id as extra data.
                        if (DraritraSDK.getInstance().getNotificationListener() != null) {
                            DraritraSDK.getInstance().getNotificationListener().sendNotification(
                                    mActivity, "",
                                    firstAudienceJoinedMessage.toString(), "join", itemMap);
                        }
                    }
                    // A state-0 notification about the local user is not applied to the list.
                    boolean toSelf = (notificationItem.state == 0)
                            && notificationItem.userId.equals(config().getUserProfile().getUserId());
                    if (!toSelf) {
                        User listenerUser = new User();
                        listenerUser.userId = notificationItem.userId;
                        listenerUser.userName = notificationItem.userName;
                        listenerUser.userFirstName = notificationItem.userFirstName;
                        listenerUser.userLastName = notificationItem.userLastName;
                        listenerUser.role = notificationItem.role;
                        listenerUser.avatar = notificationItem.avatar;
                        listenerUser.anonymous = notificationItem.anonymous;
                        listenerUser.groups = notificationItem.groups;
                        // The displayed count is refreshed together with the single user's update.
                        mRoomRecyclerView.updateUserCount(userCount);
                        mRoomRecyclerView.updateUserOnChannelNotificationReceived(
                                notificationItem.state, listenerUser);
                    }
                }
        );
    }

    @Override
    public void onUserIconClicked(String userId, String userName, String avatar) {
        // A tap on a list icon opens that user's profile with no local avatar.
        openProfilePage(userId, userName, avatar, null);
    }

    @Override
    public boolean onUserIconLongClicked(String userId, String userName) {
        // A long press opens the report dialog for that user in this room.
        showReportDialog(userId, userName, roomId, roomName);
        return true;
    }

    @Override
    public void onUserPopUpButtonClicked(String userId, View view) {
        if (!isAdded()) {
            return;
        }

        // The seat is looked up by user id. Its 0-based position becomes the 1-based seat number
        // in the request below.
        RoomSeat.SeatItem seatItem = mSeatLayout.getSeatItem(userId);
        String title;
        String message;
        int interactionType;
        // Tapping your own seat gives the leave-your-seat text and interaction type 8. Tapping
        // someone else's seat gives the owner text and type 7, naming the user or falling back to
        // the id when the name is empty.
        if (config().getUserProfile().getUserId().equals(seatItem.userId)) {
            title = getResources().getString(R.string.cr_dialog_multi_host_leave_title_host);
            message = getResources().getString(R.string.cr_dialog_multi_host_leave_message_host);
            interactionType = 8;
        } else {
            title = getResources().getString(R.string.cr_dialog_multi_host_leave_title_owner);
            message = String.format(
                    getResources().getString(R.string.cr_dialog_multi_host_leave_message_owner),
                    TextUtils.isEmpty(seatItem.userName) ? seatItem.userId : seatItem.userName);
            interactionType = 7;
        }

        SeatInteractionRequest request = new SeatInteractionRequest(
                config().getUserProfile().getToken(), roomId, seatItem.userId,
                seatItem.position + 1, interactionType);
        // The request is built before the dialog but sent as type 110 only on confirm; cancel does
        // nothing.
        showDialog(title, message, R.string.cr_dialog_button_confirm, R.string.cr_dialog_button_cancel,
                () -> sendRequest(110, request), null);
    }

    @Override
    public void onMeBecomeAudience() {
        // Becoming audience always forces a muted microphone.
        becomesRole(false, false, true);
    }

    @Override
    public void onMeBecomeBroadcaster(boolean audioMuted) {
        // The speaker role keeps the mute state that the callback reports.
        becomesRole(false, true, audioMuted);
    }

    @Override
    public void onAudienceInvited(int seatNo, String userId, String userName) {
        // The picker is closed first, then the invitation goes out for the seat chosen when the
        // picker opened.
        if (mInviteAudienceDialog != null && mInviteAudienceDialog.isShowing()) {
            mInviteAudienceDialog.dismiss();
        }

        mSeatManager.invite(roomId, userId, seatNo);
    }

    @Override
    public void onResponseError(int requestType, int error, String msg) {
        // Only the enter (102) and leave (103) requests are handled here. A failed enter leaves
        // the room, and a failed leave runs the leave-response teardown with a null response;
        // other request types are ignored.
        if (requestType == 102) {
            leaveRoom();
        } else if (requestType == 103) {
            onLeaveRoomResponse(null);
        }
    }

    @Override
    public void onRtmChannelMessageReceived(String userId, String userName, String message) {

    }

    @Override
    public void onRtmPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {

    }

    @Override
    public void onRtmConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onRtmTokenExpired() {

    }

    /**
     * Sets the role flags, maps them to an RTC client role and a bottom-button role, logs the
     * change, then applies the client role and audio state.
     */
    private void becomesRole(boolean isOwner, boolean isSpeaker, boolean audioMuted) {
        if (!isAdded()) {
            return;
        }

        // The parameter isSpeaker shadows the field, so this. is needed to store it.
        this.isHost = isOwner;
        this.isSpeaker = isSpeaker;

        int role;
        int clientRole;
        String logEvent;

        // Owner maps to client role 1 and bottom role 1, speaker to client role 1 and role 2, and
        // anyone else to client role 2 and role 3, muted whatever audioMuted said.
        if (isOwner) {
            clientRole = 1;
            role = 1;
            logEvent = "becomeHost";
        } else if (isSpeaker) {
            clientRole = 1;
            role = 2;
            logEvent = "becomeSpeaker";
        } else {
            clientRole = 2;
            audioMuted = true;
            role = 3;
            logEvent = "becomeAudience";
        }

        Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
        AnalyticUtils.log(mActivity, logEvent, params);

        setClientRoleAndAudioState(clientRole, audioMuted);
        // The bottom bar's sponsor state depends on the owner being known and having a membership.
        mBottomButtons.setRole(role, mOwner != null && mOwner.hasMembership());

        // A new owner with no speakers on the seats is told to wait for speakers.
        if (isOwner && speakerCount == 0) {
            Dialog dialog = new MessageDialogSingleButton(mActivity,
                    getString(R.string.cr_dialog_wait_speaker_come_title),
                    getString(R.string.cr_dialog_wait_speaker_come_message),
                    getString(R.string.cr_dialog_button_ok));

            // The dialog is not shown over a finishing activity.
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * All four checks must pass: the user is not already host or speaker, no seat is temporarily
     * taken, no invitation for the same seat is queued, and the seat is open.
     */
    private boolean canAcceptInvitation(int seatNo) {
        // Check role
        if (isHost || isSpeaker) {
            return false;
        }

        // Check temp taken
        if (mSeatLayout != null && mSeatLayout.isSeatTempTaken()) {
            return false;
        }

        // Check invitation queue
        for (DialogInfo dialogInfo : mSeatInteractionDialogList) {
            if (dialogInfo.isInvitation && dialogInfo.seatId == seatNo) {
                return false;
            }
        }

        // Check seat state
        return seatIsOpened(seatNo);
    }

    /**
     * Any exception is reported to the analysis listener, when one is set, and counts as closed.
     */
    private boolean seatIsOpened(int seatNo) {
        boolean opened = false;
        try {
            if (mSeatLayout != null) {
                // Seat numbers start at 1 while the layout is 0-based, so seat 3 reads index 2.
                // State 0 counts as open.
                int seatIndex = seatNo - 1;
                if (mSeatLayout.getSeatItem(seatIndex) != null
                        && mSeatLayout.getSeatItem(seatIndex).seatState == 0) {
                    opened = true;
                }
            }
            return opened;
        } catch (Exception exception) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, exception);
            }
            return false;
        }
    }

    private boolean seatIsTaken(String userId, int seatNo) {
        boolean taken = false;
        try {
            if (mSeatLayout != null) {
                int seatIndex = seatNo - 1;
                // Taken means state 1 with the same userId on that seat. Exceptions are swallowed
                // and count as not taken.
                if (mSeatLayout.getSeatItem(seatIndex) != null
                        && mSeatLayout.getSeatItem(seatIndex).seatState == 1
                        && mSeatLayout.getSeatItem(seatIndex).userId.equals(userId)) {
                    taken = true;
                }
            }
        } catch (Exception ignored) {
        }
        return taken;
    }

    private void audienceApplyForSeat(int seatId) {
        Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
        AnalyticUtils.log(mActivity, "raiseHand", params);

        // The application is sent to the owner's userId for the chosen 1-based seat.
        mSeatManager.apply(roomId, mOwner.userId, seatId);
    }

    private void onPermissionGranted() {
        // The seat manager is created before initUI and enterRoom, so it exists once the enter
        // reply joins the RTM channel and seat messages start using it.
        mSeatManager = new SeatServiceManager();

        initUI();

        enterRoom(roomId);
    }

    /**
     * Showing makes the view visible before animating. Hiding only starts the animation, and the
     * animation's end listener sets GONE.
     */
    private void setSeatInteractionDialogVisibility(boolean show) {
        if (show) {
            mSeatInteractionDialog.setVisibility(View.VISIBLE);
            mSeatInteractionDialog.startAnimation(mSeatInteractionDialogShowAnimation);
        } else {
            mSeatInteractionDialog.startAnimation(mSeatInteractionDialogHideAnimation);
        }
    }

    private void initSeatDialogAnimation() {
        mSeatInteractionDialogShowAnimation = AnimationUtils.loadAnimation(mActivity,
                R.anim.cr_seat_interaction_dialog_show);
        mSeatInteractionDialogHideAnimation = AnimationUtils.loadAnimation(mActivity,
                R.anim.cr_seat_interaction_dialog_hide);
        // GONE is set only when the hide animation ends, and showSeatInteractionDialog treats GONE
        // as no dialog open. A new entry therefore starts a queue pass only after the hide has
        // finished.
        mSeatInteractionDialogHideAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mSeatInteractionDialog != null) {
                            mSeatInteractionDialog.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                }
        );
    }

    private void initUI() {
        setHeaderProfileIcon();
        initSeatDialogAnimation();

        // Uses the same role numbering as becomesRole: 1 for host, 2 for speaker and 3 for
        // listener.
        int role = 0;
        if (isHost) {
            role = 1;
        } else if (isSpeaker) {
            role = 2;
        } else {
            role = 3;
        }

        mBottomButtons.init();
        // The sponsor flag starts false because the owner is only known after the enter reply,
        // when becomesRole sets the role again.
        mBottomButtons.setRole(role, false);

        View view = getView();
        // The mute button's tag holds its muted state as a Boolean and starts unmuted; onClick
        // reads and flips it.
        view.findViewById(R.id.cr_room_mute_button).setTag(false);
        view.findViewById(R.id.cr_room_mute_button).setOnClickListener(this);
        view.findViewById(R.id.cr_room_raise_hand_button).setOnClickListener(this);
        view.findViewById(R.id.cr_room_invite_button).setOnClickListener(this);
        view.findViewById(R.id.cr_room_applications_button_iv).setOnClickListener(this);
        view.findViewById(R.id.cr_room_leave_button).setOnClickListener(this);
        view.findViewById(R.id.cr_room_sponsor_button).setOnClickListener(this);

        // The list is set up here and again in the enter reply, once the server's room id and name
        // are known.
        mRoomRecyclerView.init();
        mRoomRecyclerView.setup(this, roomId, roomName);
        mRoomRecyclerView.setListener(this);

        // Speaker volume callbacks every 1.5 s
        rtcEngine().enableAudioVolumeIndication(
                1500,
                3,
                false);
    }

    /**
     * Returns false at the first permission that is not granted.
     */
    private boolean permissionArrayGranted() {
        for (String permission : PERMISSIONS) {
            if (!permissionGranted(permission)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each branch logs a clickButtonInRoom event with its own type before acting.
        if (id == R.id.cr_room_leave_button) {
            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "exit");
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);

            finish();
            return;
        }

        if (id == R.id.cr_room_mute_button) {
            // Seat-dependent buttons do nothing until the first seat list has created mSeatLayout.
            if (mSeatLayout == null) {
                return;
            }

            boolean isMuted = (Boolean) v.getTag();
            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "mic");
            // The logged state is the one before the tap, so a muted mic logs off.
            params.put("state", isMuted ? "off" : "on");
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);
            // Example: tag false logs on, then becomes true, shows the mic-off icon, mutes the
            // engine and tells the server that audio is disabled.
            isMuted = !isMuted;
            v.setTag(isMuted);

            String gmdIcon = getString(isMuted ? R.string.gmd_mic_off : R.string.gmd_mic);
            ViewUtils.changeIconicsIcon((ImageView) v, gmdIcon);

            // Listeners only change the icon and tag; their stream stays muted by their client
            // role.
            if (isHost || isSpeaker) {
                setClientRoleAndAudioState(-1, isMuted);
                // Needs to send current state to server
                modifyUserState(config().getUserProfile().getUserId(), !isMuted, false);
            }

            return;
        }

        if (id == R.id.cr_room_raise_hand_button) {
            if (mSeatLayout == null) {
                return;
            }

            // After the user grants, the result handler clicks this button again, so the flow
            // restarts from the top.
            if (!permissionArrayGranted()) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, PERMISSION_REQ_RAISE_HAND);
                return;
            }

            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "raise");
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);

            // Runnable to raise hand
            Runnable roomActionRunnable = () -> showHostApplySeatDialog();

            if (config().getUserProfile().isAnonymousUser()) {
                // Show dialog to let user modify their username if they are anonymous
                ModifyUsernameDialog dialog = new ModifyUsernameDialog(mActivity, roomActionRunnable);
                dialog.show();
            } else {
                // Activate on click action immediately
                roomActionRunnable.run();
            }

            return;
        }

        if (id == R.id.cr_room_applications_button_iv) {
            if (mSeatLayout == null) {
                return;
            }

            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "applications");
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);

            // The dialog works on this fragment's queue, and its callback refreshes the badge
            // after the queue changes.
            SeatApplicationDialogFragment dg = new SeatApplicationDialogFragment(
                    mSeatInteractionDialogList,
                    () -> {
                        if (mBottomButtons != null) {
                            mBottomButtons.updateApplicationListCount(mSeatInteractionDialogList.size());
                        }
                    });
            dg.show(mActivity.getSupportFragmentManager(), "seatApplicationDialog");
            // The top-down dialog is hidden at once, without the hide animation, while the list
            // dialog is up.
            mSeatInteractionDialog.setVisibility(View.GONE);

            return;
        }

        if (id == R.id.cr_room_invite_button) {
            if (mSeatLayout == null) {
                return;
            }

            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "invite");
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);

            int availableSeat = mSeatLayout.getAvailableSeatPosition();
            // Seat numbers start at 1, so "no seat" (-1) becomes 0
            availableSeat++;

            if (availableSeat == 0) {
                new MessageDialogSingleButton(mActivity,
                        getString(R.string.cr_live_room_host_in_no_seat_available_title),
                        getString(R.string.cr_live_room_host_in_no_seat_available_message),
                        getString(R.string.cr_dialog_button_ok)).show();
            } else {
                // The picker is set up right after show with the room, the 1-based seat, the
                // selection listener, and the audience page the list has already loaded.
                mInviteAudienceDialog = new AudienceInvitationDialogFragment();
                mInviteAudienceDialog.show(mActivity.getSupportFragmentManager(),
                        "audienceInvitationDialog");
                mInviteAudienceDialog.setup(roomId, availableSeat);
                mInviteAudienceDialog.setListener(this::onAudienceInvited);
                mInviteAudienceDialog.set(mRoomRecyclerView.getAudienceList(),
                        mRoomRecyclerView.getAudienceNextPageId());
            }

            return;
        }

        if (id == R.id.cr_room_sponsor_button) {
            // The sponsor page opens only for an owner with a membership, using the first
            // podcast's mbId.
            if (mOwner == null || !mOwner.hasMembership()) {
                return;
            }

            String mbId = mOwner.podcasts.get(0).mbId;

            Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
            params.put("type", "sponsor");
            params.put("mbId", mbId);
            AnalyticUtils.log(mActivity, "clickButtonInRoom", params);

            DraritraSDK.PodcasterInterface podcasterInterface =
                    DraritraSDK.getInstance().getPodcasterInterface();
            if (podcasterInterface != null) {
                podcasterInterface.openSponsorPage(mbId, "DraritraRoomSponsorButton");
            }

            return;
        }
    }

    @Override
    public void onEditUserResponse(EditUserResponse response) {
        super.onEditUserResponse(response);

        if (mActivity != null) {
            // The header is redrawn on the UI thread after the base class handles the edit reply.
            mActivity.runOnUiThread(() -> setHeaderProfileIcon());
        }
    }

    @Override
    public void onEnterRoomResponse(EnterRoomResponse response) {
        super.onEnterRoomResponse(response);

        // super handles the reply first; a non-zero code stops here without joining any channel.
        if (response.code != 0) {
            // Has error
            return;
        }

        // The RTC token and uid must be stored before joinRtcChannel reads them a few lines below.
        config().getUserProfile().setRtcToken(response.data.user.rtcToken);
        config().getUserProfile().setAgoraUid(response.data.user.uid);

        // These replace the argument values with the server's. The counts seed the heartbeat and
        // the first-listener check.
        rtcChannelName = response.data.room.channelName;
        roomId = response.data.room.roomId;
        roomName = response.data.room.roomName;
        userCount = response.data.room.currentUsers;
        speakerCount = response.data.room.hostCount;

        // Without a channel name or a message manager the room can't be joined, so the user leaves
        // and SomethingWrongEvent is posted.
        if (rtcChannelName != null && mMessageManager != null) {
            joinRtmChannel();
            joinRtcChannel();

            Global.isUserInsideRoom = true;
        } else {
            // Leave room
            leaveRoom();
            EventBus.getDefault().post(new SomethingWrongEvent());
        }

        // Send join room event to analytic
        Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName, enterRoomBy);
        AnalyticUtils.log(mActivity, "joinRoom", params);

        // The owner is rebuilt from the reply and given role 1, the value that the
        // broadcaster-list scan below treats as host.
        mOwner = new User();
        mOwner.userId = response.data.room.owner.userId;
        mOwner.userName = response.data.room.owner.userName;
        mOwner.userFirstName = response.data.room.owner.userFirstName;
        mOwner.userLastName = response.data.room.owner.userLastName;
        mOwner.avatar = response.data.room.owner.avatar;
        mOwner.verified = response.data.room.owner.verified;
        mOwner.role = 1;
        mOwner.uid = response.data.room.owner.uid;
        mOwner.enableAudio = response.data.room.owner.enableAudio;
        mOwner.podcasts = response.data.room.owner.podcasts;
        mOwner.groups = response.data.room.owner.groups;

        // Report the sponsor button impression
        if (mOwner.hasMembership()) {
            String mbId = mOwner.podcasts.get(0).mbId;
            String podcastName = mOwner.podcasts.get(0).title;
            DraritraSDK.PodcasterInterface podcasterInterface =
                    DraritraSDK.getInstance().getPodcasterInterface();
            if (podcasterInterface != null) {
                podcasterInterface.onSponsorButtonImpression(mbId, podcastName,
                        "DraritraRoomSponsorButton");
            }
        }

        // Stores the room name, id and owner avatar in DraritraManager; leaveRoom clears them
        // again.
        DraritraManager.getInstance().setCurrentRoomInfo(roomName, roomId, mOwner.avatar);

        if (mActivity == null) {
            return;
        }

        // Seat setup, role detection and list requests run on the UI thread because they touch
        // views.
        mActivity.runOnUiThread(() -> {
                    List<SeatInfo> coVideoSeats = response.data.room.coVideoSeats;
                    if (coVideoSeats != null && !coVideoSeats.isEmpty()) {
                        // Seats are built before the role scan so that the broadcaster list
                        // reflects the seats in the reply.
                        initSeatState(coVideoSeats);
                    }

                    String userId = config().getUserProfile().getUserId();
                    if (mRoomRecyclerView != null) {
                        mRoomRecyclerView.setup(this, roomId, roomName);

                        // Stays true unless an entry for this user with role 1 or 2 has
                        // enableAudio 1. With no matching entry, the user keeps the earlier flags
                        // and their microphone stays muted.
                        boolean isAudioMuted = true;

                        List<User> broadcasterList = mRoomRecyclerView.getBroadcasterList();
                        if (broadcasterList != null) {
                            Iterator<User> iterator = broadcasterList.iterator();

                            while (iterator.hasNext()) {
                                User broadcaster = iterator.next();
                                if (broadcaster.userId.equals(userId)) {
                                    // Role 1 makes this user host and speaker, and role 2 makes
                                    // them a speaker; other roles leave the flags unchanged.
                                    if (broadcaster.role == 1) {
                                        isHost = true;
                                        isSpeaker = true;
                                        isAudioMuted = broadcaster.enableAudio != 1;
                                    } else if (broadcaster.role == 2) {
                                        isSpeaker = true;
                                        isAudioMuted = broadcaster.enableAudio != 1;
                                    }
                                }
                            }
                        }

                        // becomesRole is only called when the list view exists.
                        becomesRole(isHost, isSpeaker, isAudioMuted);
                    }

                    mRoomRecyclerView.setOwner(mOwner);
                    mRoomRecyclerView.requestUsers(response.data.room.currentUsers);

                    // Anonymous users see a warning; closing it sets the owner and requests the
                    // users again.
                    if (DraritraManager.getInstance().config().getUserProfile().isAnonymousUser()) {
                        new AnonymousWarningDialog(mActivity, () -> {
                            mRoomRecyclerView.setOwner(mOwner);
                            mRoomRecyclerView.requestUsers(response.data.room.currentUsers);
                        }).show();
                    }
                }
        );
    }

    @Override
    public void onLeaveRoomResponse(LeaveRoomResponse response) {
        super.onLeaveRoomResponse(response);

        // The flag is cleared even for the null response that onResponseError passes in.
        Global.isUserInsideRoom = false;

        Map<String, Object> params = AnalyticUtils.getRoomParams(roomId, roomName);
        AnalyticUtils.log(mActivity, "leaveRoom", params);

        // Stops the heartbeat and leaves both channels once; onDestroy skips this afterward.
        if (mIsLeaveChannelTaskUnfinished) {
            mRoomHeartbeatHandler.removeCallbacksAndMessages(null);
            leaveRtcChannel();
            leaveRtmChannel();
            mIsLeaveChannelTaskUnfinished = false;
        }

        // A sponsor dialog follows leaving only when the leave did not come from LeaveRoomEvent
        // and the owner has a membership.
        if (!mLeaveRoomWithPurpose
                && mOwner != null && mOwner.hasMembership()) {
            mActivity.runOnUiThread(() -> {
                Podcast podcast = mOwner.podcasts.get(0);
                new SponsorDialog(mActivity, podcast.title, podcast.mbId).show();
            });
        }

        // Hands control back to DraritraManager with endWhenLeave and this fragment's tag.
        DraritraManager.getInstance().onRoomFinish(endWhenLeave, mFragmentTag);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        if (response == null || response.code != 0) {
            return;
        }

        // After a successful login, the channels are joined again only if an enter reply already
        // gave a channel name and initRoom has run.
        if (rtcChannelName != null && mMessageManager != null) {
            joinRtmChannel();
            joinRtcChannel();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveRoomEvent event) {
        // Set before leaving so that the leave reply skips the sponsor dialog.
        mLeaveRoomWithPurpose = true;

        leaveRoom();
    }

    public void setHeaderProfileIcon() {
        Config.UserProfile profile = config().getUserProfile();
        String userName = profile.getUserName();
        String draritraAvatar = profile.getAvatar();
        String localAvatar = config().getUserProfile().getLocalAvatar();

        // An existing local avatar file is preferred. A path whose file is missing falls back to
        // the profile avatar, as does having no local path.
        if (localAvatar != null && !localAvatar.isEmpty()) {
            //there is a local avatar
            File file = new File(localAvatar);
            if (file.exists()) {
                Bitmap localAvatarBitmap = BitmapFactory.decodeFile(localAvatar);
                ViewUtils.setUserIcon(mHeaderProfileIconTextView, mHeaderProfileIconImageView,
                        userName, localAvatarBitmap);
            } else {
                //file doesn't exist
                ViewUtils.setUserIcon(mHeaderProfileIconTextView, mHeaderProfileIconImageView,
                        userName, draritraAvatar);
            }
        } else {
            //there is no local avatar use draritra one
            ViewUtils.setUserIcon(mHeaderProfileIconTextView, mHeaderProfileIconImageView,
                    userName, draritraAvatar);
        }

        // A tap on the header opens the local user's profile, including the local avatar path.
        mHeaderProfileIconLayout.setOnClickListener(
                view -> openProfilePage(profile.getUserId(), profile.getUserName(),
                        profile.getAvatar(), profile.getLocalAvatar()));
    }

    private void openProfilePage(String userId, String userName, String avatar, String localAvatar) {
        // Null or empty ids are ignored. The bundle also carries the current room id and name.
        if (userId != null && !userId.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("userName", userName);
            bundle.putString("avatar", avatar);
            bundle.putString("localAvatar", localAvatar);
            bundle.putString("roomId", roomId);
            bundle.putString("roomName", roomName);
            DraritraManager.getInstance().setFragment(4, bundle);
        }
    }

    /**
     * Queues one seat application or invitation and shows it when nothing else is being shown.
     */
    public void showSeatInteractionDialog(String dialogTitle, String dialogMessage,
            Runnable positiveTask, Runnable negativeTask, String userName, String userId,
            String avatarUrl, int seatNo, boolean isInvitation) {
        // Any older entry from the same user is removed, so only the newest request from each user
        // waits.
        Iterator<DialogInfo> iterator = mSeatInteractionDialogList.iterator();
        while (iterator.hasNext()) {
            DialogInfo item = iterator.next();
            if (item.userId.equals(userId)) {
                iterator.remove();
            }
        }

        DialogInfo info = new DialogInfo();
        info.title = dialogTitle;
        info.message = dialogMessage;
        info.positiveRunnable = positiveTask;
        info.negativeRunnable = negativeTask;
        // Every entry gets the reject and OK button texts.
        info.negativeButtonId = R.string.cr_dialog_button_reject;
        info.positiveButtonId = R.string.cr_dialog_button_ok;
        info.userName = userName;
        info.userId = userId;
        info.avatar = avatarUrl;
        info.seatId = seatNo;
        info.isInvitation = isInvitation;
        mSeatInteractionDialogList.add(info);

        // If Applications dialog is showing, update the list view
        Fragment fragment = mActivity.getSupportFragmentManager()
                .findFragmentByTag("seatApplicationDialog");
        // While the applications list dialog is open, that list is refreshed instead of the
        // top-down dialog being shown.
        if (fragment instanceof SeatApplicationDialogFragment) {
            ((SeatApplicationDialogFragment) fragment).updateData();
        } else {
            // A visible top-down dialog means the head entry is waiting for an answer; its buttons
            // start the next pass.
            if (mSeatInteractionDialog.getVisibility() == View.GONE) {
                consumeDialogQueue();
            }
        }
    }

    /**
     * The queue runs on the main thread, so quick calls run processSeatDialogQueue one after
     * another on the same list.
     */
    private void consumeDialogQueue() {
        Runnable queueTask = () -> processSeatDialogQueue();
        try {
            // post defers the pass to a later turn of the main loop, even when called from the
            // main thread, so the current click or message handler finishes first.
            new Handler(Looper.getMainLooper()).post(queueTask);
        } catch (Exception exception) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, exception);
            }
        }
    }

    /**
     * Runs on the main thread, posted by consumeDialogQueue, like the UI-thread handlers that also
     * change the shared LinkedList. The loop stops at the first request whose seat is still open and leaves it at the
     * head of the queue until the user answers it. Invitations that no longer apply and requests
     * for closed seats are dropped, and a closed seat first runs the request's reject task.
     */
    private void processSeatDialogQueue() {
        try {
            while (!mSeatInteractionDialogList.isEmpty()
                    && mSeatInteractionDialogList.peek() != null) {
                DialogInfo info = mSeatInteractionDialogList.peek();
                if (info.title != null) {
                    // An invitation lapses once the user is a speaker or isSeatTempTaken reports
                    // true.
                    if (info.isInvitation && (isSpeaker || mSeatLayout.isSeatTempTaken())) {
                        mSeatInteractionDialogList.poll();
                    } else {
                        if (seatIsOpened(info.seatId)) {
                            // The shown entry is kept in mSeatInteractionDialogInfo so that the
                            // button handlers remove exactly that entry.
                            mSeatInteractionDialogInfo = info;
                            if (mActivity != null) {
                                mActivity.runOnUiThread(() -> showTopDownDialog(
                                        info.title, info.message, info.negativeButtonId,
                                        info.positiveButtonId,
                                        info.positiveRunnable, info.negativeRunnable,
                                        info.seatId, info.isInvitation));
                            }

                            break;
                        } else {
                            // A closed seat rejects the request through its own negative task
                            // before the entry is dropped: ownerReject for an application,
                            // audienceReject for an invitation.
                            if (info.negativeRunnable != null) {
                                info.negativeRunnable.run();
                            }

                            mSeatInteractionDialogList.poll();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, exception);
            }
        }

        // The badge is refreshed after every pass, whatever was dropped.
        if (mActivity != null) {
            mActivity.runOnUiThread(() ->
                    mBottomButtons.updateApplicationListCount(mSeatInteractionDialogList.size()));
        }
    }

    /**
     * Fills in the top-down dialog and wires its buttons. Each button removes the shown entry and
     * starts the next queue pass.
     */
    private void showTopDownDialog(String dialogTitle, String dialogMessage,
            int negativeButtonId, int positiveButtonId, Runnable positiveTask,
            Runnable negativeTask, int seatNo, boolean isInvitation) {
        setSeatInteractionDialogVisibility(true);

        TextView textView = mSeatInteractionDialog.findViewById(R.id.cr_dialog_title);
        textView.setText(dialogTitle);

        textView = mSeatInteractionDialog.findViewById(R.id.cr_dialog_message);
        textView.setText(dialogMessage);

        textView = mSeatInteractionDialog.findViewById(R.id.cr_dialog_negative_button);
        textView.setText(negativeButtonId);
        // Reject hides the dialog, runs the negative task, removes the entry and then processes
        // the queue again.
        textView.setOnClickListener(view -> {
            view.startAnimation(mSeatInteractionButtonClickAnimation);
            setSeatInteractionDialogVisibility(false);
            if (negativeTask != null) {
                negativeTask.run();
            }
            mSeatInteractionDialogList.remove(mSeatInteractionDialogInfo);
            consumeDialogQueue();
        });

        textView = mSeatInteractionDialog.findViewById(R.id.cr_dialog_positive_button);
        textView.setText(positiveButtonId);
        textView.setOnClickListener(view -> {
            // Accepting an invitation needs permissions. Asking for them returns early and leaves
            // the dialog up and the entry queued, so the user taps again after granting.
            if (isInvitation && !permissionArrayGranted()) {
                ActivityCompat.requestPermissions(mActivity, PERMISSIONS, PERMISSION_REQ_ACCEPT_INVITATION);
                return;
            }
            view.startAnimation(mSeatInteractionButtonClickAnimation);
            setSeatInteractionDialogVisibility(false);
            // The seat is refreshed locally with state 3, a value other than the open state 0,
            // before the positive task runs.
            if (seatIsOpened(seatNo)) {
                Seat seat = new Seat();
                seat.state = 3;
                mSeatLayout.refreshSeatStates(seatNo - 1, seat, null);
            }

            if (positiveTask != null) {
                positiveTask.run();
            }
            // Removing by the stored entry drops the answered request even when others are queued
            // behind it.
            mSeatInteractionDialogList.remove(mSeatInteractionDialogInfo);
            consumeDialogQueue();
        });
    }

    /**
     * Converts the enter reply's seats into the item type that RTM seat messages carry, so both
     * paths go through updateBroadcasterList.
     */
    private void initSeatState(List<SeatInfo> seatInfoList) {
        ArrayList<SeatStateMessage.SeatStateMessageDataItem> items = new ArrayList<>();
        for (SeatInfo seatInfo : seatInfoList) {
            SeatStateMessage.SeatStateMessageDataItem item = new SeatStateMessage.SeatStateMessageDataItem();

            Seat seat = new Seat();
            seat.no = seatInfo.seat.no;
            seat.state = seatInfo.seat.state;
            item.seat = seat;

            User user = new User();
            user.userId = seatInfo.user.userId;
            user.uid = seatInfo.user.uid;
            user.userName = seatInfo.user.userName;
            user.verified = seatInfo.user.verified;
            user.enableAudio = seatInfo.user.enableAudio;
            user.avatar = seatInfo.user.avatar;
            user.groups = seatInfo.user.groups;
            item.user = user;

            items.add(item);
        }
        updateBroadcasterList(items);
    }

    private void updateBroadcasterList(
            List<SeatStateMessage.SeatStateMessageDataItem> broadcasterList) {

        if (mSeatLayout == null) {
            // The seat count comes from the first list; later lists reuse this layout.
            mSeatLayout = new RoomSeat(broadcasterList.size());
            mSeatLayout.setSeatListener(this);
        }

        mSeatLayout.updateStates(broadcasterList);

        List<User> roomRecyclerViewBroadcasterList = new ArrayList<>();

        // The owner comes first in the list. A missing owner is logged as ownerNull and left out.
        if (mOwner != null) {
            roomRecyclerViewBroadcasterList.add(mOwner);
        } else {
            AnalyticUtils.log(mActivity, "ownerNull", null);
        }

        // The seat holders reported by the layout follow the owner.
        roomRecyclerViewBroadcasterList.addAll(mSeatLayout.getBroadcasterList());

        if (mRoomRecyclerView != null) {
            mRoomRecyclerView.setOwner(mOwner);
            mRoomRecyclerView.setBroadcasterList(roomRecyclerViewBroadcasterList);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestPermissionsResultEvent event) {
        int requestCode = event.getRequestCode();
        boolean isPermissionGranted = event.getIsPermissionGranted();

        // A denial at start-up shows a toast and leaves the room. A raise-hand grant clicks the
        // button again. An invitation grant does nothing here and waits for the user's next tap.
        if (requestCode == PERMISSION_REQ) {
            if (isPermissionGranted) {
                performInit();
            } else {
                Toast.makeText(mActivity, R.string.cr_permission_not_granted, Toast.LENGTH_LONG).show();
                leaveRoom();
            }
        } else if (requestCode == PERMISSION_REQ_RAISE_HAND) {
            if (isPermissionGranted) {
                getView().findViewById(R.id.cr_room_raise_hand_button).performClick();
            } else {
                Toast.makeText(mActivity, R.string.cr_permission_not_granted, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_REQ_ACCEPT_INVITATION) {
            if(!isPermissionGranted) Toast.makeText(mActivity, R.string.cr_permission_not_granted, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserEvent event) {
        // Edit types 1 and 2 redraw the header; other types are ignored.
        if (event.getType() == 2
                || event.getType() == 1) {
            setHeaderProfileIcon();
        }
    }

    /** The leave on an RTM leave message, as the merged runnable dispatcher (unnamed.ActivityUiRunnable) runs it. */
    public static void leaveRoomOnRtmMessage(RoomFragment fragment) {
        fragment.leaveRoom();
    }

    /** The sponsor dialog of the room owner's first podcast, as the merged runnable dispatcher (unnamed.FullNativeLoadTask) runs it. */
    public static void showSponsorDialog(RoomFragment fragment) {
        // Reads mOwner's first podcast, as onLeaveRoomResponse does.
        Podcast podcast = fragment.mOwner.podcasts.get(0);
        new SponsorDialog(fragment.mActivity, podcast.title, podcast.mbId).show();
    }

    /** Sends the seat request the user confirmed in a pop-up (the merged runnable unnamed.DispatchRunnable7 kind 4). */
    public static void sendUserPopUpRequest(RoomFragment fragment, app.draritra.vlive.protocol.model.request.Request request) {
        // Request type 110 is the same seat interaction that onUserPopUpButtonClicked sends on
        // confirm.
        fragment.sendRequest(110, request);
    }

    /** Shows on the bottom bar how many seat requests wait (the merged callback unnamed.SongSelectCallback). */
    public static void updateApplicationCountBadge(RoomFragment fragment) {
        fragment.mBottomButtons.updateApplicationListCount(fragment.mSeatInteractionDialogList.size());
    }

    /** Asks for the room's users again once the anonymous-user warning closed (the merged runnable unnamed.DispatchRunnable7 kind 3). */
    public static void requestRoomUsers(RoomFragment fragment, EnterRoomResponse response) {
        // Repeats the two steps of the anonymous warning's close task in onEnterRoomResponse.
        fragment.mRoomRecyclerView.setOwner(fragment.mOwner);
        fragment.mRoomRecyclerView.requestUsers(response.data.room.currentUsers);
    }

    /** Shows the room's header (the user's name and avatar) again (the merged runnable dispatcher unnamed.RefreshTask kind 9). */
    public static void refreshRoom(RoomFragment fragment) {
        if (fragment.mHeaderProfileIconTextView == null) {
            // the header is not built yet; onCreateView builds it
            return;
        }
        fragment.setHeaderProfileIcon();
    }

    /** One room heartbeat (the beat mRoomHeartbeatRunnable runs), as the merged runnable dispatcher (unnamed.BannerLoadTask kind 8) runs it. */
    public static void runRoomHeartbeat(RoomFragment fragment) {
        // onRoomHeartbeat ends by posting mRoomHeartbeatRunnable again, so each call here also
        // schedules a beat 60 seconds later, alongside any beat already pending.
        fragment.onRoomHeartbeat();
    }
}
