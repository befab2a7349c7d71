/*
 * Handles the messaging side of a live room through one shared instance. AgoraEngine's client
 * listener forwards client events here, and the channel listener below receives channel events.
 * Every event, and each message after dispatch decodes its cmd, reaches all registered listeners
 * through post. The expected order is init with the client, then optionally setCallbackThread,
 * then registerMessageHandler, then joinChannel; leaveChannel drops the channel.
 */
package app.draritra.vlive.agora.rtm;

import android.app.Activity;
import android.os.Handler;

import app.draritra.vlive.agora.rtm.model.AbsRtmMessage;
import app.draritra.vlive.agora.rtm.model.NotificationMessage;
import app.draritra.vlive.agora.rtm.model.OwnerStateMessage;
import app.draritra.vlive.agora.rtm.model.SeatInteractionMessage;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import app.draritra.vlive.protocol.model.types.SeatInteraction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Joins the room's RTM channel and turns its messages (JSON with a "cmd" field, from the channel
 * or from a peer) into RtmMessageListener calls, run on the callback thread when one is set.
 * Text that is not such JSON, or cannot be read as it, is a chat message.
 */
public class RtmMessageManager implements RtmEventHandler {
    /** Channel members and their count. */
    public static final int CMD_NOTIFICATION = 1;
    /** The owner's audio/video state. */
    public static final int CMD_OWNER_STATE = 2;
    /** The seats and who sits on them. */
    public static final int CMD_SEAT_STATE = 3;
    /** A seat application, invitation or answer (type is a SeatInteraction value). */
    public static final int CMD_SEAT_INTERACTION = 4;
    /** The room has ended: everyone leaves. */
    public static final int CMD_LEAVE = 5;

    /**
     * Created eagerly when the class loads, so instance() never returns null and all callers share
     * the client, channel and listener list.
     */
    private static final RtmMessageManager INSTANCE = new RtmMessageManager();

    private final Gson mGson = new Gson();
    /**
     * Copy-on-write, so each posted loop works on a snapshot and a listener can remove itself from
     * inside a callback.
     */
    private final List<RtmMessageListener> mListeners = new CopyOnWriteArrayList<>();
    private RtmClient mRtmClient;
    private RtmChannel mChannel;
    /**
     * When null, listeners run inline on whatever thread the SDK called back on.
     */
    private Handler mCallbackHandler;
    private Activity mActivity;

    public static RtmMessageManager instance() {
        return INSTANCE;
    }

    public void init(RtmClient client) {
        mRtmClient = client;
    }

