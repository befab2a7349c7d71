/*
 * Room data access for the account_info table, used as a store for a single MbId row: read one
 * row, insert or update rows, or clear the table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.synelix.mbid.loginsdk.data.model.MbId;

@Dao
public interface MbIdDao {
    /**
     * With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first; Room returns null when
     * the table is empty.
     */
    @Query("SELECT * FROM account_info LIMIT 1")
    MbId getLast();

    @Insert
    void insertAll(MbId... mbIds);

    @Update
    void updateAll(MbId... mbIds);

    @Query("DELETE FROM account_info")
    void deleteAll();
}
