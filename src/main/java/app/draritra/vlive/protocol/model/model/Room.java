/*
 * Describes a room by name, id, user and host counts, a header and a list of users to display.
 */
package app.draritra.vlive.protocol.model.model;

import java.util.List;

public class Room {
    public String roomName;
    public String roomId;
    public int currentUsers;
    public int hostCount;
    public RoomHeader header;
    public List<User> displayList;

    /**
     * RoomHeader is a non-static inner class, so each instance needs an enclosing Room.
     */
    public class RoomHeader {
        public String type;
        public String text;
    }
}
