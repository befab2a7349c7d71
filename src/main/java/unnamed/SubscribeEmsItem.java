/*
 * List row with no data: it inflates the subscribe layout only when no convertView is given,
 * reports the SUBSCRIBE_EMS_ITEM ordinal as its view type, and returns null from getJson.
 */
package unnamed;

import unnamed.ItemAdapter.ItemType;

import android.view.LayoutInflater;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class SubscribeEmsItem implements ListItem {
    @Override
    public final JSONObject getJson() {
        return null;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_subscribe_ems, null);
        }
        return convertView;
    }

    @Override
    public final int getViewType() {
        return ItemType.SUBSCRIBE_EMS_ITEM.ordinal();
    }
}
