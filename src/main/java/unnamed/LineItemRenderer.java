/*
 * Supplies a list row from the listitem_line layout, reusing any view it is given; it reports the
 * LINE_ITEM view type and carries an empty JSON payload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class LineItemRenderer implements ListItem {
    @Override
    public View getView(LayoutInflater inflater, View view, int controller) {
        // A recycled view is returned as is; only a null view triggers inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_line, null);
        }
        return view;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.LINE_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return new JSONObject();
    }

}
