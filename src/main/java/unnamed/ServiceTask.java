package unnamed;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;

/**
 * The play step of MixerBoxMusicPlayerService.playTrack (kind 2): plays the queue entry at the
 * service's currentIndex on the current source, from positionMs. The window player loads the song
 * in its YouTube page and marks it in its queue list (as cueSong does, but playing); the local
 * player seeks its prepared media source to that item and plays. Run at once, or by the client
 * after a live room is left (MSG_PLAYER_CR_INSIDE_ROOM).
 */
public final class ServiceTask implements Runnable {
    public final int positionMs;
    public final MixerBoxMusicPlayerService service;
    public final MixerBoxMusicPlayerService.PlayTrigger trigger;
    public final int kind;

    public ServiceTask(int positionMs, MixerBoxMusicPlayerService service, MixerBoxMusicPlayerService.PlayTrigger trigger, int kind) {
        this.positionMs = positionMs;
        this.service = service;
        this.trigger = trigger;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MixerBoxMusicPlayerService service = this.service;
        if (service.currentIndex < 0 || service.currentIndex >= service.songQueue.size()) {
            return;
        }
        SongItem song = service.songQueue.get(service.currentIndex);
        if (service.currentService() == null) {
            return;
        }
        if (service.currentService() == service.windowConnectionState) {
            WindowMusicService windowService = service.windowConnectionState.windowService;
            windowService.currentSong = song;
            windowService.loadCurrentSong(trigger, false);
            service.windowConnectionState.scrollToPlaying(service.currentIndex, trigger);
        } else if (service.currentService() == service.localConnectionState) {
            LocalMusicService localService = service.localConnectionState.localService;
            localService.currentSong = song;
            localService.player.seekTo(service.currentIndex, positionMs);
            localService.startPlayback();
        }
        service.saveResumeState();
        service.setHeartbeat(true);
        service.updateNotification();
        service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(),
                service.currentPlaylist == null ? null : service.currentPlaylist.id);
    }
}
