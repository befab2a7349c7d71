/*
 * Room data-access interface for the playlists table, covering inserts, single-row lookups by
 * playlist_id, a full listing, and delete and update of one entity.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;

import lanmevia.mb32.room.entities.PlaylistEntity;

@Dao
public interface PlaylistDao {
    @Insert
    void insertAll(PlaylistEntity... playlists);

    @Query("SELECT * FROM playlists WHERE playlist_id = :name")
    PlaylistEntity findByName(String name);

    /**
     * Rows are sorted by playlist_id in descending order, and a single-entity return gives the
     * first row. The result is the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM playlists ORDER BY playlist_id DESC")
    PlaylistEntity findFirst();

    @Query("SELECT * FROM playlists")
    ArrayList getAll();

    /**
     * Returns the row id of the new row.
     */
    @Insert
    long insertPlaylist(PlaylistEntity playlist);

    /**
     * Returns the number of rows deleted.
     */
    @Delete
    int deletePlaylist(PlaylistEntity playlist);

    /**
     * Returns the number of rows updated.
     */
    @Update
    int updatePlaylist(PlaylistEntity playlist);
}
