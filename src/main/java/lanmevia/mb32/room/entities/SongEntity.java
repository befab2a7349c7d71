/*
 * Defines a Room table row for one playable item, keyed by a long row id. Each row holds track
 * metadata, episode and podcast columns, playback position values and a list of strings. Room
 * reads rows back through the full constructor, which must remain the only constructor without
 * @Ignore; the no-argument constructor gives a blank row. All fields are final, so equals and
 * hashCode stay fixed unless the list handed to the constructor is changed afterwards. equals,
 * hashCode and toString cover the same 34 fields in declaration order.
 */
package lanmevia.mb32.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

import java.util.Collections;

/**
 * No tableName is given, so the table takes the class name; renaming the class renames the table
 * for Room, and an existing database needs a migration to follow.
 */
@Entity
public final class SongEntity {

    /**
     * Room calls this when mapping query rows, pairing each parameter with the field of the same
     * name; renaming one side without the other breaks that mapping. Most parameters share the
     * type String, int or boolean with their neighbours, so swapped arguments still compile and
     * land in the wrong columns.
     */
    public SongEntity(
            long rowId,
            @NonNull String songId,
            @NonNull String name,
            @NonNull String songTime,
            @NonNull String songYtId,
            int trackTime,
            int songOrder,
            int songSource,
            @NonNull String songThumbnail,
            @NonNull String artistInMetadata,
            boolean isPlayable,
            boolean isSharable,
            @NonNull String recommendedNextPlaylist,
            int dbIndex,
            int statusCode,
            @NonNull String episodeId,
            @NonNull String podcastPublisher,
            int episodeAudioLen,
            @NonNull String episodePublishTime,
            boolean canDownloadEpisode,
            @NonNull String episodeDownloadUrl,
            @NonNull String podcastId,
            @NonNull String mbPodcastId,
            @NonNull String podcastName,
            @NonNull String redirectFrom,
            @NonNull String guid,
            boolean isEpisodeFromMb,
            @NonNull String postId,
            @NonNull String membershipUrl,

            int seekToSec,
            long stopTime,
            @NonNull String playlistId,
            long listeningDuration,

            @NonNull List<String> domainBlackList

    ) {
        this.rowId = rowId;
        this.songId = songId;
        this.name = name;
        this.songTime = songTime;
        this.songYtId = songYtId;
        this.trackTime = trackTime;
        this.songOrder = songOrder;
        this.songSource = songSource;
        this.songThumbnail = songThumbnail;
        this.artistInMetadata = artistInMetadata;
        this.isPlayable = isPlayable;
        this.isSharable = isSharable;
        this.recommendedNextPlaylist = recommendedNextPlaylist;
        this.dbIndex = dbIndex;
        this.statusCode = statusCode;
        this.episodeId = episodeId;
        this.podcastPublisher = podcastPublisher;
        this.episodeAudioLen = episodeAudioLen;
        this.episodePublishTime = episodePublishTime;
        this.canDownloadEpisode = canDownloadEpisode;
        this.episodeDownloadUrl = episodeDownloadUrl;
        this.podcastId = podcastId;
        this.mbPodcastId = mbPodcastId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.guid = guid;
        this.isEpisodeFromMb = isEpisodeFromMb;
        this.postId = postId;
        this.membershipUrl = membershipUrl;
        this.seekToSec = seekToSec;
        this.stopTime = stopTime;
        this.playlistId = playlistId;
        this.listeningDuration = listeningDuration;
        // The list is stored by reference, not copied or wrapped. If the caller later adds to or
        // removes from it, this entity's equals and hashCode results change even though the field
        // itself is final.
        this.domainBlackList = domainBlackList;
    }

    /**
     * autoGenerate is not set, so Room keeps whatever value the caller supplies as the key.
     * Instances from the no-argument constructor all carry 0, so only one of them can be stored as
     * a separate row.
     */
    @ColumnInfo
    @PrimaryKey
    public final long rowId;

    @ColumnInfo
    @NonNull
    public final String songId;

    @ColumnInfo
    @NonNull
    public final String name;

    @ColumnInfo
    @NonNull
    public final String songTime;

    @ColumnInfo
    @NonNull
    public final String songYtId;

    @ColumnInfo
    public final int trackTime;

    @ColumnInfo
    public final int songOrder;

    @ColumnInfo
    public final int songSource;

    @ColumnInfo
    @NonNull
    public final String songThumbnail;

