package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;

/**
 * Rows of the song reorder page (PlaylistSortFragment): the song's name beside a drag handle. The
 * list is used directly, so a drop that moves an item shows after notifyDataSetChanged.
 */
public final class SongSortAdapter extends BaseAdapter {
    public final ArrayList<SongItem> items;
    public final LayoutInflater inflater;

    public SongSortAdapter(Context ctx, ArrayList<SongItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_reorder, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        title.setText(items.get(position).name);
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
