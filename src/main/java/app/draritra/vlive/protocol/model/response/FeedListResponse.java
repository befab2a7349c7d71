/*
 * Feed-list page in which each entry has a string type, and the four TYPE_ constants give the
 * string values that type can be compared with. An entry may carry an image with its aspect ratio,
 * a room or a user, while next, total and count describe paging.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.Room;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class FeedListResponse extends Response {
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_DIVIDER = "divider";
    public static final String TYPE_ROOM_CARD = "roomCard";
    public static final String TYPE_USER_CARD = "userCard";

    public class Feed {
        public String title;
        public String type;
        public String scheme;
        public double aspectRatio;
        public String imageUrl;
        public Room room;
        public User user;
    }

    public static class FeedList {
        public int total;
        public List<Feed> list;
        public String next;
        public int count;
    }

    public FeedList data;
}
