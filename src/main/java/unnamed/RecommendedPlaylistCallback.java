package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of the recommended next playlist of an explored song: its songs are queued after the
 * playing song, on the UI thread, leaving out songs already in the queue.
 */
public final class RecommendedPlaylistCallback extends RequestCallbackBase {
    public final MixerBoxMusicPlayerService service;
    public final String playlistId;

    public RecommendedPlaylistCallback(MixerBoxMusicPlayerService service, String playlistId) {
        super(service);
        this.service = service;
        this.playlistId = playlistId;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        final ArrayList<SongItem> songs = MixerBoxUtils.parseSongItems(body, null);
        if (songs.isEmpty()) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                HashSet<String> queued = new HashSet<>();
                for (SongItem item : service.songQueue) {
                    queued.add(item.youtubeId);
                }
                for (SongItem song : songs) {
                    if (queued.add(song.youtubeId)) {
                        service.songQueue.add(song);
                    }
                }
            }
        });
    }
}
