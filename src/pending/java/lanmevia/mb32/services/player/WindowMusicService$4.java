/*
 * Listener for the quality submenu that maps the chosen row to the service's qualityOptions list.
 * It checks for a network first, then checks the index against the list. For example, with options
 * {"hd720", "medium"} and index 1, it stores "medium" and its label. It then calls
 * setQualityByLevel("medium") in the page, but only when a player binder exists.
 */
package lanmevia.mb32.services.player;

import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.NetworkChecker;
import unnamed.PlaylistDialogs;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$4 implements PlaylistDialogs.OnMenuItemSelectedListener {
    final WindowMusicService service;

    WindowMusicService$4(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onMenuItemSelected(final int index) {
        if(NetworkChecker.isConnected(service)) {
            // An index past the end of the list shows a short "try again later" toast instead.
            if(index < service.qualityOptions.length) {
                service.selectedQuality = service.qualityOptions[index];
                service.currentQualityLabel = WindowMusicService.toQualityLabel(service.selectedQuality);
                if(service.playerBinder != null)
                    service.evaluateJs("javascript:setQualityByLevel(\"" + service.selectedQuality + "\")");
            } else
                MixerBoxUtils.a(service, service.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
        } else
            MixerBoxUtils.a(service, service.getResources().getString(R.string.error_no_network), Toast.LENGTH_LONG);
    }
}
