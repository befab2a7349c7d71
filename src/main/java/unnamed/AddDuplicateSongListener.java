package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The "yes" of the "this song is already in the playlist" question: adds the song again. Written
 * for the build from its caller, SongListItem (the first commit names it but does not hold it).
 */
public final class AddDuplicateSongListener implements DialogInterface.OnClickListener {
    public final MainPage mainPage;
    public final String playlistId;
    public final SongItem song;

    public AddDuplicateSongListener(MainPage mainPage, String playlistId, SongItem song) {
        this.mainPage = mainPage;
        this.playlistId = playlistId;
        this.song = song;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MixerBoxUtils.addSongToPlaylist(mainPage, playlistId, song, false, mainPage.getPlaylistTitle(playlistId), null, false, false);
        dialog.dismiss();
    }
}
