/*
 * Holds one playlist's metadata and converts it between the app's storage and transfer forms. An
 * instance is built from explicit arguments, a Room PlaylistEntity, a Parcel, or a server JSON
 * object whose keys can come in several alternative spellings. It is turned back into an entity
 * with toEntity, a flat JSON object with toJson, a "playlist"-typed JSON object for LibraryItem
 * with toPlaylistJson and toMediaItem, or a Parcel. Each form carries a different subset of
 * fields, so a round trip keeps only the fields that form writes.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.LibraryItem;
import kotlin.text.StringsKt;

/**
 * Counts are kept as strings exactly as received or stored, so callers format or parse them; the
 * JSON constructor defaults them to "0", the others to "".
 */
public final class PlaylistItem implements Parcelable {
    public String displayName;
    public boolean autoPlay;
    public boolean isContinuePlay;
    public final boolean isAlbum;
    public boolean isSeries;
    /**
     * Stores an ordinal of AppUtils.PlaylistSource, so reordering that enum changes the meaning of
     * values already saved in entities or JSON.
     */
    public final int source;
    public boolean isPrivate;
    public boolean isPub = true;
    public boolean isOnPopularRanking;
    public boolean isOnNewestRanking;
    public boolean isOnMyBeat;
    public boolean isSubmitted;
    /**
     * -1 means no ranking was found; the JSON constructor keeps -1 unless a per-country or
     * top-level ranking is present.
     */
    public int ranking = -1;
    public long lastUpdate;
    public String id = "";
    public String name = "";
    public String ownerId = "";
    public String ownerName = "";
    public String ownerThumbnail = "";
    public String itemCount = "";
    public String subsCount = "";
    public String commentCount = "";
    public String cover = "";
    /** The owner lets others edit the playlist (set from the playlist page's response). */
    public boolean editable;
    /** True while the row is the one picked in a playlist chooser (SelectPlaylistDialog). */
    public boolean selected;
    /** Comments are shown for the playlist unless the server turns them off. */
    public boolean commentsEnabled = true;
    public boolean ownerVerified;
    /** The playlist's plays are not written to the play history. */
    public boolean excludeFromHistory;

    /**
     * Delegates to the source-first constructor with the general source, so null strings except
     * the name become "".
     */
    public PlaylistItem(String id, String str, String ownerId, String ownerName, String itemCount, String subs, String cover, boolean isAlbum, int ranking) {
        this(AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, str, ownerId, ownerName, itemCount, subs, cover, isAlbum);
    }

    /**
     * Leaves owner and subscriber fields empty; commentCount is assigned as given, so a null stays
     * null, while a null cover becomes "".
     */
    public PlaylistItem(String id, String str, String itemCount, boolean isAlbum, String commentCount, String cover) {
        this(AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, str, "", "", itemCount, "", "", isAlbum);
        this.commentCount = commentCount;
        this.cover = cover == null ? "" : cover;
    }

    /**
     * subsCount is passed as "" because this form has no subscriber count.
     */
    public PlaylistItem(String id, String str, String ownerId, String ownerName, String itemCount, String cover, boolean isAlbum, boolean isPub) {
        this(AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal(), id, str, ownerId, ownerName, itemCount, "", cover, isAlbum);
        this.isPub = isPub;
    }

    public PlaylistItem(String id, String str, String ownerId, String ownerName, String itemCount, String subs, String cover, boolean isAlbum) {
        this(id, str, ownerId, ownerName, itemCount, subs, cover, isAlbum, 0);
    }

