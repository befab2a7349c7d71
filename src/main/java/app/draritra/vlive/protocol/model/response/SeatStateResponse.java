/*
 * Seat-state response whose payload is a list of this class's own SeatInfo entries, each with a
 * seat number, a state and the occupant.
 */
package app.draritra.vlive.protocol.model.response;

import java.util.List;

public class SeatStateResponse extends Response {
    public class SeatInfo {
        public int no;
        public int state;
        public int uid;
        public String userId;
        public String userName;
    }

    public List<SeatInfo> data;
}