    public void registerMessageHandler(RtmMessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageHandler(RtmMessageListener listener) {
        mListeners.remove(listener);
    }

    public void setCallbackThread(Handler handler) {
        mCallbackHandler = handler;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void joinChannel(String channelId, ResultCallback<Void> callback) {
        // Without init, the callback gets an ErrorInfo with code -1 and no channel is created.
        if (mRtmClient == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(-1, "RTM client not initialised"));
            return;
        }
        // Only one channel is held: joining again leaves the old one without waiting for or
        // reporting the result, then replaces it at once. Both channels were created with the same
        // mChannelListener, so nothing here tells their events apart.
        if (mChannel != null) {
            mChannel.leave(null);
        }
        mChannel = mRtmClient.createChannel(channelId, mChannelListener);
        mChannel.join(callback);
    }

    public void leaveChannel(ResultCallback<Void> callback) {
        if (mChannel == null) {
            if (callback != null) callback.onSuccess(null);
            return;
        }
        // The field is cleared before leave is called, so a later joinChannel starts fresh even
        // while this leave is still in progress. With no channel, the callback gets an immediate
        // success with null.
        RtmChannel channel = mChannel;
        mChannel = null;
        channel.leave(callback);
    }

    /** Sends a chat text to the joined channel. */
    public void sendChannelMessage(String text, ResultCallback<Void> callback) {
        // Fails with code 5 when no channel is joined or init never ran. Incoming channel messages
        // go through dispatch, so chat text that happens to be a JSON object with a cmd field is
        // decoded as a command, not shown as chat.
        if (mChannel == null || mRtmClient == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
            return;
        }
        mChannel.sendMessage(mRtmClient.createMessage(text), callback);
    }

    public static void notifyListener(RtmMessageListener listener, NotificationMessage message) {
        if (message.data == null) {
            return;
        }
        listener.onRtmChannelNotification(message.data.total, message.data.list);
    }

    /**
     * With no handler, the runnable finishes before post returns. With one, it runs later on the
     * handler's thread, after dispatch has already returned.
     */
    private void post(Runnable r) {
        if (mCallbackHandler != null) {
            mCallbackHandler.post(r);
        } else {
            r.run();
        }
    }

    /** Decodes one message text from userId and dispatches it. */
    void dispatch(String text, String userId) {
        JsonObject json = null;
        try {
            // parseString throws on malformed text, and getAsJsonObject throws for arrays and
            // plain values. Either way json stays null, so [1,2] or a bare word ends up in the
            // chat branch.
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            json = null;
        }
        // Chat is delivered with a null user name, because only the sender's id is known here.
        if (json == null || !json.has("cmd")) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmChannelMessageReceived(userId, null, text);
            });
            return;
        }
        try {
            // A cmd that is not a number, such as "abc", makes getAsInt throw, and the catch below
            // passes the whole text on as chat.
            int cmd = json.get("cmd").getAsInt();
            switch (cmd) {
                case CMD_NOTIFICATION: {
                    NotificationMessage m = mGson.fromJson(json, NotificationMessage.class);
                    post(() -> {
                        for (RtmMessageListener l : mListeners) notifyListener(l, m);
                    });
                    break;
                }
                case CMD_OWNER_STATE: {
                    OwnerStateMessage m = mGson.fromJson(json, OwnerStateMessage.class);
                    // A command without a data object reaches no listener; seat state and seat
                    // interaction below follow the same rule.
                    if (m.data == null) return;
                    post(() -> {
                        for (RtmMessageListener l : mListeners) {
                            l.onRtmOwnerStateChanged(m.data.userId, m.data.userName, m.data.enableVideo, m.data.enableAudio, 0);
                        }
                    });
                    break;
                }
                case CMD_SEAT_STATE: {
                    SeatStateMessage m = mGson.fromJson(json, SeatStateMessage.class);
                    if (m.data == null) return;
                    post(() -> {
                        for (RtmMessageListener l : mListeners) l.onRtmSeatStateChanged(m.data);
                    });
                    break;
                }
                case CMD_SEAT_INTERACTION: {
                    SeatInteractionMessage m = mGson.fromJson(json, SeatInteractionMessage.class);
                    // fromUser is also required, because dispatchSeatInteraction reads its id and
                    // name for every type.
                    if (m.data == null || m.data.fromUser == null) return;
                    post(() -> {
                        for (RtmMessageListener l : mListeners) dispatchSeatInteraction(l, m.data);
                    });
                    break;
                }
                case CMD_LEAVE:
                    post(() -> {
                        for (RtmMessageListener l : mListeners) l.onRtmLeaveMessage();
                    });
                    break;
                // An unknown cmd, such as 9, is dropped and reaches no listener, unlike text
                // without a cmd, which becomes chat.
                default:
                    break;
            }
        } catch (Exception e) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmChannelMessageReceived(userId, null, text);
            });
        }
    }

    /**
     * Maps the SeatInteraction type to one listener call, always naming fromUser as the acting
     * user. The two request cases repeat fromUser.userId as the account argument. The six request
     * and answer cases pass processId where a timestamp is expected. Any type outside the eight
     * cases makes no call.
     */
    private static void dispatchSeatInteraction(RtmMessageListener l, SeatInteractionMessage.SeatInteractionInfo info) {
        String userId = info.fromUser.userId;
        String userName = info.fromUser.userName;
        switch (info.type) {
            case SeatInteraction.OWNER_INVITE:
                l.onRtmSeatInvited(userId, userName, userId, info.no, info.processId);
                break;
            case SeatInteraction.AUDIENCE_APPLY:
                l.onRtmSeatApplied(userId, userName, userId, info.no, info.processId);
                break;
            // OWNER_REJECT becomes a rejected application and AUDIENCE_REJECT a rejected
            // invitation; the accept pair below is mapped the same crossed way.
            case SeatInteraction.OWNER_REJECT:
                l.onRtmApplicationRejected(info.processId, userId, userName, info.no);
                break;
            case SeatInteraction.AUDIENCE_REJECT:
                l.onRtmInvitationRejected(info.processId, userId, userName, info.no);
                break;
            case SeatInteraction.OWNER_ACCEPT:
                l.onRtmApplicationAccepted(info.processId, userId, userName, info.no);
                break;
            case SeatInteraction.AUDIENCE_ACCEPT:
                l.onRtmInvitationAccepted(info.processId, userId, userName, info.no);
                break;
            case SeatInteraction.OWNER_FORCE_LEAVE:
                l.onRtmOwnerForceLeaveSeat(userId, userName, info.no);
                break;
            case SeatInteraction.HOST_LEAVE:
                l.onRtmHostLeaveSeat(userId, userName, info.no);
                break;
            default:
                break;
        }
    }

    /**
     * Created along with the instance and handed to every channel that joinChannel makes.
     * Membership and attribute events are posted as they are; messages go through dispatch with
     * the sender's user id.
     */
    private final RtmChannelListener mChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmMemberCountUpdated(memberCount);
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmAttributesUpdated(attributes);
            });
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            dispatch(message.getText(), fromMember.getUserId());
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmMemberJoined(member);
            });
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            post(() -> {
                for (RtmMessageListener l : mListeners) l.onRtmMemberLeft(member);
            });
        }
    };

    /**
     * Peer messages, forwarded from AgoraEngine's client listener, take the same decoding path as
     * channel messages, so a peer can send commands as well as chat.
     */
    @Override
    public void onMessageReceived(RtmMessage message, String peer) {
        dispatch(message.getText(), peer);
    }

    @Override
    public void onTokenExpired() {
        post(() -> {
            for (RtmMessageListener l : mListeners) l.onRtmTokenExpired();
        });
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
        post(() -> {
            for (RtmMessageListener l : mListeners) l.onRtmPeersOnlineStatusChanged(status);
        });
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        post(() -> {
            for (RtmMessageListener l : mListeners) l.onRtmConnectionStateChanged(state, reason);
        });
    }
}
