package unnamed;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm button of the player error dialog: logs "ClickPlayerErrorDialogButton" with type "yes"
 * against the given service (ClickPlayerErrorRunnable logs the "no" button).
 */
public final class PlayerErrorConfirmAction implements Runnable {
    public final WindowMusicService service;

    public PlayerErrorConfirmAction(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "yes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(service, "ClickPlayerErrorDialogButton", jsonObject);
    }
}
