/*
 * Message model for seat state: a list of change events with the affected user, a host count, and
 * a full list pairing each Seat with its User.
 */
package app.draritra.vlive.agora.rtm.model;

import app.draritra.vlive.protocol.model.model.Seat;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class SeatStateMessage extends AbsRtmMessage {

    public static class SeatStateMessageChangeItem{
        /**
         * Compare against the EVENT_ codes declared at the end of the class.
         */
        public int event;
        public User user;
    }

    public static class SeatStateMessageDataItem{
        public Seat seat;
        public User user;
    }

    public static class SeatStateInfo {
        public List<SeatStateMessageChangeItem> change;
        public int hostCount;
        public List<SeatStateMessageDataItem> list;
    }

    public SeatStateInfo data;

    /**
     * Event codes for change items: joining a seat, leaving one, and moving from audience to seat
     * and back.
     */
    public static int EVENT_JOIN_TO_SEAT = 1;
    public static int EVENT_LEAVE_FROM_SEAT = 2;
    public static int EVENT_AUDIENCE_TO_SEAT = 3;
    public static int EVENT_SEAT_TO_AUDIENCE = 4;

}
