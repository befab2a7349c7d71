/*
 * Declares the Room database holding the songs and playlists tables at schema version 1, with one
 * type converter, and a process-wide singleton accessor. InstanceProvider.getDatabase builds the
 * database on first use from the application Context and caches it in the static instance field.
 */
package lanmevia.mb32.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import lanmevia.mb32.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.room.entities.SongEntity;

import unnamed.DomainBlackListConverter;
import unnamed.PlaylistDao;
import unnamed.SongDao;

@Database(entities = {SongEntity.class, PlaylistEntity.class}, version = 1)
@TypeConverters({DomainBlackListConverter.class})
public abstract class MBRoom extends RoomDatabase {

    public static final MBRoom.InstanceProvider holder = new MBRoom.InstanceProvider();
    // Volatile so a thread that skips the lock in getDatabase sees a fully built database.
    public static volatile MBRoom instance;

    public abstract PlaylistDao getPlaylistDao();

    public abstract SongDao getSongDao();

    public static final class InstanceProvider {

        public final MBRoom getDatabase() {
            MBRoom instance = MBRoom.instance;
            if (instance == null) {
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each building a database.
                synchronized (this) {
                    instance = MBRoom.instance;
                    if (instance == null) {
                        InstanceProvider holder = MBRoom.holder;
                        MyApplication appContext = MyApplication.instance;
                        // Throws if the application instance has not been set yet, before any
                        // database is built.
                        Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                        instance = (MBRoom) Room.databaseBuilder(
                            appContext,
                            MBRoom.class,
                            "MixerBoxRoom.db"
                        ).build();
                        MBRoom.instance = instance;
                    }
                }
            }
            return instance;
        }


    }
}
