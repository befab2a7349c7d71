/*
 * Every method is called through RtmMessageManager's post. It runs on the handler set with
 * setCallbackThread or, without one, on the SDK thread that raised the event.
 */
package app.draritra.vlive.agora.rtm;

import app.draritra.vlive.agora.rtm.model.NotificationMessage;
import app.draritra.vlive.agora.rtm.model.SeatStateMessage;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;

import java.util.List;
import java.util.Map;

/**
 * Room messages, decoded by RtmMessageManager: channel membership, the owner's state, seat
 * applications and invitations and their answers, seat state, room end and chat text.
 */
public interface RtmMessageListener {
    void onRtmMemberCountUpdated(int memberCount);

    void onRtmAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onRtmMemberJoined(RtmChannelMember member);

    void onRtmMemberLeft(RtmChannelMember member);

    /**
     * state is always 0 from RtmMessageManager; enableVideo and enableAudio are the message's int
     * flags, passed through as they are.
     */
    void onRtmOwnerStateChanged(String userId, String userName, int enableVideo, int enableAudio, int state);

    /**
     * For both seat requests, account receives the same value as userId, and timestamp receives
     * the message's processId.
     */
    void onRtmSeatApplied(String userId, String userName, String account, int seatNo, long timestamp);

    void onRtmSeatInvited(String userId, String userName, String account, int seatNo, long timestamp);

    void onRtmHostLeaveSeat(String userId, String userName, int seatNo);

    void onRtmOwnerForceLeaveSeat(String userId, String userName, int seatNo);

    /**
     * The four answers take the timestamp first, unlike the two requests above, where it comes
     * last.
     */
    void onRtmInvitationAccepted(long timestamp, String userId, String userName, int seatNo);

    void onRtmInvitationRejected(long timestamp, String userId, String userName, int seatNo);

    void onRtmApplicationAccepted(long timestamp, String userId, String userName, int seatNo);

    void onRtmApplicationRejected(long timestamp, String userId, String userName, int seatNo);

    void onRtmSeatStateChanged(SeatStateMessage.SeatStateInfo info);

    void onRtmLeaveMessage();

    void onRtmChannelNotification(int memberCount, List<NotificationMessage.NotificationItem> channelMembers);

    /**
     * userName is always null from RtmMessageManager, which knows only the sender's id.
     */
    void onRtmChannelMessageReceived(String userId, String userName, String message);

    void onRtmPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

    void onRtmConnectionStateChanged(int state, int reason);

    void onRtmTokenExpired();
}
