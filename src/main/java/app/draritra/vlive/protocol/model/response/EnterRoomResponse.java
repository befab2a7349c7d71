/*
 * Enter-room response whose payload pairs the room's details with a User record. The room details
 * include the owner and the list of co-video seats, and both nested classes are static, so they
 * need no outer instance.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.SeatInfo;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class EnterRoomResponse extends Response {
    public static class RoomData {
        public RoomInfo room;
        public User user;
    }

    public static class RoomInfo {
        public String roomId;
        public String channelName;
        public String roomName;
        public int type;
        public int currentUsers;
        public int hostCount;
        public User owner;
        public List<SeatInfo> coVideoSeats;
    }

    public RoomData data;
}
