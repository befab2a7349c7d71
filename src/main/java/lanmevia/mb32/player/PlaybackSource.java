package lanmevia.mb32.player;

import android.os.Binder;

/**
 * The binder that each player service (the window player for YouTube, the local player for MP3
 * and radio) hands to MixerBoxMusicPlayerService, which keeps the one of the current source and
 * drives it through these calls. The player services name the same calls differently
 * (LocalMusicService: pausePlayback, resumeFromBinder, ...; WindowMusicService: pause, resume,
 * ...); each pair below is one call, and a binder overrides one name of each pair.
 */
public abstract class PlaybackSource extends Binder {

    /** Pauses playback. */
    public void pause() {
        pausePlayback();
    }

    public void pausePlayback() {
        pause();
    }

    /** Resumes paused playback. */
    public void resume() {
        resumeFromBinder();
    }

    public void resumeFromBinder() {
        resume();
    }

    /** Plays when paused, pauses when playing. */
    public void toggle() {
        togglePlayPause();
    }

    public void togglePlayPause() {
        toggleFromBinder();
    }

    public void toggleFromBinder() {
        togglePlayPause();
    }

    /** Plays the current song again from its start. */
    public void replay() {
        restart();
    }

    public void restart() {
        restartPlayback();
    }

    public void restartPlayback() {
        restart();
    }

    /** Stops playback of this source. */
    public void stop() {
        refreshInfo();
    }

    public void refreshInfo() {
        stopAndSaveProgress();
    }

    public void stopAndSaveProgress() {
        refreshInfo();
    }

    /** Applies the shuffle and repeat modes of the queue to this source. */
    public void setRepeatState(boolean shuffle, boolean repeat) {
        updateModes(shuffle, repeat);
    }

    public void updateModes(boolean shuffle, boolean repeat) {
        setRepeatState(shuffle, repeat);
    }

    public abstract boolean isPlaying();
}
