/*
 * Reports a tap on the player error dialog's button as a "ClickPlayerErrorDialogButton" analytics
 * event whose JSON body has type set to "no", with the music service passed to trackEvent.
 */
package unnamed;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickPlayerErrorRunnable implements Runnable {
    public final WindowMusicService service;

    public ClickPlayerErrorRunnable(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "no");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(service, "ClickPlayerErrorDialogButton", jsonObject);
    }
}