    @ColumnInfo
    @NonNull
    public final String artistInMetadata;

    @ColumnInfo
    public final boolean isPlayable;

    /**
     * This is the one boolean that the no-argument constructor sets to true; every other flag
     * there starts false.
     */
    @ColumnInfo
    public final boolean isSharable;

    @ColumnInfo
    @NonNull
    public final String recommendedNextPlaylist;

    @ColumnInfo
    public final int dbIndex;

    @ColumnInfo
    public final int statusCode;

    @ColumnInfo
    @NonNull
    public final String episodeId;

    @ColumnInfo
    @NonNull
    public final String podcastPublisher;

    @ColumnInfo
    public final int episodeAudioLen;

    @ColumnInfo
    @NonNull
    public final String episodePublishTime;

    @ColumnInfo
    public final boolean canDownloadEpisode;

    @ColumnInfo
    @NonNull
    public final String episodeDownloadUrl;

    @ColumnInfo
    @NonNull
    public final String podcastId;

    @ColumnInfo
    @NonNull
    public final String mbPodcastId;

    @ColumnInfo
    @NonNull
    public final String podcastName;

    @ColumnInfo
    @NonNull
    public final String redirectFrom;

    @ColumnInfo
    @NonNull
    public final String guid;

    @ColumnInfo
    public final boolean isEpisodeFromMb;

    @ColumnInfo
    @NonNull
    public final String postId;

    @ColumnInfo
    @NonNull
    public final String membershipUrl;


    @ColumnInfo
    public final int seekToSec;

    @ColumnInfo
    public final long stopTime;

    /**
     * No foreign key is declared on this entity, so Room does not check that this value matches a
     * stored PlaylistEntity id, and deleting a playlist leaves it unchanged.
     */
    @ColumnInfo
    @NonNull
    public final String playlistId;

    @ColumnInfo
    public final long listeningDuration;

    /**
     * SQLite has no list column type, so Room can persist this field only through a TypeConverter
     * for List<String>. The stored form is whatever that converter produces, and the field is
     * compared element by element in Java.
     */
    @ColumnInfo
    @NonNull
    public final List<String> domainBlackList;

    @Ignore
    public SongEntity() {
        this(
                0,
                "",
                "",
                "",
                "",
                0,
                0,
                0,
                "",
                "",
                false,
                true,
                "",
                0,
                0,
                "",
                "",
                0,
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                "",
                "",
                0,
                0L,
                "",
                0,
                Collections.emptyList()

        );
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from rowId by XORing its high 32 bits into its low 32 bits, as
        // Long.hashCode does. Any rowId from 0 to 2147483647 has a zero high half, so rowId 5
        // seeds the result with 5.
        int result = (int) (rowId ^ (rowId >>> 32));
        result = 31 * result + songId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + songTime.hashCode();
        result = 31 * result + songYtId.hashCode();
        // trackTime holds the value of the constructor parameter trackTime.
        result = 31 * result + trackTime;
        result = 31 * result + songOrder;
        result = 31 * result + songSource;
        result = 31 * result + songThumbnail.hashCode();
        result = 31 * result + artistInMetadata.hashCode();
        result = 31 * result + (isPlayable ? 1 : 0);
        result = 31 * result + (isSharable ? 1 : 0);
        result = 31 * result + recommendedNextPlaylist.hashCode();
        result = 31 * result + dbIndex;
        result = 31 * result + statusCode;
        result = 31 * result + episodeId.hashCode();
        result = 31 * result + podcastPublisher.hashCode();
        result = 31 * result + episodeAudioLen;
        result = 31 * result + episodePublishTime.hashCode();
        result = 31 * result + (canDownloadEpisode ? 1 : 0);
        result = 31 * result + episodeDownloadUrl.hashCode();
        result = 31 * result + podcastId.hashCode();
        result = 31 * result + mbPodcastId.hashCode();
        result = 31 * result + podcastName.hashCode();
        result = 31 * result + redirectFrom.hashCode();
        result = 31 * result + guid.hashCode();
        result = 31 * result + (isEpisodeFromMb ? 1 : 0);
        result = 31 * result + postId.hashCode();
        result = 31 * result + membershipUrl.hashCode();
        result = 31 * result + seekToSec;
        // Folds stopTime the same way as rowId. For -1L, both halves are all ones, so they cancel
        // and contribute 0, the same as a stopTime of 0.
        result = 31 * result + (int) (stopTime ^ (stopTime >>> 32));
        result = 31 * result + playlistId.hashCode();
        result = 31 * result + (int) (listeningDuration ^ (listeningDuration >>> 32));
        // List.hashCode depends on element order, so ["a", "b"] and ["b", "a"] hash differently.
        // An empty list contributes 1.
        result = 31 * result + domainBlackList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The labels _id and tm differ from the field names. The fields they print are
        // rowId and trackTime, so searching the output for the field names will not find them.
        return "SongEntity(_id=" + rowId
                + ", songId=" + songId
                + ", name=" + name
                + ", songTime=" + songTime
                + ", songYtId=" + songYtId
                + ", tm=" + trackTime
                + ", songOrder=" + songOrder
                + ", songSource=" + songSource
                + ", songThumbnail=" + songThumbnail
                + ", artistInMetadata=" + artistInMetadata
                + ", isPlayable=" + isPlayable
                + ", isSharable=" + isSharable
                + ", recommendedNextPlaylist=" + recommendedNextPlaylist
                + ", dbIndex=" + dbIndex
                + ", statusCode=" + statusCode
                + ", episodeId=" + episodeId
                + ", podcastPublisher=" + podcastPublisher
                + ", episodeAudioLen=" + episodeAudioLen
                + ", episodePublishTime=" + episodePublishTime
                + ", canDownloadEpisode=" + canDownloadEpisode
                + ", episodeDownloadUrl=" + episodeDownloadUrl
                + ", podcastId=" + podcastId
                + ", mbPodcastId=" + mbPodcastId
                + ", podcastName=" + podcastName
                + ", redirectFrom=" + redirectFrom
                + ", guid=" + guid
                + ", isEpisodeFromMb=" + isEpisodeFromMb
                + ", postId=" + postId
                + ", membershipUrl=" + membershipUrl
                + ", seekToSec=" + seekToSec
                + ", stopTime=" + stopTime
                + ", playlistId=" + playlistId
                + ", listeningDuration=" + listeningDuration
                + ", domainBlackList=" + domainBlackList
                + ')';
    }

