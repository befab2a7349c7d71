/*
 * Defines a Room table row for one playlist, keyed by a text id and holding name, owner, count,
 * cover, ranking and flag columns. Room builds instances from query results through the full
 * constructor, matching each parameter to the field with the same name. The no-argument
 * constructor is hidden from Room and yields a blank row. Every field except the name is final,
 * and equals, hashCode and toString all cover the same 23 fields, so two instances are equal only
 * when every column matches.
 */
package lanmevia.mb32.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * No tableName is given, so Room names the table after the class; renaming the class renames the
 * table, which an existing database only picks up through a migration.
 */
@Entity
public final class PlaylistEntity {
    public PlaylistEntity(
            @NonNull String playlistId, @NonNull String playlistName,
            @NonNull String playlistOwnerName, @NonNull String playlistOwnerId,
            @NonNull String playlistItemCount, @NonNull String playlistSubsCount, @NonNull String commentCount,
            @NonNull String playlistCover,
            boolean isAlbum,
            @NonNull String displayName,
            @NonNull String ownerThumbnail,
            int playlistSource, boolean isSeries, boolean autoPlay, boolean isContinuePlay,
            boolean publicState,
            boolean isOnPopularRanking,
            boolean isOnNewestRanking,
            boolean isOnMyBeat,
            boolean isSubmitted,
            int ranking,
            long lastUpdateTime,
            boolean canEdit
    ) {
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistOwnerName = playlistOwnerName;
        this.playlistOwnerId = playlistOwnerId;
        this.playlistItemCount = playlistItemCount;
        this.playlistSubsCount = playlistSubsCount;
        this.commentCount = commentCount;
        this.playlistCover = playlistCover;
        this.isAlbum = isAlbum;
        this.displayName = displayName;
        this.ownerThumbnail = ownerThumbnail;
        this.playlistSource = playlistSource;
        this.isSeries = isSeries;
        this.autoPlay = autoPlay;
        this.publicState = publicState;
        this.isContinuePlay = isContinuePlay;
        this.isOnPopularRanking = isOnPopularRanking;
        this.isOnNewestRanking = isOnNewestRanking;
        this.isOnMyBeat = isOnMyBeat;
        this.isSubmitted = isSubmitted;
        this.ranking = ranking;
        this.lastUpdateTime = lastUpdateTime;
        this.canEdit = canEdit;
    }

    /**
     * Uniqueness is by exact text. Two instances made with the no-argument constructor carry the
     * same key value, so both cannot be stored as separate rows.
     */
    @ColumnInfo
    @PrimaryKey
    @NonNull
    public final String playlistId;

    /**
     * This is the only non-final field, so a playlist can be renamed in place. Because the name
     * feeds equals and hashCode, renaming an instance while it is a HashMap key or in a HashSet
     * leaves it filed under its old hash.
     */
    @ColumnInfo
    @NonNull
    public String playlistName;

    @ColumnInfo
    @NonNull
    public final String playlistOwnerName;

    @ColumnInfo
    @NonNull
    public final String playlistOwnerId;

    /**
     * The item, subscriber and comment counts are kept as text rather than numbers, so SQL
     * comparisons or sorting on these columns use string order, where "9" sorts after "10".
     */
    @ColumnInfo
    @NonNull
    public final String playlistItemCount;

    @ColumnInfo
    @NonNull
    public final String playlistSubsCount;

    @ColumnInfo
    @NonNull
    public final String commentCount;

    @ColumnInfo
    @NonNull
    public final String playlistCover;

    @ColumnInfo()
    public final boolean isAlbum;

    @ColumnInfo
    @NonNull
    public final String displayName;

    @ColumnInfo
    @NonNull
    public final String ownerThumbnail;

    @ColumnInfo
    public final int playlistSource;

    @ColumnInfo
    public final boolean isSeries;

    @ColumnInfo
    public final boolean autoPlay;

    @ColumnInfo
    public final boolean isContinuePlay;

    @ColumnInfo()
    public final boolean publicState;

    @ColumnInfo()
    public final boolean isOnPopularRanking;

    @ColumnInfo()
    public final boolean isOnNewestRanking;

    @ColumnInfo()
    public final boolean isOnMyBeat;

    @ColumnInfo()
    public final boolean isSubmitted;

    @ColumnInfo()
    public final int ranking;

    @ColumnInfo()
    public final long lastUpdateTime;

    @ColumnInfo()
    public final boolean canEdit;

    @Ignore
    public PlaylistEntity() {
        this(
                "",
                "",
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
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                0,
                0,
                false
        );
    }

