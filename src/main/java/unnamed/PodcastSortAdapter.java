package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Rows of the podcast folder reorder page (PlaylistSortFragment): each row is the item's own view. The list
 * is used directly, so a drop that moves an item shows after notifyDataSetChanged.
 */
public final class PodcastSortAdapter extends BaseAdapter {
    public final ArrayList<PodcastListItem> items;
    public final LayoutInflater inflater;

    public PodcastSortAdapter(Context ctx, ArrayList<PodcastListItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getView(inflater, convertView, position);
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
