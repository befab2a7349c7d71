/*
 * Holds one track or podcast episode and converts it between the forms the app moves it through:
 * Android Parcels, JSON objects, Room SongEntity rows and SongListItem list entries. Each
 * constructor runs the no-argument one first, so string fields start empty and the playback list
 * empty, and then overwrites whatever its input supplies. The Parcel writer and reader carry only
 * eleven values in one fixed order. The JSON writer uses the current key names, while the JSON
 * reader also accepts older ones. createMediaItem rebuilds JSON with the older names and picks a
 * list-item mode from the source.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import lanmevia.mb32.room.entities.SongEntity;
import lanmevia.mb32.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.Expose;
import unnamed.SongListItem;

public class SongItem implements Parcelable {
    /**
     * Gson includes fields marked with Expose when it is built to require that annotation;
     * unmarked fields such as order, thumbnailUrl and playable are then left out.
     */
    @Expose public String songId;
    @Expose public String name;
    @Expose public String duration;
    @Expose public String youtubeId;
    /**
     * Filled from the entity's trackTime column and carried through Parcels, but never set by the
     * JSON reader.
     */
    @Expose public int itemType;
    public int order;
    /**
     * Ordinal of AppUtils.MusicSource; createMediaItem accepts only the YouTube and MP3 ordinals
     * and throws for any other value.
     */
    @Expose public int source;
    public String thumbnailUrl;
    @Expose public String artist;
    /**
     * Row id from the entity or the JSON "ID" key; 0 when neither supplies one.
     */
    @Expose public long itemId;
    public boolean playable;
    public boolean enabled;
    public String recommendedNextPlaylist;
    public int dbIndex;
    /**
     * Kept next to playable: the JSON reader sets playable to true only when statusCode is absent
     * or 0.
     */
    public int statusCode;
    @Expose public String episodeId;
    @Expose public String podcastPublisher;
    public int episodeLength;
    public String episodePublishTime;
    public boolean episodeFlag;
    public String episodeDownloadUrl;
    @Expose public String podcastId;
    @Expose public String podcastImage;
    @Expose public String podcastName;
    @Expose public String redirectFrom;
    @Expose public String episodeDescription;
    @Expose public boolean explicit;
    @Expose public String podcastDescription;
    @Expose public String extraInfo;
    @Expose public int sortIndex;
    @Expose public long addedTime;
    @Expose public String tag;
    @Expose public long downloadedTime;
    /**
     * Read from and written to the JSON "pbl" array, and copied to and from the entity's
     * domainBlackList.
     */
    public ArrayList<String> playbackList;
    /** Podcast episode details that the player reports with the episode (set by the episode row). */
    public String mbId = "";
    public String guid = "";
    public String postId = "";
    public String membershipUrl = "";
    public boolean isFromMb;
    /** The playlist the song is played from. */
    public String playlistId = "";
    /** Listening progress, in seconds, that the player records and reports. */
    public int lastPosition;
    public int podcastListenDuration;
    public int listeningDuration;

    /**
     * Sets every String field except the episode extras below to an empty string, so later code
     * can call length() without null checks.
     */
    public SongItem() {
        songId = "";
        name = "";
        duration = "";
        youtubeId = "";
        thumbnailUrl = "";
        artist = "";
        enabled = true;
        recommendedNextPlaylist = "";
        episodeId = "";
        podcastPublisher = "";
        episodePublishTime = "";
        episodeDownloadUrl = "";
        podcastId = "";
        podcastImage = "";
        podcastName = "";
        redirectFrom = "";
        episodeDescription = "";
        podcastDescription = "";
        extraInfo = "";
        tag = "";
        playbackList = new ArrayList<>();
    }

    /**
     * Same values as the seven-argument constructor below, only in a different parameter order;
     * musicIndex becomes order.
     */
    public SongItem(int musicIndex, String songId, String name, int source, String duration, String ytId, String thumbnail) {
        this(songId, name, duration, ytId, musicIndex, source, thumbnail);
    }

    /**
     * Null strings become empty strings here; the nine-argument overloads all funnel into this
     * one.
     */
    public SongItem(String id, String name, String duration, String youtubeId, int order, int srcIndex, String thumbnail, boolean playable) {
        this();

        this.songId = id == null ? "" : id;
        this.name = name == null ? "" : name;
        this.duration = duration == null ? "" : duration;
        this.youtubeId = youtubeId == null ? "" : youtubeId;
        this.order = order;
        this.source = srcIndex;
        this.thumbnailUrl = thumbnail == null ? "" : thumbnail;
        this.setPlayable(playable);
        this.recommendedNextPlaylist = "";
        this.dbIndex = 0;
        this.playbackList = new ArrayList<>();
    }

    /**
     * Defaults playable to true.
     */
    public SongItem(String songId, String name, String duration, String ytId, int musicIndex, int source, String thumbnail) {
        this(songId, name, duration, ytId, musicIndex, source, thumbnail, true);
    }

    /**
     * Passes order 0, and stores the episode arguments as given, so a null passed here stays null
     * instead of becoming an empty string.
     */
    public SongItem(String songId, String name, String duration, String youtubeId, int srcIndex, String thumbnail, String episodeId, String podcastPublisher, int episodeLength, String episodePublishTime, boolean episodeFlag, String episodeDownloadUrl, String podcastId, boolean explicit, String podcastName, String redirectFrom) {
        this(songId, name, duration, youtubeId, 0, srcIndex, thumbnail, true);

        this.episodeId = episodeId;
        this.podcastPublisher = podcastPublisher;
        this.episodeLength = episodeLength;
        this.episodePublishTime = episodePublishTime;
        this.episodeFlag = episodeFlag;
        this.episodeDownloadUrl = episodeDownloadUrl;
        this.podcastId = podcastId;
        this.explicit = explicit;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.playbackList = new ArrayList<>();
    }

    /**
     * The read order must match writeToParcel exactly: six strings, then itemType, order and
     * source as ints, a byte for playable, and dbIndex. Any field that writeToParcel does not
     * write keeps its no-argument default.
     */
    public SongItem(Parcel in) {
        this();

        this.songId = in.readString();
        // A null string written to the Parcel comes back as null, so each string read is replaced
        // with an empty string.
        if(this.songId == null) {
            this.songId = "";
        }

        this.name = in.readString();
        if(this.name == null) {
            this.name = "";
        }

        this.duration = in.readString();
        if(this.duration == null) {
            this.duration = "";
        }

        this.youtubeId = in.readString();
        if(this.youtubeId == null) {
            this.youtubeId = "";
        }

        this.thumbnailUrl = in.readString();
        if(this.thumbnailUrl == null) {
            this.thumbnailUrl = "";
        }
        this.artist = in.readString();
        if(this.artist == null) {
            this.artist = "";
        }
        this.itemType = in.readInt();
        this.order = in.readInt();
        this.source = in.readInt();
        this.playable = in.readByte() != 0;
        this.dbIndex = in.readInt();
        this.recommendedNextPlaylist = "";
        this.playbackList = new ArrayList<>();
    }

    public SongItem(JSONObject jMusic) {
        this();

        // If any getter throws, the catch below only logs it; fields set before the failure keep
        // their values and the rest keep their defaults.
        try {
            this.playbackList = new ArrayList<>();
            JSONArray pbl = jMusic.optJSONArray("pbl");
            if(pbl != null) {
                int len = pbl.length();
                for(int i = 0; i < len; i++) {
                    this.playbackList.add(pbl.optString(i));
                }
            }

            // current key names take precedence over the older ones
            this.itemId = (jMusic.isNull("ID") && jMusic.isNull("ID")) ? 0 : jMusic.getLong("ID");
            // isNull is true both for a missing key and for a JSON null. For example, with no
            // "name" key, "tt" = "X" and "title" = "Y", the name becomes "X" because "tt" is
            // checked before "title".
            this.songId = jMusic.isNull("id") ? jMusic.isNull("_id") ? "" : jMusic.getString("_id") : jMusic.getString("id");
            this.name = jMusic.isNull("name") ? jMusic.isNull("tt") ? jMusic.isNull("title") ? "" : jMusic.getString("title") : jMusic.getString("tt") : jMusic.getString("name");
            this.duration = jMusic.isNull("time") ? jMusic.isNull("tm") ? jMusic.isNull("duration") ? "" : jMusic.getString("duration") : jMusic.getString("tm") : jMusic.getString("time");
            this.youtubeId = jMusic.isNull("ytId") ? jMusic.isNull("f") ? "" : jMusic.getString("f") : jMusic.getString("ytId");
            this.order = jMusic.isNull("order") ? jMusic.isNull("musicIndex") ? 0 : jMusic.getInt("musicIndex") : jMusic.getInt("order");
            // A missing source is taken as YouTube, so createMediaItem accepts JSON that has no
            // source key.
            this.source = jMusic.isNull("source") ? AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() : jMusic.getInt("source");
            this.thumbnailUrl = jMusic.isNull("thumbnail") ? "" : jMusic.getString("thumbnail");
            // Only an empty thumbnail gets replaced, using a preview image address built from the
            // YouTube id; with an empty id the thumbnail stays empty.
            if(this.thumbnailUrl.length() == 0 && this.youtubeId.length() > 0) {
                this.thumbnailUrl = "https://i.ytimg.com/vi/" + this.youtubeId + "/mqdefault.jpg";
            }
            // For example, statusCode absent or 0 gives playable true, and 404 gives false.
            this.playable = jMusic.isNull("statusCode") || jMusic.getInt("statusCode") == 0;
            this.recommendedNextPlaylist = jMusic.isNull("recommendedNextPlaylist") ? "" : jMusic.getString("recommendedNextPlaylist");
            this.dbIndex = jMusic.isNull("dbIndex") ? 0 : jMusic.getInt("dbIndex");
            this.statusCode = jMusic.optInt("statusCode", 0);
            // An array uses the first artist object's "name"; an empty array makes
            // getJSONObject(0) throw, which the catch absorbs, leaving artist empty. Any other
            // type is ignored.
            if(!jMusic.isNull("artist")) {
                Object objArtist = jMusic.get("artist");
                if(objArtist instanceof JSONArray) {
                    JSONArray jArtist = (JSONArray) objArtist;
                    this.artist = jArtist.getJSONObject(0).getString("name");
                } else if(objArtist instanceof String) {
                    this.artist = (String) objArtist;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each column as is, with no null replacement, so null columns stay null here.
     */
    public SongItem(SongEntity entity) {
        this();

        this.itemId = entity.rowId;
        this.songId = entity.songId;
        this.name = entity.name;
        this.duration = entity.songTime;
        this.youtubeId = entity.songYtId;
        this.itemType = entity.trackTime;
        this.order = entity.songOrder;
        this.source = entity.songSource;
        this.thumbnailUrl = entity.songThumbnail;
        this.artist = entity.artistInMetadata;
        this.playable = entity.isPlayable;
        this.enabled = entity.isSharable;
        this.recommendedNextPlaylist = entity.recommendedNextPlaylist;
        this.dbIndex = entity.dbIndex;
        this.statusCode = entity.statusCode;
        this.episodeId = entity.episodeId;
        this.podcastPublisher = entity.podcastPublisher;
        this.episodeLength = entity.episodeAudioLen;
        this.episodePublishTime = entity.episodePublishTime;
        this.episodeFlag = entity.canDownloadEpisode;
        this.episodeDownloadUrl = entity.episodeDownloadUrl;
        this.podcastId = entity.podcastId;
        this.podcastImage = entity.mbPodcastId;
        this.podcastName = entity.podcastName;
        this.redirectFrom = entity.redirectFrom;
        this.episodeDescription = entity.guid;
        this.explicit = entity.isEpisodeFromMb;
        this.podcastDescription = entity.postId;
        this.extraInfo = entity.membershipUrl;
        this.sortIndex = entity.seekToSec;
        this.addedTime = entity.stopTime;
        this.tag = entity.playlistId;
        this.downloadedTime = entity.listeningDuration;
        // Copied into a new list, so later changes to playbackList do not touch the entity's list.
        this.playbackList = new ArrayList<>(entity.domainBlackList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.songId);
        out.writeString(this.name);
        out.writeString(this.duration);
        out.writeString(this.youtubeId);
        out.writeString(this.thumbnailUrl);
        out.writeString(this.artist);
        out.writeInt(this.itemType);
        out.writeInt(this.order);
        out.writeInt(this.source);
        out.writeByte((byte)(this.isPlayable() ? 1 : 0));
        out.writeInt(this.dbIndex);
    }

    @Override
    public final String toString() {
        // Returns the raw field, which can be null after the entity constructor; getName returns
        // an empty string instead.
        return this.name;
    }

    public final String getName() {
        return TextUtils.isEmpty(this.name) ? "" : name;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Writes the current key names that the JSON constructor reads first. itemId, playable and
     * statusCode are not written, so reading the result back gives itemId 0 and playable true.
     */
    public final JSONObject toJson() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("type", "music");
            jObj.put("id", this.songId);
            jObj.put("name", this.name);
            jObj.put("time", this.duration);
            jObj.put("ytId", this.youtubeId);
            jObj.put("order", this.order);
            jObj.put("source", this.source);
            jObj.put("thumbnail", this.thumbnailUrl);
            jObj.put("artist", this.artist);
            jObj.put("recommendedNextPlaylist", this.recommendedNextPlaylist);
            jObj.put("dbIndex", this.dbIndex);
            JSONArray pbl = new JSONArray();
            int len = this.playbackList.size();
            for(int i = 0; i < len; i++) {
                pbl.put(this.playbackList.get(i));
            }
            jObj.put("pbl", pbl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    public final SongEntity toEntity() {
        // Uses getName so a null name is stored as an empty string.
        return new SongEntity(this.itemId, this.songId, this.getName(), this.duration, this.youtubeId, this.itemType, this.order, this.source, this.thumbnailUrl, this.artist, this.isPlayable(), this.enabled, this.recommendedNextPlaylist, this.dbIndex, this.statusCode, this.episodeId, this.podcastPublisher, this.episodeLength, this.episodePublishTime, this.episodeFlag, this.episodeDownloadUrl, this.podcastId, this.podcastImage, this.podcastName, this.redirectFrom, this.episodeDescription, this.explicit, this.podcastDescription, this.extraInfo, this.sortIndex, this.addedTime, this.tag, this.downloadedTime, CollectionsKt.toList(this.playbackList));
    }

    public final SongListItem createMediaItem(Context context) {
        SongListItem mi;

        int src = this.source;

        // the list item expects the older key names
        JSONObject body = new JSONObject();
        // Uses "thumb" for the thumbnail, a key the JSON constructor does not read.
        try {
            body.put("ID", this.itemId);
            body.put("tt", this.name);
            body.put("tm", this.duration);
            body.put("f", this.youtubeId);
            body.put("thumb", this.thumbnailUrl);
            body.put("_id", this.songId);
            body.put("musicIndex", this.order);
            body.put("source", src);
            body.put("artist", this.artist);
            body.put("recommendedNextPlaylist", this.recommendedNextPlaylist);
            body.put("dbIndex", this.dbIndex);
            JSONArray pbl = new JSONArray();
            int len = this.playbackList.size();
            for(int i = 0; i < len; i++) {
                pbl.put(this.playbackList.get(i));
            }
            body.put("pbl", pbl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // YouTube and MP3 sources share one JSON body and differ only in the boolean passed to
        // SongListItem.
        if (src == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            mi = new SongListItem(context, body, true);
        } else if (src == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            mi = new SongListItem(context, body, false);
        } else {
            throw new RuntimeException("Unsupported music source is detected");
        }
        return mi;
    }

    public final String getYoutubeId() {
        return youtubeId;
    }

    public final String getId() {
        return songId;
    }

    public boolean isPlayable() {
        return playable;
    }
    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    /**
     * Android finds this creator through the static field that must be named CREATOR.
     */
    public static final class SongItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SongItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SongItem[size];
        }
    }

    public static final Parcelable.Creator<SongItem> CREATOR = new SongItemCreator();

    /**
     * These setters assign without any null check, unlike the main constructor.
     */
    public void setMbId(String mbId) {
        this.mbId = mbId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setMembershipUrl(String membershipUrl) {
        this.membershipUrl = membershipUrl;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }
}
