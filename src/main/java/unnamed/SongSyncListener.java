package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import org.greenrobot.eventbus.EventBus;

/**
 * Told by SongSyncTask that songs were added to a playlist: on the UI thread, posts the bus event
 * (24) that tells the playlist views their data changed.
 */
public final class SongSyncListener {
    public final MainPage page;

    public SongSyncListener(MainPage page) {
        this.page = page;
    }

    public final void onSongsSynced(ArrayList<String> songIds) {
        if (songIds.isEmpty()) {
            return;
        }
        this.page.runOnUiThread(() -> StringBuilderFactory.dispatchEvent(24, EventBus.getDefault()));
    }
}
