/*
 * Each run reads and changes shared state: the player service's pending URL and window fields, the
 * static ScreenReceiver.wasScreenOn flag, and the static MixerBoxUtils.lastOpenCount retry
 * counter. In mode 0 the context is cast to the player service; in the other mode it is cast to
 * the main page only on the second attempt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Mode 0 handles a screen state change for the player service; any other mode retries fetching
 * the user info on the main page and falls back to the stored copy.
 */
public final class PlaybackTask implements Runnable {
    public final int mode;
    public final Context context;
    /**
     * In mode 0 a true value blocks the pending URL and, on SDK 26 and later, keeps wasScreenOn
     * set and limits screen-on handling to a notification update; in the other mode it is
     * forwarded to fetchMyInfo.
     */
    public final boolean foreground;

    public PlaybackTask(Context context, int mode, boolean foreground) {
        this.mode = mode;
        this.context = context;
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean foreground = this.foreground;
        Context context = this.context;
        switch (mode) {
            case 0:
                MixerBoxMusicPlayerService mixerBoxMusicPlayerService = (MixerBoxMusicPlayerService) context;
                // A pending URL is opened only when foreground is false; the flag is cleared
                // before opening and the URL after, so each pending URL is opened once.
                if (mixerBoxMusicPlayerService.pendingFlag && !foreground) {
                    mixerBoxMusicPlayerService.pendingFlag = false;
                    mixerBoxMusicPlayerService.openUrl(mixerBoxMusicPlayerService.pendingUrl);
                    mixerBoxMusicPlayerService.pendingUrl = null;
                }
                if (mixerBoxMusicPlayerService.currentService() != null && mixerBoxMusicPlayerService.currentService() == mixerBoxMusicPlayerService.windowConnectionState) {
                    mixerBoxMusicPlayerService.windowConnectionState.windowService.screenStateChanged = true;
                }
                // The mini-player branch restarts its clock by posting clockTicker, then, if the
                // window service is current, resizes the window to the mini player's video
                // rectangle and drops any queued layout.
                if (mixerBoxMusicPlayerService.miniPlayer != null && mixerBoxMusicPlayerService.miniPlayer.showing) {
                    mixerBoxMusicPlayerService.miniPlayer.portraitTimeArea.post(mixerBoxMusicPlayerService.miniPlayer.clockTicker);
                    if (mixerBoxMusicPlayerService.currentService() != null) {
                        if (mixerBoxMusicPlayerService.currentService() == mixerBoxMusicPlayerService.windowConnectionState) {
                            Rect rect = mixerBoxMusicPlayerService.miniPlayer.videoRect;
                            WindowMusicService windowMusicService = mixerBoxMusicPlayerService.windowConnectionState.windowService;
                            windowMusicService.customRect = rect;
                            windowMusicService.setBackDetection(false);
                            windowMusicService.setPlayerState(WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_CUSTOM_RESIZE.ordinal());
                            windowMusicService.applyLayoutForState();
                            windowMusicService.updateWindowParams();
                            windowMusicService.pendingLayout = null;
                            if (ScreenReceiver.wasScreenOn) {
                                mixerBoxMusicPlayerService.restoreVolume();
                            }
                            // Cues only with no active heartbeat and currentIndex inside the
                            // queue: for a queue of 3 songs, indices 0 to 2 pass, while -1 or 3
                            // skip this step.
                            if (!mixerBoxMusicPlayerService.heartbeatActive && mixerBoxMusicPlayerService.songQueue != null && mixerBoxMusicPlayerService.currentIndex >= 0 && mixerBoxMusicPlayerService.currentIndex < mixerBoxMusicPlayerService.songQueue.size()) {
                                mixerBoxMusicPlayerService.cueSong();
                                mixerBoxMusicPlayerService.miniPlayer.showTrack(mixerBoxMusicPlayerService.songQueue.get(mixerBoxMusicPlayerService.currentIndex).getName(), mixerBoxMusicPlayerService.isCurrentServicePlaying());
                            }
                            if (ScreenReceiver.wasScreenOn) {
                                mixerBoxMusicPlayerService.resumePlayback();
                            }
                        }
                        // wasScreenOn is cleared only below SDK 26 or when not foreground;
                        // otherwise it stays set for a later run. The break leaves the switch just
                        // as reaching the end of the case would.
                        if (ScreenReceiver.wasScreenOn && (Build.VERSION.SDK_INT < 26 || !foreground)) {
                            ScreenReceiver.wasScreenOn = false;
                            break;
                        }
                    }
                } else {
                    boolean z = PreferenceCache.getInt(2, mixerBoxMusicPlayerService, "enablebackgroundplayv2") == 2;
                    // A window refresh under the preference takes priority; otherwise the
                    // screen-on flag decides between restoring playback and a plain notification
                    // update.
                    if (z && mixerBoxMusicPlayerService.isWindowPlayerActive()) {
                        WindowMusicService.PlayerBinder windowMusicService2 = mixerBoxMusicPlayerService.windowConnectionState;
                        windowMusicService2.refreshInfo();
                    } else if (ScreenReceiver.wasScreenOn) {
                        // On SDK 26 and later with foreground set, only the notification is
                        // updated; otherwise volume, window info and playback are restored.
                        if (Build.VERSION.SDK_INT >= 26 && foreground) {
                            mixerBoxMusicPlayerService.updateNotification();
                        } else {
                            mixerBoxMusicPlayerService.restoreVolume();
                            WindowMusicService.PlayerBinder windowMusicService3 = mixerBoxMusicPlayerService.windowConnectionState;
                            windowMusicService3.refreshInfo();
                            mixerBoxMusicPlayerService.resumePlayback();
                        }
                    } else {
                        mixerBoxMusicPlayerService.updateNotification();
                    }
                    if (ScreenReceiver.wasScreenOn && (Build.VERSION.SDK_INT < 26 || !foreground)) {
                        ScreenReceiver.wasScreenOn = false;
                        break;
                    }
                }
                break;
            default:
                // lastOpenCount works as a one-retry counter: a run at 0 sets it to 1, shows the
                // reloading toast and fetches again; the next run at 1 or more resets it to 0 and
                // uses the saved info instead.
                int i = MixerBoxUtils.lastOpenCount;
                if (i >= 1) {
                    MixerBoxUtils.lastOpenCount = 0;
                    MainPage mainPage = (MainPage) context;
                    // Reads from PreferenceCache when it holds the key, else from getStoredString;
                    // an empty or invalid string fails parsing, is printed, and onMyInfoLoaded is
                    // not called.
                    String string = PreferenceCache.contains(mainPage, "myinfo") ? PreferenceCache.getString(mainPage, "myinfo", "") : PreferenceCache.getStoredString(mainPage, "myinfo");
                    try {
                        mainPage.onMyInfoLoaded(new JSONObject(string));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MixerBoxUtils.lastOpenCount = i + 1;
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.reloading), 1);
                    MixerBoxUtils.fetchMyInfo(context, foreground);
                }
                break;
        }
    }
}
