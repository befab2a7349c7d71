/*
 * List adapter for a reorder screen. Each playlist is shown as a row with a title, a rounded cover
 * thumbnail and a drag handle, and every row reads directly from the list passed in. getView
 * inflates a row only when no recycled one is given and keeps its views in a Holder tag. It then
 * binds the title, the theme's title colour and the cover for that position. The cover is loaded
 * from the playlist's URL, or from a fixed drawable resource when the URL is missing. getCount,
 * getItem and getItemId all read the same list, so the caller's changes show once the adapter is
 * notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistReorderAdapter extends BaseAdapter {
    public final Context ctx;
    /**
     * Kept by reference, not copied, so positions index straight into the caller's list.
     */
    public final ArrayList<PlaylistItem> items;
    /**
     * Obtained once from the context's system service and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    public PlaylistReorderAdapter (MainPage ctx, ArrayList<PlaylistItem> items) {
        this.ctx = ctx;
        this.items = items;
        this.inflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Context ctx = this.ctx;
        View convertView = view;
        Holder holder;
        // A new row is inflated once and its views are cached in the tag. A recycled row reuses
        // that holder, so its tag must always be a Holder.
        if (convertView == null) {
            // Inflated with a null root, so the layout's own root layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.listitem_reorder, null);
            holder = new Holder();
            holder.title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.cover = (ImageView)convertView.findViewById(R.id.iv_cover);
            holder.handle = (ImageView)convertView.findViewById(R.id.iv_handle);
            convertView.setTag(holder);
            // The divider gets equal left and right margins from a dimension resource. This is set
            // only on new rows, since recycled rows keep their layout params.
            int horizontalMargin = (int)this.ctx.getResources().getDimension(R.dimen.divider_horizontal_margin);
            View divider = convertView.findViewById(R.id.divider);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)divider.getLayoutParams();
            params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            divider.setLayoutParams(params);
        } else {
            holder = (Holder)convertView.getTag();
        }
        holder.title.setText(this.items.get(position).name);
        // The colour is read from the theme on every bind, so recycled rows follow a theme change.
        int titleColor = ThemeManager.getTitleColor(ctx);
        holder.title.setTextColor(titleColor);
        String cover = this.items.get(position).cover;
        // A null or empty cover URL falls back to a fixed drawable resource. Both branches pass
        // the same rounding, transparent background and thumbnail image type.
        if (cover != null && cover.length() > 0) {
            ImageLoader.loadUrlRounded(ctx, cover, holder.cover,
                    4, ctx.getResources().getColor(R.color.transparent),
                    0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        } else {
            ImageLoader.loadResourceRounded(ctx, 2131232317, holder.cover,
                    4, ctx.getResources().getColor(R.color.transparent),
                    0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        }
        // The cover and its parent are sized on every bind, using the minimum thumbnail width for
        // both dimensions.
        MixerBoxUtils.applyImageSizeForDensity(this.ctx, holder.cover, (View)holder.cover.getParent(),
                (int)ctx.getResources().getDimension(R.dimen.thumbnail_minimum_width),
                (int)ctx.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
        return convertView;
    }
    @Override
    public int getCount() {
        return this.items.size();
    }
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after reordering the same playlist reports a
        // different id.
        return position;
    }

    /** The views of one row (title, cover, drag handle), kept in the row's tag. */
    public static final class Holder {
        public TextView title;
        public ImageView cover;
        public ImageView handle;
    }
}
