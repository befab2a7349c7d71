package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * An empty row: the place of an ad for ad-free users and the list's last row. Written for the
 * build (the first commit names it but does not hold it).
 */
public final class EmptyListItem implements ListItem {
    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.EMPTY_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        return convertView != null ? convertView : inflater.inflate(R.layout.listitem_empty, null);
    }
}
