/*
 * Supplies the list row that invites the user to create a playlist, for an adapter that calls
 * getViewType and getView through the ListItem contract. The constructor reads an optional isLocal
 * flag from the row's JSON, and the flags together choose the label. getView builds and fully
 * configures a row only when it has no view to reuse; a reused row only gets its title color
 * refreshed. Clicks go to a PlaylistClickListener created with code 5 when JSON is present.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistItemView implements ListItem {
    /**
     * Set from the JSON isLocal key. It selects the offline-playlist label unless showAddNew takes
     * priority.
     */
    public boolean isLocal;
    public boolean showAddNew;
    public final Context context;
    public JSONObject json;
    public ViewCallback callback;
    /**
     * When true, the title is black and reused rows keep their color. Otherwise the theme subtitle
     * color is applied on every bind.
     */
    public boolean compact;

    public static final class ViewHolder {
        public TextView title;
        public ImageView icon;
        public View divider;
    }

    /**
     * The JSON object is dereferenced at once, so it must not be null here. A missing or null
     * isLocal keeps false, and a JSONException from a value that can't be read as a boolean is
     * swallowed, which also leaves false.
     */
    public PlaylistItemView(Context context, JSONObject jSONObject, boolean z) {
        this.json = null;
        this.isLocal = false;
        this.callback = null;
        this.showAddNew = false;
        this.compact = false;
        this.context = context;
        this.json = jSONObject;
        try {
            if (!this.json.isNull("isLocal")) {
                this.isLocal = this.json.getBoolean("isLocal");
            }
        } catch (JSONException exception) {
        }
        this.showAddNew = z;
    }

    public PlaylistItemView(Context context, JSONObject jSONObject, boolean z, boolean compact) {
        this(context, jSONObject, z);
        this.compact = compact;
    }

    @Override // unnamed.ListItem
    public final int getViewType() {
        // Every instance reports the same type, so the adapter only hands back rows of this kind
        // for reuse.
        return ItemAdapter.ItemType.CREATE_PLAYLIST_ITEM.ordinal();
    }

    @Override // unnamed.ListItem
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        View inflate;
        String string;
        ViewHolder viewHolder;
        if (view == null) {
            inflate = layoutInflater.inflate(R.layout.listitem_playlists, null);
            // The shared playlist layout has play, subtext and extra controls that this row hides.
            inflate.findViewById(R.id.btn_play).setVisibility(View.GONE);
            inflate.findViewById(R.id.tv_playlist_subtext).setVisibility(View.GONE);
            inflate.findViewById(R.id.btn_playlist_extra).setVisibility(View.GONE);
            viewHolder = new ViewHolder();
            viewHolder.divider = inflate.findViewById(R.id.divider);
            viewHolder.icon = (ImageView) inflate.findViewById(R.id.iv_playlist);
            viewHolder.title = (TextView) inflate.findViewById(R.id.tv_playlist_maintext);
            if (compact) {
                TextColorHelper.setTextColor(this.context, R.color.black, viewHolder.title);
            } else {
                viewHolder.title.setTextColor(ThemeManager.getSubtitleColor(this.context));
            }
            inflate.setTag(viewHolder);
            if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                BackgroundHelper.setBackground(this.context, R.drawable.selector_item_black_bg, inflate);
            } else {
                BackgroundHelper.setBackground(this.context, R.drawable.selector_item_bg, inflate);
            }
            ImageLoader.loadResourceRounded(this.context, R.drawable.cover_create_playlist, viewHolder.icon, 4, this.context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            int dimension = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
            // The cast requires the divider to sit in a LinearLayout. Its side margins are then
            // set to the horizontal divider dimension.
            ViewGroup.MarginLayoutParams linearLayout = (LinearLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            linearLayout.setMargins(dimension, 0, dimension, 0);
            viewHolder.divider.setLayoutParams(linearLayout);
            // The label priority is showAddNew first, then isLocal, then the generic create text.
            if (this.showAddNew) {
                string = this.context.getResources().getString(R.string.add_new_playlist);
            } else if (this.isLocal) {
                string = this.context.getResources().getString(R.string.create_offline_playlist);
            } else {
                string = this.context.getResources().getString(R.string.create);
            }
            viewHolder.title.setText(string);
            if (this.json != null) {
                inflate.setOnClickListener(new PlaylistClickListener(this, 5));
            }
            Context context = this.context;
            ImageView imageView = viewHolder.icon;
            MixerBoxUtils.resizeThumbnail(context, imageView, (View) imageView.getParent(), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);
            return inflate;
        }
        // A reused row keeps the label, icon and click listener set when it was first inflated.
        // Only the title color is re-read, so theme changes show up.
        if (!compact) {
            ((TextView) view.findViewById(R.id.tv_playlist_maintext)).setTextColor(ThemeManager.getSubtitleColor(this.context));
        }
        return view;
    }

    @Override // unnamed.ListItem
    public final JSONObject getJson() {
        return this.json;
    }
}
