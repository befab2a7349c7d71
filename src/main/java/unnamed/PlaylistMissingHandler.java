package unnamed;

import android.widget.Toast;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * A song was to go into a playlist the main page no longer has (deleted meanwhile): the user is
 * told. Written for the build from its caller, SongListItem (the first commit names it but does
 * not hold it).
 */
public final class PlaylistMissingHandler {
    private PlaylistMissingHandler() {
    }

    public static void handle(MainPage mainPage) {
        Toast.makeText(mainPage, mainPage.getString(R.string.playlist_not_found), Toast.LENGTH_SHORT).show();
    }
}
