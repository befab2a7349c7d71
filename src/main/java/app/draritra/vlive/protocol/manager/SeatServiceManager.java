package app.draritra.vlive.protocol.manager;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.protocol.model.request.SeatInteractionRequest;
import app.draritra.vlive.protocol.model.types.SeatInteraction;

/**
 * Seat applications, invitations and their answers, each sent as a seat interaction (request
 * 110) with the current user's token. Answers carry the process id of the application or
 * invitation they answer.
 */
public class SeatServiceManager {

    private void send(String roomId, String userId, int seatNo, int type, long processId) {
        String token = DraritraManager.getInstance().config().getUserProfile().getToken();
        DraritraManager.getInstance().proxy().sendRequest(110,
                new SeatInteractionRequest(token, roomId, userId, seatNo, type, processId));
    }

    /** The audience applies to the owner (ownerId) for seat seatNo. */
    public void apply(String roomId, String ownerId, int seatNo) {
        send(roomId, ownerId, seatNo, SeatInteraction.AUDIENCE_APPLY, 0);
    }

    /** The owner invites userId to seat seatNo. */
    public void invite(String roomId, String userId, int seatNo) {
        send(roomId, userId, seatNo, SeatInteraction.OWNER_INVITE, 0);
    }

    public void ownerAccept(String roomId, String userId, int seatNo, long processId) {
        send(roomId, userId, seatNo, SeatInteraction.OWNER_ACCEPT, processId);
    }

    public void ownerReject(String roomId, String userId, int seatNo, long processId) {
        send(roomId, userId, seatNo, SeatInteraction.OWNER_REJECT, processId);
    }

    public void audienceAccept(String roomId, String userId, int seatNo, long processId) {
        send(roomId, userId, seatNo, SeatInteraction.AUDIENCE_ACCEPT, processId);
    }

    public void audienceReject(String roomId, String userId, int seatNo, long processId) {
        send(roomId, userId, seatNo, SeatInteraction.AUDIENCE_REJECT, processId);
    }
}