    @Override
    public final int hashCode() {
        int result = playlistId.hashCode();
        result = 31 * result + playlistName.hashCode();
        result = 31 * result + playlistOwnerName.hashCode();
        result = 31 * result + playlistOwnerId.hashCode();
        result = 31 * result + playlistItemCount.hashCode();
        result = 31 * result + playlistSubsCount.hashCode();
        result = 31 * result + commentCount.hashCode();
        result = 31 * result + playlistCover.hashCode();
        result = 31 * result + (isAlbum ? 1 : 0);
        result = 31 * result + displayName.hashCode();
        result = 31 * result + ownerThumbnail.hashCode();
        result = 31 * result + playlistSource;
        result = 31 * result + (isSeries ? 1 : 0);
        result = 31 * result + (autoPlay ? 1 : 0);
        result = 31 * result + (isContinuePlay ? 1 : 0);
        result = 31 * result + (publicState ? 1 : 0);
        result = 31 * result + (isOnPopularRanking ? 1 : 0);
        result = 31 * result + (isOnNewestRanking ? 1 : 0);
        result = 31 * result + (isOnMyBeat ? 1 : 0);
        result = 31 * result + (isSubmitted ? 1 : 0);
        result = 31 * result + ranking;
        // XORs the high 32 bits of the long into the low 32 bits, giving the same value as
        // Long.hashCode. For example, 4294967297 has a high half of 1 and a low half of 1, so it
        // folds to 0, the same as a time of 0.
        result = 31 * result + (int) (lastUpdateTime ^ (lastUpdateTime >>> 32));
        result = 31 * result + (canEdit ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PlaylistEntity(playlistId=" + playlistId
                + ", playlistName=" + playlistName
                + ", playlistOwnerName=" + playlistOwnerName
                + ", playlistOwnerId=" + playlistOwnerId
                + ", playlistItemCount=" + playlistItemCount
                + ", playlistSubsCount=" + playlistSubsCount
                + ", commentCount=" + commentCount
                + ", playlistCover=" + playlistCover
                + ", isAlbum=" + isAlbum
                + ", displayName=" + displayName
                + ", ownerThumbnail=" + ownerThumbnail
                + ", playlistSource=" + playlistSource
                + ", isSeries=" + isSeries
                + ", autoPlay=" + autoPlay
                + ", isContinuePlay=" + isContinuePlay
                + ", publicState=" + publicState
                + ", isOnPopularRanking=" + isOnPopularRanking
                + ", isOnNewestRanking=" + isOnNewestRanking
                + ", isOnMyBeat=" + isOnMyBeat
                + ", isSubmitted=" + isSubmitted
                + ", ranking=" + ranking
                + ", lastUpdateTime=" + lastUpdateTime
                + ", canEdit=" + canEdit
                + ')';
    }

    /**
     * Because the class is final, instanceof cannot admit a subclass, so the comparison stays
     * symmetric. A null argument fails instanceof and returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistEntity)) {
            return false;
        }
        PlaylistEntity entity = (PlaylistEntity) o;
        // The && chain stops at the first column that differs. It checks exactly the fields that
        // hashCode mixes in, so equal instances always hash alike.
        return Objects.equals(playlistId, entity.playlistId)
                && Objects.equals(playlistName, entity.playlistName)
                && Objects.equals(playlistOwnerName, entity.playlistOwnerName)
                && Objects.equals(playlistOwnerId, entity.playlistOwnerId)
                && Objects.equals(playlistItemCount, entity.playlistItemCount)
                && Objects.equals(playlistSubsCount, entity.playlistSubsCount)
                && Objects.equals(commentCount, entity.commentCount)
                && Objects.equals(playlistCover, entity.playlistCover)
                && isAlbum == entity.isAlbum
                && Objects.equals(displayName, entity.displayName)
                && Objects.equals(ownerThumbnail, entity.ownerThumbnail)
                && playlistSource == entity.playlistSource
                && isSeries == entity.isSeries
                && autoPlay == entity.autoPlay
                && isContinuePlay == entity.isContinuePlay
                && publicState == entity.publicState
                && isOnPopularRanking == entity.isOnPopularRanking
                && isOnNewestRanking == entity.isOnNewestRanking
                && isOnMyBeat == entity.isOnMyBeat
                && isSubmitted == entity.isSubmitted
                && ranking == entity.ranking
                && lastUpdateTime == entity.lastUpdateTime
                && canEdit == entity.canEdit;
    }
}
