/*
 * Turns one comment record from JSON into a list row. The constructor copies the JSON fields once,
 * mapping JSON null to empty strings, and keeps the raw object for getJson. On each call, getView
 * reuses or inflates a row and caches its child views in a holder stored as the view tag. It then
 * binds the thumbnail, texts, theme colors, timestamp and click listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class CommentItem implements ListItem {
    /**
     * The hosting page supplies resources, theme colors and the context for image loading and the
     * click listeners.
     */
    public final MainPage activity;

    public final String id;
    public final String name;
    public final String text;
    public final String thumbnailUrl;
    public final long timestamp;
    public final JSONObject json;
    public final boolean deletable;
    public final String commentId;

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.MAILBOX_MESSAGE_ITEM.ordinal();
    }


    @Override
    public final JSONObject getJson() {
        return this.json;
    }


    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;

        final android.widget.TextView authorName;
        final android.widget.TextView content;
        final android.widget.TextView time;

        // A recycled row already carries its holder in the tag, so the id lookups happen only when
        // a row is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_comment, null);
            CommentViewHolder holder = new CommentViewHolder();
            holder.thumbnail = view.findViewById(R.id.iv_message_thumbnail);
            holder.content = view.findViewById(R.id.tv_message_content);
            holder.time = view.findViewById(R.id.tv_message_timestamp);
            holder.author = view.findViewById(R.id.tv_message_name);
            holder.moreButton = view.findViewById(R.id.iv_more);
            view.setTag(holder);
        }
        final CommentViewHolder holder = (CommentViewHolder) view.getTag();

        // An empty URL shows the bundled placeholder drawable instead of fetching a remote image;
        // the constructor also gives a null or missing url field an empty URL.
        if (thumbnailUrl.isEmpty()) {
            lanmevia.mb32.utils.ImageLoader.loadResourceRounded(activity, R.drawable.mixer_thumbnail, holder.thumbnail, 100, activity.getResources().getColor(R.color.transparent), 0, lanmevia.mb32.utils.AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
        } else {
            lanmevia.mb32.utils.ImageLoader.loadUrlRounded(activity, thumbnailUrl, holder.thumbnail, 100, activity.getResources().getColor(R.color.transparent), 0, lanmevia.mb32.utils.AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
        }
        authorName = holder.author;
        authorName.setText(name);
        content = holder.content;
        content.setText(text);
        // Colors are reapplied on every bind so that a recycled row picks up the current theme.
        authorName.setTextColor(ThemeManager.getTitleColor(activity));
        content.setTextColor(ThemeManager.getSubtitleColor(activity));
        time = holder.time;
        time.setTextColor(ThemeManager.getSubtitleColor(activity));
        // A timestamp of 0 hides the time view, and optLong also yields 0 when the field is
        // missing or not numeric. Otherwise the seconds are scaled to milliseconds in long
        // arithmetic, for example 90 becomes 90000.
        if (timestamp == 0) {
            time.setVisibility(View.GONE);
        } else {
            // The timestamp is given in seconds
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp * 1000)));
            // Visibility must be restored here because a recycled row may have been hidden by an
            // earlier item that had no timestamp.
            time.setVisibility(View.VISIBLE);
        }
        // The thumbnail and the author name get separate listener instances built from the same
        // arguments, so a tap on either behaves the same.
        holder.thumbnail.setOnClickListener(new ZoomClickListener(2, this, activity));
        authorName.setOnClickListener(new ZoomClickListener(2, this, activity));

        holder.moreButton.setOnClickListener(new ClickDispatcher2(this, 10));
        return view;
    }

    public CommentItem(MainPage activity, JSONObject data) {
        this.activity = activity;
        this.json = data;

        // The isNull guards are needed because optString turns a JSON null into the text "null";
        // with them, both null and missing keys become empty strings.
        this.id = data.isNull("id") ? "" : data.optString("id");
        this.name = data.isNull("name") ? "" : data.optString("name");
        this.text = data.isNull("text") ? "" : data.optString("text");
        this.thumbnailUrl = data.isNull("url") ? "" : data.optString("url");
        this.timestamp = data.optLong("timestamp");
        data.optString("userId");
        // deletable defaults to false and commentId to an empty string when the key is absent.
        this.deletable = data.optBoolean("deletable", false);
        this.commentId = data.optString("commentId", "");
    }

    /**
     * Caches a row's child views so that getView can rebind a recycled row without repeated
     * findViewById calls.
     */
    public static final class CommentViewHolder {
        public ImageView thumbnail;
        public TextView author;
        public TextView time;
        public TextView content;
        public ImageView moreButton;
    }
}
