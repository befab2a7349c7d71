package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import lanmevia.mb32.room.entities.SongEntity;

/**
 * The body of SongDao.syncSongs, run by Room's withTransaction: adds the given songs in that one
 * transaction and answers true once they are in (a failure rolls all of them back).
 */
public final class SongBatchCallable implements Function1<Continuation<? super Boolean>, Object> {
    public final SongDaoImpl dao;
    public final SongEntity[] songs;

    public SongBatchCallable(SongDaoImpl dao, SongEntity[] songs) {
        this.dao = dao;
        this.songs = songs;
    }

    @Override
    public Object invoke(Continuation<? super Boolean> continuation) {
        dao.insertSongs(songs);
        return Boolean.TRUE;
    }
}