    /**
     * Because the class is final, instanceof cannot let a subclass in, so equality stays
     * symmetric. A null argument fails instanceof and returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SongEntity)) {
            return false;
        }
        SongEntity entity = (SongEntity) o;
        // The && chain returns false at the first mismatch, and rowId is a primitive compared
        // first. The last term delegates to List.equals, which needs the same size and equal
        // elements in the same order; that matches the ordering hashCode uses, so equal entities
        // hash alike.
        return rowId == entity.rowId
                && Objects.equals(songId, entity.songId)
                && Objects.equals(name, entity.name)
                && Objects.equals(songTime, entity.songTime)
                && Objects.equals(songYtId, entity.songYtId)
                && trackTime == entity.trackTime
                && songOrder == entity.songOrder
                && songSource == entity.songSource
                && Objects.equals(songThumbnail, entity.songThumbnail)
                && Objects.equals(artistInMetadata, entity.artistInMetadata)
                && isPlayable == entity.isPlayable
                && isSharable == entity.isSharable
                && Objects.equals(recommendedNextPlaylist, entity.recommendedNextPlaylist)
                && dbIndex == entity.dbIndex
                && statusCode == entity.statusCode
                && Objects.equals(episodeId, entity.episodeId)
                && Objects.equals(podcastPublisher, entity.podcastPublisher)
                && episodeAudioLen == entity.episodeAudioLen
                && Objects.equals(episodePublishTime, entity.episodePublishTime)
                && canDownloadEpisode == entity.canDownloadEpisode
                && Objects.equals(episodeDownloadUrl, entity.episodeDownloadUrl)
                && Objects.equals(podcastId, entity.podcastId)
                && Objects.equals(mbPodcastId, entity.mbPodcastId)
                && Objects.equals(podcastName, entity.podcastName)
                && Objects.equals(redirectFrom, entity.redirectFrom)
                && Objects.equals(guid, entity.guid)
                && isEpisodeFromMb == entity.isEpisodeFromMb
                && Objects.equals(postId, entity.postId)
                && Objects.equals(membershipUrl, entity.membershipUrl)
                && seekToSec == entity.seekToSec
                && stopTime == entity.stopTime
                && Objects.equals(playlistId, entity.playlistId)
                && listeningDuration == entity.listeningDuration
                && Objects.equals(domainBlackList, entity.domainBlackList);
    }
}
