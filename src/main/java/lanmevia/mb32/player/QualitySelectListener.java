/*
 * Applies the quality picked in the bottom list: with a network connection and an index inside
 * qualityOptions, it stores that option as currentQuality and, when a player binder exists, runs
 * setQualityByLevel with it in the player's web page. An index out of range gives a retry toast,
 * and no connection gives a long no-network toast.
 */
package lanmevia.mb32.player;

import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.DialogFactory;
import unnamed.MixerBoxApi;

public final class QualitySelectListener implements DialogFactory.ItemSelectListener {
    public final WindowMusicService service;

    public QualitySelectListener(WindowMusicService _service) {
        service = _service;
    }

    @Override
    public void onItemSelected(int pos) {
        if (MixerBoxApi.hasNetworkConnection(service)) {
            if (pos < service.qualityOptions.length) {
                service.currentQuality = service.qualityOptions[pos];
                String userFriendlyQuality = service.currentQuality;
                if (WindowMusicService.qualityKeys.contains(service.currentQuality)) {
                    userFriendlyQuality = WindowMusicService.qualityLabels[
                            WindowMusicService.qualityKeys.indexOf(service.currentQuality)];
                }

                // Apply quality change
                if (null != service.playerBinder) {
                    // The raw option is sent as a quoted argument, so an option x gives
                    // javascript:setQualityByLevel("x"); currentQuality is already stored even
                    // when no binder exists.
                    String jsInj = "javascript:setQualityByLevel(" +
                            "\"" + service.currentQuality + "\")";
                    service.evaluateJavascript(jsInj);
                }
            } else {
                MixerBoxUtils.showToastMessage(service, service.getResources()
                        .getString(R.string.try_again_later), Toast.LENGTH_SHORT);
            }
        } else {
            MixerBoxUtils.showToastMessage(service, service.getResources()
                    .getString(R.string.error_no_network), Toast.LENGTH_LONG);
        }
    }
}
