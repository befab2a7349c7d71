/*
 * Room data-access interface for song rows. It supports lookup by song id and bulk insert, update
 * and delete, which return new row ids or affected-row counts. syncSongs runs as a suspending
 * transaction and delivers its Boolean result through the continuation.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import lanmevia.mb32.room.entities.SongEntity;

@Dao
public interface SongDao {

  @Query("SELECT * FROM tableSong WHERE songId = :songId")
  ArrayList getSongsById(long songId);

  @Insert
  List<Long> insertSongs(SongEntity... songs);

  @Update
  int updateSongs(SongEntity... songs);

  @Delete
  int deleteSong(SongEntity song);

  @Transaction
  Object syncSongs(SongEntity[] songs, Continuation<? super Boolean> continuation);
}
