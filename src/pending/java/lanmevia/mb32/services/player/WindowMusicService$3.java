/*
 * Menu listener for the quality and captions entries. For either entry it builds a JSON object
 * holding a button name, hands it with the event name "PlayerButtonClicked" to MixerBoxUtils.a,
 * and then opens the matching submenu. Any other menu id is ignored.
 */
package lanmevia.mb32.services.player;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PlaylistDialogs;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$3 implements PlaylistDialogs.OnMenuItemSelectedListener {
    final WindowMusicService service;

    WindowMusicService$3(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onMenuItemSelected(final int menuId) {
        // Menu ids are compared with enum ordinals, so the ids the menu sends must follow the
        // MenuId declaration order.
        if(menuId == WindowMusicService.MenuId.MENU_ID_QUALITY.ordinal()) {
            final JSONObject obj = new JSONObject();
            try {
                obj.put("btnName", "HD");
            } catch(final JSONException e) { }
            MixerBoxUtils.a(service.getApplicationContext(), "PlayerButtonClicked", obj);

            service.showQualityMenu();

        } else if(menuId == WindowMusicService.MenuId.MENU_ID_CC.ordinal()) {
            final JSONObject obj = new JSONObject();
            try {
                obj.put("btnName", "CC");
            } catch(final JSONException e) { }
            MixerBoxUtils.a(service.getApplicationContext(), "PlayerButtonClicked", obj);

            service.showCaptionsMenu();
        }
    }
}
