/*
 * Plays a song list once the main page is ready. With shuffle on and songs loaded, it starts from
 * the song matching songId, or a random one when none matches; with no songs loaded it falls back
 * to a deep link built from songId. When songs are loaded it posts a PlayQueueEvent with a copy of
 * the list and the album or playlist play type, then runs onDone in every case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback that handles playing a song from the song fragment.
 */
public final class PlaySongCallback implements SongFragment.MainPageCallback {
    public final SongFragment fragment;
    public final boolean shuffle;
    public final String songId;
    public final boolean fromAlbum;
    public final Runnable onDone;

    public PlaySongCallback(SongFragment fragment, boolean shuffle, String songId, boolean fromAlbum, Runnable onDone) {
        this.fragment = fragment;
        this.shuffle = shuffle;
        this.songId = songId;
        this.fromAlbum = fromAlbum;
        this.onDone = onDone;
    }

    @Override
    public final void onMainPageReady(MainPage mainPage) {
        // Stays -1 whenever shuffle is off, and the event is then posted with -1.
        int targetPosition = -1;

        if (shuffle && !fragment.songItems.isEmpty()) {
            // Find the requested song
            if (songId != null && !songId.isEmpty()) {
                for (int i = 0; i < fragment.songItems.size(); i++) {
                    SongItem songItem = fragment.songItems.get(i);
                    // A song matches by either its own id or its YouTube id.
                    if (songId.equals(songItem.songId) || songId.equals(songItem.youtubeId)) {
                        targetPosition = i;
                        break;
                    }
                }
                if (targetPosition == -1) {
                    // A missing requested song is reported with a toast and then replaced by a
                    // random pick.
                    MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.song_been_deleted), 1);
                }
            }
            // If no song found, pick random
            if (targetPosition == -1) {
                // Picks any valid index: with 5 songs nextInt(5) yields 0 to 4.
                targetPosition = new Random().nextInt(fragment.songItems.size());
            }
        } else if (fragment.songItems.isEmpty()) {
            // Handle deep link fallback
            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(mainPage);
            // This branch runs with an empty list whether or not shuffle is set.
            deepLinkHandler.handleDeepLink("https://www.songs-app.example/music/0/" + songId);
        }

        if (!fragment.songItems.isEmpty()) {
            PlaylistItem playlist = fragment.playlist;
            ListeningSource.WindowPlayType playType = playlist.isAlbum
                    ? ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_ALBUM
                    : ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST;

            // The list is copied so later changes to the fragment's list do not alter the queued
            // songs.
            PlayQueueEvent event = new PlayQueueEvent(
                    playlist,
                    targetPosition,
                    new ArrayList<>(fragment.songItems),
                    shuffle,
                    playType
            );
            event.fromAlbum = fromAlbum;

            EventBus.getDefault().post(event);
        }

        // Runs after either path, including the deep-link one.
        if (onDone != null) {
            onDone.run();
        }
    }
}
