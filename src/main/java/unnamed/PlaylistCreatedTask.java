package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;
import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The UI part of a playlist created on the server (PlaylistCreateCallback): the success message,
 * the new playlist's (empty) songs page, the end of the page's creating state and the caller's
 * callback. Does as the signed-out branch of CreatePlaylistCallback does with a local playlist.
 */
public final class PlaylistCreatedTask implements Runnable {
    public final Context context;
    public final String playlistId;
    public final PlaylistItem playlistItem;
    public final DeleteListener callback;

    public PlaylistCreatedTask(Context context, String playlistId, PlaylistItem playlistItem, DeleteListener callback) {
        this.context = context;
        this.playlistId = playlistId;
        this.playlistItem = playlistItem;
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogFactory.showMessageWithAdDialog(context, context.getResources().getString(R.string.playlist_create_success));
        StringBuilderFactory.dispatchEvent(22, org.greenrobot.eventbus.EventBus.getDefault());
        if (context instanceof MainPage && playlistId != null && !playlistId.isEmpty()) {
            MainPage mainPage = (MainPage) context;
            SongFragment fragment = mainPage.openPlaylistSongs(playlistId, true, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
            fragment.playlist = playlistItem;
            MixerBoxUtils.loadPlaylistSongs(context, playlistId, false, fragment, 0);
            mainPage.isCreatingPlaylist = false;
        }
        if (callback != null) {
            callback.reset3();
        }
    }
}
