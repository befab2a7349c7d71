/*
 * Pauses local playback when the music stream volume reaches zero, acting only when the receiving
 * Context is the player service itself.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.PlaybackSource;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class VolumeChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent i) {
        if (!(context instanceof MixerBoxMusicPlayerService)) {
            return;
        }

        MixerBoxMusicPlayerService instance = (MixerBoxMusicPlayerService) context;
        AudioManager audioManager = (AudioManager) instance.getSystemService(
            Context.AUDIO_SERVICE);

        if (audioManager != null) {
            try {
                // pause local playback once the music stream is muted
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    PlaybackSource currentService = instance.currentService();
                    LocalMusicService.LocalPlayerBinder localPlayer = instance.localConnectionState;
                    // This is a reference comparison, so only the service's own local player
                    // binder as the current source is paused; any other source keeps playing at
                    // zero volume.
                    if (currentService == localPlayer
                    ) {
                        localPlayer.pausePlayback();
                        // After the pause, the service gets setHeartbeat(true) and then refreshes
                        // its notification, in that order.
                        instance.setHeartbeat(true);
                        instance.updateNotification();
                    }
                }
            } catch (Exception e) {
                // Any exception from the volume query or the player calls is reported to
                // Crashlytics and swallowed, so the broadcast never throws into the service.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
