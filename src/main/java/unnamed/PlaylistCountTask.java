package unnamed;

import android.content.Context;

import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.YouTubeImporter;

/**
 * While the user's YouTube playlists arrive page by page (YouTubePlaylistsCallback), the wait
 * dialog shows how many of the total have been read, e.g. "... 50/120".
 */
public final class PlaylistCountTask implements Runnable {
    public final Context context;
    public final List playlists;
    public final int totalResults;

    public PlaylistCountTask(Context context, List playlists, int totalResults) {
        this.context = context;
        this.playlists = playlists;
        this.totalResults = totalResults;
    }

    @Override
    public final void run() {
        if (YouTubeImporter.importDialog == null || this.totalResults <= 0) {
            return;
        }
        String waitMessage = this.context.getResources().getString(R.string.wait_import_1);
        YouTubeImporter.importDialog.setMessage(waitMessage + " " + this.playlists.size() + "/" + this.totalResults);
    }
}
