/*
 * List row for a web channel. The constructor reads the texts and thumbnail URL from a JSON object
 * and sizes the thumbnail from the screen width. getView binds these values to a new or recycled
 * row through ViewHolder. getViewType reports the adapter item type, and getJson returns the JSON
 * the item was built from.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class WebChannelItem implements ListItem {

    public final Context context;
    public final int itemWidth;
    public final int itemHeight;
    public final JSONObject data;
    /**
     * Each text defaults to empty and stays empty when data is null or its key is missing or JSON
     * null.
     */
    public String mainTitle = "";
    public String subTitle = "";
    public String thumbnailUrl = "";
    public String subscriptText = "";

    public WebChannelItem(JSONObject data, @NonNull Context context) {
        this.context = context;
        this.data = data;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Two columns across the screen minus 60 dp. For example, with a 1080 px screen and 60 dp
        // equal to 180 px, the width is (1080 - 180) / 2 = 450 and the height is 450 * 3 / 4 = 337
        // after integer division.
        itemWidth = (dm.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / 2;
        itemHeight = itemWidth * 3 / 4;

        if (data != null) {
            // isNull is checked first because optString would turn a JSON null into the text
            // "null".
            mainTitle = (data.isNull("mainTitle")) ? "" : data.optString("mainTitle");
            subTitle = (data.isNull("subTitle")) ? "" : data.optString("subTitle");
            // thumbnailHQ is used whenever it is present and not null; otherwise thumbnail is
            // used, and if neither exists the URL is empty.
            if (data.isNull("thumbnailHQ")) {
                thumbnailUrl = (data.isNull("thumbnail")) ? "" : data.optString("thumbnail");
            } else {
                thumbnailUrl = data.optString("thumbnailHQ");
            }
            subscriptText = (data.isNull("subscript")) ? "" : data.optString("subscript");
        }
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;

        // A null convertView inflates a fresh row; a recycled row reuses the holder kept in its
        // tag, so the child lookups run once per row view.
        if (convertView == null) {
            holder = ViewHolder.bind(inflater.inflate(R.layout.listitem_web_channel, null, false));
            convertView = holder.root;
        } else {
            holder = ViewHolder.bind(convertView);
        }

        // The size is set on every bind, so new and recycled rows alike get this item's computed
        // thumbnail size.
        ViewGroup.LayoutParams layoutParams = holder.thumbnail.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.thumbnail.setLayoutParams(layoutParams);

        holder.title.setText(mainTitle);
        holder.title.setTextColor(ThemeManager.getTitleColor(context));

        int roundedCornerRadius = 4;
        // Loads the URL into the thumbnail with corner radius 4, a transparent colour and the
        // carousel-thumbnail image type passed as an ordinal.
        ImageLoader.loadUrlRounded(context, thumbnailUrl, holder.thumbnail, roundedCornerRadius, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());

        // Subtitle and subscript each show only when non-empty; otherwise they are set to GONE, so
        // a recycled row does not keep text from a previous item.
        if (!TextUtils.isEmpty(subTitle)) {
            holder.subtitle.setVisibility(TextView.VISIBLE);
            holder.subtitle.setText(subTitle);
        } else {
            holder.subtitle.setVisibility(TextView.GONE);
        }
        if (!TextUtils.isEmpty(subscriptText)) {
            holder.subscript.setText(subscriptText);
            holder.subscript.setVisibility(TextView.VISIBLE);
        } else {
            holder.subscript.setVisibility(TextView.GONE);
        }

        return convertView;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.TV_WEB_CHANNEL_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return data;
    }

    /** The views of a web channel row (listitem_web_channel), kept in the row's tag. */
    public static final class ViewHolder {
        public final View root;
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView subtitle;
        public final TextView subscript;

        /**
         * Finds the four child views once; bind keeps the holder in the row's tag for reuse.
         */
        private ViewHolder(View root) {
            this.root = root;
            this.thumbnail = root.findViewById(R.id.thumbnail);
            this.title = root.findViewById(R.id.title);
            this.subtitle = root.findViewById(R.id.sub_title);
            this.subscript = root.findViewById(R.id.media_subscript);
        }

        /** The holder of a row view: the one in its tag, or a new one stored there. */
        public static ViewHolder bind(View root) {
            Object tag = root.getTag();
            if (tag instanceof ViewHolder) {
                return (ViewHolder) tag;
            }
            ViewHolder holder = new ViewHolder(root);
            root.setTag(holder);
            return holder;
        }
    }
}
