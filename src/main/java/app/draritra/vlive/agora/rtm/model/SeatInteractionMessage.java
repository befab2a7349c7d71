/*
 * Message model for a seat interaction: the sending user, a seat number, a process id, a type
 * code, and a version on the message itself.
 */
package app.draritra.vlive.agora.rtm.model;

public class SeatInteractionMessage extends AbsRtmMessage {

    /**
     * Declared without static, unlike the nested classes of the other message models, so each
     * instance holds a reference to an enclosing SeatInteractionMessage.
     */
    public class SeatInteractionFromUser {
        public int uid;

        public String avatar;
        public String userId;
        public String userName;

        public int role;
    }

    public class SeatInteractionInfo {
        public SeatInteractionFromUser  fromUser;
        public int                      no;
        public long                     processId;
        public int                      type;
    }

    public SeatInteractionInfo data;
    public int version;
}
