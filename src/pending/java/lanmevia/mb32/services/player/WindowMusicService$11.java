/*
 * Runnable that carries an action name and a string argument from the player page and dispatches
 * them in run. It compares the name against a chain of fixed strings and calls the matching
 * service method or sets a service field. An action that matches none of the strings does nothing.
 * Only the shown actions read the argument.
 */
package lanmevia.mb32.services.player;

import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$11 implements Runnable {
    final WindowMusicService service;
    final String action;
    final String arg;

    WindowMusicService$11(final WindowMusicService service, final String action, final String arg) {
        this.service = service;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if(action.equals("showTime")) {
            service.showTime(arg);

        } else if(action.equals("notifyWatchDogIsWork")) {
            // The watchdog handler may not exist yet, so the flag is set only when it does.
            if(service.watchdogHandler != null)
                service.watchdogHandler.working = true;

        } else if(action.equals("playNext")) {
            service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), false);

        } else if(action.equals("postFBAction")) {
            // The action is posted first, and the listening message is sent only after it.
            service.postFbAction();
            service.sendPlayerMessage(MixerBoxConstants.PlayerMessageId.MSG_PLAYER_SEND_LISTENING.ordinal(), null);

        } else if(action.equals("onReady")) {
            service.onReady();

        } else if(action.equals("onReadyV2")) {
            service.onReadyV2();

        } else if(action.equals("onPageLoaded")) {
            service.onPageLoaded();

        } else if(action.equals("sendError")) {
            service.sendError(arg);

        } else if(action.equals("sendErrorCode")) {
            WindowMusicService.sendErrorCode(arg);

        } else if(action.equals("log")) {
            // log messages are ignored

        } else if(action.equals("onStateChanged")) {
            // Integer.parseInt throws NumberFormatException on a non-numeric argument, and this
            // branch does not catch it.
            service.changeState(Integer.parseInt(arg));

        } else if(action.equals("onShouldPlayChange")) {
            service.onShouldPlayChange(Integer.parseInt(arg));

        } else if(action.equals("sendAvailableQualityLevels")) {
            // The argument is a comma list. For example "hd720,medium" becomes {"hd720",
            // "medium"}, which the quality menu later indexes by position.
            service.qualityOptions = arg.split(",");

        } else if(action.equals("updateClient")) {
            service.updateClient(arg);

        } else if(action.equals("reloadPage")) {
            service.reloadPlayer();

        } else if(action.equals("sendTrace")) {
            MixerBoxUtils.h(service, arg);

        } else if(action.equals("sendTraceWithParams")) {
            // If the argument is malformed JSON, the exception is swallowed and nothing is passed
            // on.
            try {
                final JSONObject obj = new JSONObject(arg);
                MixerBoxUtils.a(service, "PlayerTrace", obj);
            } catch(final JSONException e) { }

        } else if(action.equals("sendPlayingInfoToCast")) {
            // With no cast manager, nothing is sent.
            if(service.chromecastManager != null) {
                // The branches send loadVideoById when playing and cueVideoById when paused, both
                // at the current position.
                if(!service.isPaused)
                    service.chromecastManager.sendJs("javascript:loadVideoById('" + service.currentSong.videoId + "'," + service.currentPosition + ")");
                else
                    service.chromecastManager.sendJs("javascript:cueVideoById('" + service.currentSong.videoId + "'," + service.currentPosition + ")");
            }

        } else if(action.equals("setWebviewToCue")) {
            // The page's own player is cued to the current song at the current position, without
            // starting it.
            service.evaluateJs("javascript:cueVideoById('" + service.currentSong.videoId + "'," + service.currentPosition + ")");
        }
    }
}
