/*
 * Message model whose data holds a list of users, each with identity, role, group ids and an
 * enter-or-leave state, plus a separate total count.
 */
package app.draritra.vlive.agora.rtm.model;

import java.util.List;

public class NotificationMessage extends AbsRtmMessage {

    public static class NotificationItem {

        public String avatar;
        public String userId;
        public String userName;

        public String userFirstName;
        public String userLastName;

        public int role;
        public List<Integer> groups;

        public int state; // 0 => user leave, 1 => user enter

        public boolean anonymous;

        /**
         * Values for state; any other integer matches neither constant.
         */
        public static final int STATE_LEAVE_ROOM = 0;
        public static final int STATE_ENTER_ROOM = 1;

    }

    public static class Notification {
        public List<NotificationItem> list;
        public int total;
    }

    public Notification data;

}
