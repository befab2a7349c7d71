package lanmevia.mb32.player;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.ClickPlayerErrorRunnable;
import unnamed.DialogFactory;
import unnamed.OverlayPermissionHelper;
import unnamed.PlayerErrorConfirmAction;
import unnamed.PointsClubMissions;
import unnamed.PreferenceCache;

public final class JavascriptCommandTask implements Runnable {
    public final WindowMusicService service;
    public final String command;
    public final String value;

    public JavascriptCommandTask(final WindowMusicService service, final String command, final String s) {
        this.service = service;
        this.command = command;
        this.value = s;
    }

    @Override
    public void run() {
        if (this.command.equals("showTime")) {
            final WindowMusicService service = this.service;
            if (this.value != null && !this.value.equals("undefined")) {
                service.currentPosition = (int)Math.round(Double.valueOf(this.value).doubleValue());
                if (((MyApplication) service.getApplicationContext()).isFirstDay && service.playerState == 1) {
                    final boolean isFirstDay = ((MyApplication) service.getApplicationContext()).isFirstDay;
                }
                if (service.seekUpdatesEnabled) {
                    service.seekBar.setProgress(service.currentPosition);
                    service.subSeekBar.setProgress(service.currentPosition);
                    final int currentSecond = service.currentPosition;
                    final int[] listenCounts = service.seekOffsets;
                    try {
                        if (service.errorCount != currentSecond) {
                            ++service.playCount;
                            service.errorCount = currentSecond;
                            ++listenCounts[0];
                            ++listenCounts[1];
                            service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_LISTENING_DURATION.ordinal(), listenCounts[0]);
                            if (listenCounts[1] >= 60) {
                                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_HEARTBEAT.ordinal(), listenCounts[0]);
                                listenCounts[1] = 0;
                            }
                            final int intValue = Integer.valueOf(service.currentSong.duration);
                            final int percent = (intValue > 85) ? ((int)(intValue * 0.94)) : (intValue - 5);
                            if (service.playCount >= percent && !service.songEnded) {
                                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal(), "videoPlayed");
                                service.songEnded = true;
                            }
                            if (service.playCount >= percent && !service.songErrored) {
                                service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_CHECK_PC_MISSION.ordinal(), PointsClubMissions.MissionType.LISTEN_MUSIC);
                                service.songErrored = true;
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    service.startTime.setText(MixerBoxUtils.formatDuration(String.valueOf(service.currentPosition)));
                    service.subStartTime.setText(MixerBoxUtils.formatDuration(String.valueOf(service.currentPosition)));
                    if (service.fastBrowse) {
                        final int currentSecond2 = service.currentPosition;
                        if (currentSecond2 < service.fastBrowseStart - 5) {
                            service.evaluateJavascript("javascript:seekTo(" + service.fastBrowseStart + ")");
                            return;
                        }
                        if (currentSecond2 >= service.fastBrowseStart - 5 && currentSecond2 < service.fastBrowseStart + 5) {
                            if (service.fastBrowseLoading) {
                                service.fastBrowseLoading = false;
                                service.startVolumeFade(true);
                            }
                            return;
                        }
                        if (currentSecond2 == service.fastBrowseEnd - 5) {
                            service.startVolumeFade(false);
                            return;
                        }
                        if (currentSecond2 >= service.fastBrowseEnd) {
                            service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), false);
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (this.command.equals("notifyWatchDogIsWork")) {
            final WindowMusicService.WatchdogHandler watchdogHandler = this.service.watchdogHandler;
            if (watchdogHandler != null) {
                watchdogHandler.responded = true;
                return;
            }
            return;
        }
        if (this.command.equals("playNext")) {
            this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), false);
            return;
        }
        if (this.command.equals("postFBAction")) {
            final WindowMusicService service = this.service;
            PreferenceCache.putInt(PreferenceCache.getInt(0, service, "playsongcount") + 1, service, "playsongcount");
            this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal(), null);
            return;
        }
        if (this.command.equals("onReady")) {
            this.service.playerReady = true;
            this.service.onPlayerPageReady();
            MixerBoxUtils.trackEvent(this.service, "OnPlayerReady", null);
            return;
        }
        if (this.command.equals("onReadyV2")) {
            this.service.playerReady = true;
            if (this.service.playerType == AppUtils.PlayerType.PLAYER_TYPE_UNDEFINED.ordinal()) {
                this.service.setTouchInterceptEnabled(true);
                final WindowMusicService service = this.service;
                PreferenceCache.putInt(service.playerType = AppUtils.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal(), service, "playertype");
                this.service.loadCurrentSong(MixerBoxMusicPlayerService.PlayTrigger.USER_TRIGGER_PLAY_SPEC, false);
            }
            else {
                this.service.onPlayerPageReady();
            }
            MixerBoxUtils.trackEvent(this.service, "OnPlayerReady", null);
            return;
        }
        if (this.command.equals("onPageLoaded")) {
            this.service.pageLoaded = true;
            this.service.onPlayerPageReady();
            MixerBoxUtils.trackEvent(this.service, "OnPageLoaded", null);
            return;
        }
        if (this.command.equals("sendError")) {
            this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal(), this.value);
            return;
        }
        if (this.command.equals("sendErrorCode")) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorCode", String.valueOf(this.value));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(this.service, "PlayerErrorCode", jsonObject);
            return;
        }
        if (this.command.equals("onStateChanged")) {
            final int state = Integer.parseInt(this.value);
            final WindowMusicService service = this.service;
            int unstartedCount = 0;
            int bufferingCount = 0;
            // Keep a history of the last 15 player states, one char per state
            String string = PreferenceCache.getString(service, "keyplayerstates", "") + (char)(state & 0xFF);
            int len = string.length();
            if (len > 15) {
                string = string.substring(len - 15, len);
                len = 15;
            }
            PreferenceCache.putString(service, "keyplayerstates", string);
            for (int i = 0; i < len; ++i) {
                if (string.charAt(i) == '\u0003') {
                    ++bufferingCount;
                }
                if (string.charAt(i) == '\u00ff') {
                    ++unstartedCount;
                }
            }
            boolean playerHealthy;
            if (bufferingCount + unstartedCount != 15 || bufferingCount < 5 || unstartedCount < 5) {
                playerHealthy = true;
            }
            else {
                playerHealthy = false;
            }
            if (!playerHealthy) {
                final Calendar instance = Calendar.getInstance();
                final long timeInMillis = instance.getTimeInMillis();
                // Show the player error page at most once a day
                if (PreferenceCache.getLong(0L, "lastupdateplayererroriaa", service) + 86400000L < timeInMillis) {
                    PreferenceCache.putLong(timeInMillis, "lastupdateplayererroriaa", service);
                    final String playerErrorUrl = AdConfig.getInstance().getPlayerErrorUrl();
                    if (!playerErrorUrl.isEmpty()) {
                        final Dialog dialog = DialogFactory.createWebViewDialog(service, null, playerErrorUrl, null, service.getResources().getString(R.string.dialog_yes), service.getResources().getString(R.string.dialog_no), true, true, true, new PlayerErrorConfirmAction(service), new ClickPlayerErrorRunnable(service));
                        dialog.getWindow().setType(OverlayPermissionHelper.getOverlayType());
                        if (!MyApplication.debugMode) {
                            final WindowManager.LayoutParams attributes;
                            (attributes = dialog.getWindow().getAttributes()).token = MyApplication.binder;
                            dialog.getWindow().setAttributes(attributes);
                        }
                        dialog.show();
                    }
                }
            }
            if (AdConfig.getInstance().getEnablePlayerStateMessage()) {
                try {
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("from", 1);
                    jsonObject2.put("state", state);
                    MixerBoxUtils.trackEvent(this.service, "PlayerStateChanged", jsonObject2);
                }
                catch (Exception e) {}
            }
            this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal(), new int[] { this.service.playbackState, state });
            this.service.playbackState = state;
            switch (state) {
                default: {
                    return;
                }
                case -1: {
                    if (PreferenceCache.getBoolean(this.service, "shouldreloadplayer", false)) {
                        PreferenceCache.putBoolean(this.service, "shouldreloadplayer", false);
                        this.service.reloadRequested = true;
                        this.service.reloadPlayer(AppUtils.ReloadReason.PUSH_RELOAD_PLAYER);
                    }
                    return;
                }
                case 2: {
                    if (ScreenReceiver.wasScreenOn) {
                        this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_RESUME_VOLUME.ordinal(), null);
                    }
                    return;
                }
                case 1: {
                    this.service.loadingView.setVisibility(8);
                    if (!this.service.isPlayerAttached() && PreferenceCache.getInt(2, this.service, "enablebackgroundplayv2") != 2) {
                        this.service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
                    }
                    if (this.service.playerType == AppUtils.PlayerType.PLAYER_TYPE_SHOULD_CLICK_ONCE.ordinal() && !this.service.clickOnceDone) {
                        this.service.clickOnceDone = true;
                        this.service.setTouchInterceptEnabled(false);
                    }
                    if (this.service.tapHint.getVisibility() == 0) {
                        this.service.setTouchInterceptEnabled(false);
                        final WindowMusicService service2 = this.service;
                        PreferenceCache.putInt(service2.playerType = AppUtils.PlayerType.PLAYER_TYPE_NORMAL.ordinal(), service2, "playertype");
                        if (this.service.powerSaveButton != null) {
                            this.service.powerSaveButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (this.service.pauseWhenReady) {
                        this.service.pauseWhenReady = false;
                        this.service.evaluateJavascript("javascript:pauseVideo()");
                        return;
                    }
                    return;
                }
            }
        }
        else {
            if (this.command.equals("onShouldPlayChange")) {
                final int shouldPlay = Integer.parseInt(this.value);
                this.service.updatePlayIcon(shouldPlay != 1);
                return;
            }
            if (this.command.equals("sendAvailableQualityLevels")) {
                this.service.qualityOptions = this.value.split(",");
                return;
            }
            if (this.command.equals("updateClient")) {
                final WindowMusicService service = this.service;
                if (this.value.equals("play")) {
                    service.sendMusicBroadcast(service.currentPosition, 1, true);
                    service.updatePlayIcon(false);
                    return;
                }
                if (this.value.equals("pause")) {
                    service.sendMusicBroadcast(service.currentPosition, 1, false);
                    service.updatePlayIcon(true);
                    return;
                }
                return;
            }
            else {
                if (this.command.equals("reloadPage")) {
                    this.service.reloadPlayer(AppUtils.ReloadReason.JAVASCRIPT);
                    return;
                }
                if (this.command.equals("sendTrace")) {
                    if (AdConfig.getInstance().getSendPlayerHTMLTrace()) {
                        MixerBoxUtils.trackEvent(this.service, this.value, null);
                    }
                }
                else {
                    if (this.command.equals("sendTraceWithParams")) {
                        try {
                            MixerBoxUtils.trackEvent(this.service, "PlayerTrace", new JSONObject(this.value));
                            return;
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (!this.command.equals("sendPlayingInfoToCast")) {
                        if (this.command.equals("setWebviewToCue")) {
                            this.service.evaluateJavascript("javascript:cueVideoById('" + this.service.currentSong.youtubeId + "'," + this.service.currentPosition + ")");
                        }
                    }
                }
            }
        }
    }
}
