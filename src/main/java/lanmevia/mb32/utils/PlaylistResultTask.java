/*
 * Runs on the UI thread once the user's YouTube playlists have all been fetched. It closes the
 * shared wait dialog. It then either reports that no playlists were found or opens the playlist
 * picker built from the list the callback collected.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import unnamed.ImportDialogHost;

public final class PlaylistResultTask implements Runnable {

    final private YouTubePlaylistsCallback callback;

    @Override
    public void run() {
        // Clearing the static reference lets the next fetch create a fresh wait dialog.
        if (YouTubeImporter.importDialog != null) {
            YouTubeImporter.importDialog.dismiss();
            YouTubeImporter.importDialog = null;
        }

        if (callback.playlists.size() == 0) {

            String noPlaylistError
                    = callback.appContext.getResources().getString(R.string.import_youtube_no_playlist_android);

            if (YouTubeImporter.addToLikedMusic) {
                noPlaylistError = "No playlists were found. Song has been added to Liked Music.";
            }

            YouTubeImporter.showImportFailedDialog(
                    (Activity) callback.appContext,
                    noPlaylistError,
                    "NoImportablePlaylists");

            // When the liked-music flag is set, it is reset and the activity goes back to its
            // target page. appContext must be a MainPage for the cast.
            if (YouTubeImporter.addToLikedMusic) {
                YouTubeImporter.addToLikedMusic = false;
                MainPage activity = (MainPage) callback.appContext;
                activity.showPage(activity.targetPage);
            }

        } else {
            Context context = callback.appContext;
            ImportDialogHost dialogHost
                    = new ImportDialogHost(context, callback.playlists, callback.accessToken);

            if (!((Activity) context).isFinishing() && dialogHost.bottomSheet != null
                    && !((Activity) context).isFinishing()) {
                dialogHost.bottomSheet.show();
            }
        }
    }

    public PlaylistResultTask(YouTubePlaylistsCallback playlistsCallback) {
        callback = playlistsCallback;
    }

}