    /**
     * Main constructor that the others chain to; each string argument except str is turned from
     * null into "", while the name is stored as given and may stay null.
     */
    public PlaylistItem(int source, String id, String str, String ownerId, String ownerName, String itemCount, String subs, String cover, boolean isAlbum) {
        this.displayName = "";
        this.autoPlay = false;
        this.isContinuePlay = false;
        this.displayName = "";
        this.source = source;
        this.id = id == null ? "" : id;
        this.name = str;
        this.ownerName = ownerName == null ? "" : ownerName;
        this.ownerId = ownerId == null ? "" : ownerId;
        this.itemCount = itemCount == null ? "" : itemCount;
        this.subsCount = subs == null ? "" : subs;
        this.cover = cover == null ? "" : cover;
        this.isAlbum = isAlbum;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: eight strings, two flag
     * bytes, then the source int. Fields the parcel does not carry, such as commentCount,
     * ownerThumbnail, isPub and ranking, keep their defaults ("", true, -1).
     */
    public PlaylistItem(Parcel in) {
        this.displayName = "";
        this.autoPlay = false;
        this.isContinuePlay = false;
        String value = in.readString();
        this.id = value == null ? "" : value;
        value = in.readString();
        this.name = value == null ? "" : value;
        value = in.readString();
        this.ownerId = value == null ? "" : value;
        value = in.readString();
        this.ownerName = value == null ? "" : value;
        value = in.readString();
        this.itemCount = value == null ? "" : value;
        value = in.readString();
        this.subsCount = value == null ? "" : value;
        value = in.readString();
        this.cover = value == null ? "" : value;
        value = in.readString();
        this.displayName = value == null ? "" : value;
        this.isAlbum = in.readByte() != (byte) 0;
        this.isSeries = in.readByte() != (byte) 0;
        this.source = in.readInt();
    }

    /**
     * Accepts several server shapes by trying alternative keys in a fixed priority. isNull is true
     * for both a missing key and a JSON null, so a key set to null falls through to the next
     * alternative.
     */
    public PlaylistItem(JSONObject objPlaylistItem) {
        this.displayName = "";
        this.autoPlay = false;
        this.isContinuePlay = false;
        this.itemCount = "0";
        this.subsCount = "0";
        this.commentCount = "0";
        String id = "_id";
        String item = "id";
        // The id comes from "id", then "_id", then "ref"; the last matches what toPlaylistJson
        // writes.
        if (!objPlaylistItem.isNull(item)) {
            this.id = objPlaylistItem.optString("id");
        } else if (!objPlaylistItem.isNull(id)) {
            this.id = objPlaylistItem.optString(id);
        } else {
            if (!objPlaylistItem.isNull("ref")) {
                this.id = objPlaylistItem.optString("ref");
            }
        }
        // When no id key gives a value, the id stays "" and the object is still built; the whole
        // JSON, indented four spaces, is reported to Crashlytics as a non-fatal exception.
        if (TextUtils.isEmpty(this.id)) {
            String apiUrl;
            try {
                apiUrl = StringsKt.trimIndent("\n     Playlist without id:\n     " + objPlaylistItem.toString(4) + "\n     ");
            } catch (JSONException e) {
                // toString(4) can throw JSONException, so this falls back to the compact form of
                // the object.
                apiUrl = "Playlist without id:\n" + objPlaylistItem;
            }
            FirebaseCrashlytics.getInstance().recordException(new JSONException(apiUrl));
        }
        id = "name";
        String title = "title";
        if (!objPlaylistItem.isNull(id)) {
            this.name = objPlaylistItem.optString(id);
        } else if (!objPlaylistItem.isNull(title)) {
            this.name = objPlaylistItem.optString(title);
        }
        title = "ownerName";
        String albumName = "owner";
        // "owner" is the fallback for both ownerName and ownerId, so an object with only "owner"
        // gets the same value in both fields.
        if (!objPlaylistItem.isNull(title)) {
            this.ownerName = objPlaylistItem.optString(title);
        } else if (!objPlaylistItem.isNull(albumName)) {
            this.ownerName = objPlaylistItem.optString(albumName);
        }
        title = "ownerId";
        if (!objPlaylistItem.isNull(title)) {
            this.ownerId = objPlaylistItem.optString(title);
        } else if (!objPlaylistItem.isNull(albumName)) {
            this.ownerId = objPlaylistItem.optString(albumName);
        }
        albumName = "itemCount";
        title = "0";
        if (!objPlaylistItem.isNull(albumName)) {
            // optString turns a numeric value into its string form, so {"size": 12} gives
            // itemCount "12".
            this.itemCount = objPlaylistItem.optString(albumName, title);
        } else {
            if (!objPlaylistItem.isNull("size")) {
                this.itemCount = objPlaylistItem.optString("size", title);
            }
        }
        title = "subsCount";
        albumName = "subsCnt";
        if (!objPlaylistItem.isNull(title)) {
            this.subsCount = objPlaylistItem.optString(title, "0");
        } else if (!objPlaylistItem.isNull(albumName)) {
            this.subsCount = objPlaylistItem.optString(albumName, "0");
        }
        title = "commentCount";
        if (!objPlaylistItem.isNull(title)) {
            this.commentCount = objPlaylistItem.optString(title, "0");
        }
        if (!objPlaylistItem.isNull("displayName")) {
            this.displayName = objPlaylistItem.optString("displayName");
        }
        if (!objPlaylistItem.isNull("ownerThumbnail")) {
            this.ownerThumbnail = objPlaylistItem.optString("ownerThumbnail");
        }
        title = "cover";
        albumName = "thumbnail";
        // Cover priority is "cover", then "thumbnailHQ", then "thumbnail", which makes the
        // high-quality image win when both thumbnails exist.
        if (!objPlaylistItem.isNull(title)) {
            this.cover = objPlaylistItem.optString(title);
        } else if (!objPlaylistItem.isNull("thumbnailHQ")) {
            this.cover = objPlaylistItem.optString("thumbnailHQ");
        } else if (!objPlaylistItem.isNull(albumName)) {
            this.cover = objPlaylistItem.optString(albumName);
        }
        if (!objPlaylistItem.isNull("lastUpdate")) {
            this.lastUpdate = objPlaylistItem.optLong("lastUpdate");
        }
        JSONArray leaderboard = objPlaylistItem.optJSONArray("leaderboard");
        // A non-empty "leaderboard" array marks the playlist as submitted; an empty or missing
        // array leaves it false.
        this.isSubmitted = leaderboard != null && leaderboard.length() != 0;
        JSONObject leaderboardRankingObj = objPlaylistItem.optJSONObject("leaderboardRanking");
        if (leaderboardRankingObj != null) {
            // Picks the entry for the device's country code, e.g. {"leaderboardRanking":{"TW":3}}
            // with countryCode "TW" gives 3, and a missing country gives -1.
            this.ranking = leaderboardRankingObj.optInt(MixerBoxUtils.countryCode, -1);
        }
        this.isAlbum = objPlaylistItem.optBoolean("isAlbum");
        // A playlist counts as a series if either "isSeries" or "isTV" is true.
        this.isSeries = objPlaylistItem.optBoolean("isSeries") || objPlaylistItem.optBoolean("isTV");
        this.autoPlay = objPlaylistItem.optBoolean("autoPlay");
        this.isContinuePlay = objPlaylistItem.optBoolean("isContinuePlay");
        title = "isPub";
        // Missing "isPub" defaults to public, matching the field's initial value.
        this.isPub = objPlaylistItem.optBoolean(title, true);
        // Both key spellings are accepted, so objects written by toJson or toPlaylistJson, which
        // use the "isOn…" form, read back the same flags.
        this.isOnPopularRanking = objPlaylistItem.optBoolean("onPopularRanking") || objPlaylistItem.optBoolean("isOnPopularRanking");
        this.isOnNewestRanking = objPlaylistItem.optBoolean("onNewestRanking") || objPlaylistItem.optBoolean("isOnNewestRanking");
        this.isOnMyBeat = objPlaylistItem.optBoolean("isOnMyBeat");
        this.source = objPlaylistItem.optInt("source", AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal());
        // A top-level "ranking" overrides the per-country value; when it is absent, optInt returns
        // the value already set above.
        this.ranking = objPlaylistItem.optInt("ranking", this.ranking);
    }

    /**
     * Copies the stored columns without null replacement; the entity's canEdit column fills
     * isPrivate, which toEntity passes back in its last argument.
     */
    public PlaylistItem(PlaylistEntity dbEntity) {
        this.displayName = "";
        this.autoPlay = false;
        this.isContinuePlay = false;
        this.id = dbEntity.playlistId;
        this.name = dbEntity.playlistName;
        this.ownerName = dbEntity.playlistOwnerName;
        this.ownerId = dbEntity.playlistOwnerId;
        this.itemCount = dbEntity.playlistItemCount;
        this.subsCount = dbEntity.playlistSubsCount;
        this.commentCount = dbEntity.commentCount;
        this.cover = dbEntity.playlistCover;
        this.isAlbum = dbEntity.isAlbum;
        this.displayName = dbEntity.displayName;
        this.ownerThumbnail = dbEntity.ownerThumbnail;
        this.source = dbEntity.playlistSource;
        this.isSeries = dbEntity.isSeries;
        this.autoPlay = dbEntity.autoPlay;
        this.isContinuePlay = dbEntity.isContinuePlay;
        this.isPub = dbEntity.publicState;
        this.isOnPopularRanking = dbEntity.isOnPopularRanking;
        this.isOnNewestRanking = dbEntity.isOnNewestRanking;
        this.isOnMyBeat = dbEntity.isOnMyBeat;
        this.isSubmitted = dbEntity.isSubmitted;
        this.ranking = dbEntity.ranking;
        this.lastUpdate = dbEntity.lastUpdateTime;
        this.isPrivate = dbEntity.canEdit;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Turns on both autoPlay and continue-play together.
     */
    public final void enableAutoPlay() {
        this.autoPlay = true;
        this.isContinuePlay = true;
    }

    @Override
    public final String toString() {
        // Returns the raw name, which can be null if the name given to the main constructor was
        // null.
        return this.name;
    }

    public final PlaylistEntity toEntity() {
        // Writes the same field set that the entity constructor reads, so saving and reloading
        // keeps these fields but not editable, selected, commentsEnabled, ownerVerified or
        // excludeFromHistory.
        return new PlaylistEntity(this.id, this.name, this.ownerName, this.ownerId, this.itemCount, this.subsCount, this.commentCount, this.cover, this.isAlbum, this.displayName, this.ownerThumbnail, this.source, this.isSeries, this.autoPlay, this.isContinuePlay, this.isPub, this.isOnPopularRanking, this.isOnNewestRanking, this.isOnMyBeat, this.isSubmitted, this.ranking, this.lastUpdate, this.isPrivate);
    }

    /**
     * Uses the primary key names that the JSON constructor checks first, so passing this output
     * back into that constructor restores these fields. Any JSONException from put is ignored and
     * the object built so far is returned; a null string value leaves its key out.
     */
    public final JSONObject toJson() {
        JSONObject objPlaylistItem = new JSONObject();
        String name = "name";
        try {
            objPlaylistItem.put("id", this.id);
            objPlaylistItem.put(name, this.name);
            objPlaylistItem.put("ownerName", this.ownerName);
            objPlaylistItem.put("ownerId", this.ownerId);
            objPlaylistItem.put("itemCount", this.itemCount);
            objPlaylistItem.put("subsCount", this.subsCount);
            objPlaylistItem.put("commentCount", this.commentCount);
            objPlaylistItem.put("cover", this.cover);
            objPlaylistItem.put("isAlbum", this.isAlbum);
            objPlaylistItem.put("displayName", this.displayName);
            objPlaylistItem.put("ownerThumbnail", this.ownerThumbnail);
            objPlaylistItem.put("source", this.source);
            objPlaylistItem.put("isSeries", this.isSeries);
            objPlaylistItem.put("autoPlay", this.autoPlay);
            objPlaylistItem.put("isContinuePlay", this.isContinuePlay);
            objPlaylistItem.put("isPub", this.isPub);
            objPlaylistItem.put("isOnPopularRanking", this.isOnPopularRanking);
            objPlaylistItem.put("isOnNewestRanking", this.isOnNewestRanking);
            objPlaylistItem.put("isOnMyBeat", this.isOnMyBeat);
            objPlaylistItem.put("ranking", this.ranking);
            objPlaylistItem.put("isSubmitted", this.isSubmitted);
            objPlaylistItem.put("lastUpdate", this.lastUpdate);
        } catch (JSONException e) {
        }
        return objPlaylistItem;
    }

    /**
     * When isPlaylistKeepAsTrack is set, the owner subtitle is blanked before the JSON is handed
     * to LibraryItem together with the context.
     */
    public final LibraryItem toMediaItem(Context context, boolean isPlaylistKeepAsTrack) {
        JSONObject item = toPlaylistJson();
        if (isPlaylistKeepAsTrack) {
            try {
                item.put("subText", "");
            } catch (Exception e) {
            }
        }
        return new LibraryItem(item, context);
    }

    /**
     * Builds the library-row form: the id goes under "ref", the name under "title", the owner name
     * under both "subText" and "owner", the item count under "size", and the cover under both
     * thumbnail keys. It has no subsCount, isAlbum, isSeries, displayName or isContinuePlay, so
     * reading it back through the JSON constructor gives isAlbum false and counts of "0".
     */
    public final JSONObject toPlaylistJson() {
        String playlistId = this.id;
        String title = "title";
        String name = this.name;
        String owner = this.ownerName;
        String subText = owner;
        String owner2 = "owner";
        String playlistThumbnailUrl = this.cover;
        String sourceKey = "source";
        JSONObject item = new JSONObject();
        String str = "ref";
        String str2 = "size";
        String str3 = "type";
        String fileResourceType = "playlist";
        try {
            item.put(str3, fileResourceType);
            item.put(str, playlistId);
            item.put(title, name);
            item.put("subText", subText);
            item.put("ownerThumbnail", this.ownerThumbnail);
            item.put("ownerId", this.ownerId);
            item.put(owner2, subText);
            item.put(str2, this.itemCount);
            item.put("thumbnail", playlistThumbnailUrl);
            item.put("thumbnailHQ", playlistThumbnailUrl);
            item.put(sourceKey, this.source);
            item.put("autoPlay", this.autoPlay);
            item.put("isPub", this.isPub);
            item.put("isOnPopularRanking", this.isOnPopularRanking);
            item.put("isOnNewestRanking", this.isOnNewestRanking);
            item.put("ranking", this.ranking);
            item.put("isOnMyBeat", this.isOnMyBeat);
            item.put("isSubmitted", this.isSubmitted);
            item.put("commentCount", this.commentCount);
            item.put("lastUpdate", this.lastUpdate);
        } catch (JSONException e) {
        }
        return item;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.itemCount);
        dest.writeString(this.subsCount);
        dest.writeString(this.cover);
        dest.writeString(this.displayName);
        dest.writeByte(this.isAlbum ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSeries ? (byte) 1 : (byte) 0);
        dest.writeInt(this.source);
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field to rebuild
     * instances.
     */
    public static final Creator<PlaylistItem> CREATOR = new PlaylistCreator();

    public static final class PlaylistCreator implements Parcelable.Creator<PlaylistItem> {
        @Override
        public final PlaylistItem createFromParcel(Parcel in) {
            return new PlaylistItem(in);
        }

        @Override
        public final PlaylistItem[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new PlaylistItem[size];
        }
    }
}
