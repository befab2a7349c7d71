/*
 * Wraps one recommendation JSON object as a list item and draws it into a row view that can be
 * recycled. The constructor picks the title and thumbnail URL from the JSON once. getView inflates
 * or reuses a row, loads the thumbnail through ImageLoader and applies the theme text color. When
 * the type string is non-empty, it also attaches an ActionClickListener and shows the playlist
 * hint and logo only for playlists.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public final class RecommendItem2 implements ListItem {
    public final Context context;
    public final JSONObject json;
    public String thumbnailUrl = "";
    public String title;

    /**
     * Holds the row's child views in the row's tag, so a recycled view skips the findViewById
     * lookups.
     */
    public static final class ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;
        public ImageView hintView;
        public ImageView logoView;
    }

    public RecommendItem2(JSONObject jObj, Context context_) {
        this.title = "";
        this.thumbnailUrl = "";
        String toString = jObj.toString();
        this.json = jObj;
        this.context = context_;
        // optString returns an empty string for a missing key, so the title falls back from "name"
        // to "tt" to empty; for example {"tt":"Mix"} gives "Mix".
        if (!jObj.optString("name").equals("")) {
            this.title = jObj.optString("name");
        } else if (!jObj.optString("tt").equals("")) {
            this.title = jObj.optString("tt");
        } else {
            this.title = "";
        }
        this.thumbnailUrl = "";
        if (!jObj.optString("thumbnailHQ").equals("")) {
            this.thumbnailUrl = jObj.optString("thumbnailHQ");
        } else if (!jObj.optString("").equals("")) {
            String url = this.thumbnailUrl;
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append(jObj.optString(""));
            sb.append("");
            this.thumbnailUrl = sb.toString();
        }
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.RECOMMEND_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final View getView(LayoutInflater inflater, View existingView, int parentWidth) {
        View view;
        ViewHolder holder;
        // A null existingView means there is nothing to recycle, so listitem_recommend is inflated
        // and a new holder is stored as its tag. Otherwise the tag must already hold a ViewHolder
        // from an earlier call.
        if (existingView == null) {
            view = inflater.inflate(R.layout.listitem_recommend, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.recommend_tv);
            holder.thumbnailView = (ImageView) view.findViewById(R.id.recommend_iv);
            ImageView backgroundView = (ImageView) view.findViewById(R.id.recommend_bg);
            holder.hintView = (ImageView) view.findViewById(R.id.playlist_hint);
            holder.logoView = (ImageView) view.findViewById(R.id.playlist_logo);
            view.setTag(holder);
        } else {
            view = existingView;
            holder = (ViewHolder) existingView.getTag();
        }
        String url = this.thumbnailUrl;
        ImageView thumbnailView = holder.thumbnailView;
        Context ctx = this.context;
        // Loads the thumbnail into the holder's ImageView, passing a transparent color from
        // resources and the IMAGE_TYPE_RECOMMEND ordinal.
        ImageLoader.loadUrlRounded(ctx, url, thumbnailView, 16, ctx.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_RECOMMEND.ordinal());
        holder.titleView.setText(this.title);
        holder.titleView.setTextColor(ThemeManager.getTextColor(ctx));
        JSONObject item = this.json;
        String type = item.optString("", "");
        if (!type.equals("")) {
            try {
                // item is this.json itself, so this put changes the object that getJson returns.
                // put can throw JSONException, which the catch below prints.
                item.put("type", type);
                view.setOnClickListener(new ActionClickListener(ctx, item, null, null));
                // Only the exact string "playlist" shows the hint and logo. Any other non-empty
                // type hides them, which also resets rows reused from a playlist.
                if (type.equals("playlist")) {
                    holder.hintView.setVisibility(View.VISIBLE);
                    holder.logoView.setVisibility(View.VISIBLE);
                } else {
                    holder.hintView.setVisibility(View.GONE);
                    holder.logoView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.bg_gradient_mask));
        return view;
    }
}
