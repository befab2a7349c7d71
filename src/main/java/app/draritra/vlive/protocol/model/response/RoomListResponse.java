/*
 * Room-list page with total, count, a nextId string for fetching the following page, and the Room
 * list.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.Room;

import java.util.List;

public class RoomListResponse extends Response {
    public static class RoomList {
        public int total;
        public List<Room> list;
        public String nextId;
        public int count;
    }

    public RoomList data;
}
