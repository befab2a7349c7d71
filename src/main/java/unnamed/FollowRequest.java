/*
 * Describes a followable author: id, name, thumbnail, list count, follower count, and artist and
 * podcast flags. It is built either from plain values or from a JSON object in which each text
 * field has a fallback key.
 */
package unnamed;

import org.json.JSONObject;

public final class FollowRequest {

    public String id = "";
    public String name = "";
    public String thumbnail = "";
    public final int listCount;
    public final boolean isArtist;
    public int followerCount;
    public boolean isFollowing = false;
    /** The author is a podcast show (a feed post opens the show instead of a user page). */
    public boolean isPodcast;

    public FollowRequest(final String id, final String name, final String thumbnail, final int listCount) {
        // This shorter constructor always marks the author as an artist.
        this(id, name, listCount, true, thumbnail);
    }

    public FollowRequest(String id, String name, int listCount, boolean isArtist, String thumbnail) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.listCount = listCount;
        this.isArtist = isArtist;
    }

    /**
     * For id, name and thumbnail, the first key wins unless it is absent or JSON null, and then
     * the fallback key is used. If both are missing the field stays "". For example,
     * {"ref":"a1","title":"X"} gives id a1, name X and thumbnail "".
     */
    public FollowRequest(final JSONObject json) {
        if (!json.isNull("id")) {
            id = json.optString("id");
        } else if (!json.isNull("ref")) {
            id = json.optString("ref");
        }
        if (!json.isNull("name")) {
            name = json.optString("name");
        } else if (!json.isNull("title")) {
            name = json.optString("title");
        }
        if (!json.isNull("thumbnail")) {
            thumbnail = json.optString("thumbnail");
        } else if (!json.isNull("thumbnailHQ")) {
            thumbnail = json.optString("thumbnailHQ");
        }
        listCount = json.optInt("listCount");
        // A missing isArtist key counts as true, matching the shorter constructor.
        isArtist = json.optBoolean("isArtist", true);
        json.optInt("followingCount");
        followerCount = json.optInt("followerCount");
        isPodcast = json.optBoolean("isPodcast");
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
