package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

/**
 * The local side of adding several songs to a playlist (MixerBoxUtils.batchAddSongs), run on the
 * main page's worker thread beside the server request: hands the added song ids to the listener,
 * which tells the page. Written from its caller.
 */
public final class SongSyncTask implements Runnable {
    public final MainPage page;
    public final ArrayList<String> songIds;
    public final SongSyncListener listener;

    public SongSyncTask(MainPage page, ArrayList<String> songIds, SongSyncListener listener) {
        this.page = page;
        this.songIds = songIds;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onSongsSynced(new ArrayList<>(this.songIds));
    }
}
