/*
 * Handles the player's options menu by position, matched against MenuId ordinals; each of the
 * three handled entries first logs a PlayerButtonClicked event naming its button. The quality
 * entry builds a bottom list of the service's qualityOptions, shown by label with the current one
 * marked, and hands picks to QualitySelectListener. The CC entry flips captions, and the share
 * entry shrinks the player, closes the dialog and asks the client to share the song. Other
 * positions do nothing.
 */
package lanmevia.mb32.player;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogFactory;
import unnamed.PreferenceCache;

public final class QualityMenuListener implements DialogFactory.ItemSelectListener {

    public final WindowMusicService service;

    public QualityMenuListener(WindowMusicService _service) {
        service = _service;
    }

    @Override
    public void onItemSelected(int pos) {
        if (pos == WindowMusicService.MenuId.MENU_ID_QUALITY.ordinal()) {
            JSONObject btnName = new JSONObject();
            try {
                btnName.put("btnName", "HD");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(service.getApplicationContext(), "PlayerButtonClicked", btnName);

            if (null != service.qualityOptions) {
                ArrayList<HashMap<String, Object>> listItems = new ArrayList<>();
                for (int i = 0; i < service.qualityOptions.length; ++i) {
                    String quality = service.qualityOptions[i];
                    // qualityKeys and qualityLabels are parallel: a key found at index 1 is shown
                    // as qualityLabels[1], and an option that is not a key is shown unchanged.
                    if (WindowMusicService.qualityKeys.contains(quality)) {
                        quality = WindowMusicService.qualityLabels[
                                WindowMusicService.qualityKeys.indexOf(quality)];
                    }

                    // The raw option, not its label, is compared with currentQuality; items are
                    // added in option order, so list entry i stands for qualityOptions[i], the
                    // index QualitySelectListener reads back.
                    if (null != service.currentQuality &&
                            service.qualityOptions[i].equals(service.currentQuality)) {
                        MixerBoxUtils.addMenuItem(listItems, quality, R.drawable.quality_menu_selected, i);
                    } else {
                        MixerBoxUtils.addMenuItem(listItems, quality, 0, i);
                    }
                }

                DialogFactory.createBottomListDialog(service,
                        listItems, new QualitySelectListener(service),
                        true).show();

                // The flag is saved only after the dialog is shown, and not when the options are
                // missing.
                PreferenceCache.putBoolean(service, "hasshowhdhinttext", true);
            } else {
                // Without loaded options no dialog opens and a retry toast is shown.
                MixerBoxUtils.showToastMessage(service, service.getResources()
                        .getString(R.string.try_again_later), Toast.LENGTH_SHORT);
            }
        } else if (pos == WindowMusicService.MenuId.MENU_ID_CC.ordinal()) {
            JSONObject btnName = new JSONObject();
            try {
                btnName.put("btnName", "CC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(service.getApplicationContext(), "PlayerButtonClicked", btnName);

            service.setCcEnabled(!service.ccEnabled, true);
        } else if (pos == WindowMusicService.MenuId.MENU_ID_SHARE.ordinal()) {
            JSONObject btnName = new JSONObject();
            try {
                btnName.put("btnName", "Share");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(service.getApplicationContext(), "PlayerButtonClicked", btnName);

            // The player is shrunk and the dialog closed before the client is asked to share.
            service.shrinkPlayer();
            service.dismissDialog();
            service.sendMessageToClient(AppUtils.PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal(), null);
        }
    }
}
