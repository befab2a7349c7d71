/*
 * A list entry for a radio-station row, built on SongItem and exposed to the adapter as a
 * ListItem. getItemType and getViewType both report the ordinal of
 * ItemAdapter.ItemType.RADIO_STATION_ITEM. The playable flag is kept in the public selected field.
 * getView inflates listitem_radiostation only for a fresh row and caches its child views in a
 * ViewHolder stored as the row's tag.
 */
package lanmevia.mb32.classes.myitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

import unnamed.ItemAdapter;
import unnamed.ListItem;

public class RadioStationVectorItem extends SongItem implements ListItem {

    /**
     * Backs isPlayable and setPlayable, which read and write it directly.
     */
    public boolean selected;

    /**
     * Holds child views looked up once at inflation, so a recycled row skips the findViewById
     * calls.
     */
    public static final class ViewHolder {
        public View divider;
        public ViewGroup container;
        public ImageView thumbnail;
        public View mask;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder viewHolder;
        // A recycled convertView already carries the ViewHolder that was set as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_radiostation, null);

            viewHolder = new ViewHolder();
            viewHolder.divider = convertView.findViewById(R.id.divider);

            viewHolder.container = (ViewGroup) convertView.findViewById(R.id.music_item_container);
            TextView titleText = (TextView) convertView.findViewById(R.id.song_listitem_tv_name);

            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.music_item_thumbnail);

            viewHolder.mask = convertView.findViewById(R.id.music_item_mask);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageView thumbnailImage = viewHolder.thumbnail;
        throw null;
    }

    @Override
    public final int getItemType() {
        // The value is the enum's declaration position, so reordering ItemType changes it.
        return ItemAdapter.ItemType.RADIO_STATION_ITEM.ordinal();
    }

    @Override
    public int getViewType() {
        return getItemType();
    }

    @Override
    public final boolean isPlayable() {
        return selected;
    }

    @Override
    public final void setPlayable(boolean playable) {
        selected = playable;
    }

    public final JSONObject getJsonData() {
        return null;
    }
}
