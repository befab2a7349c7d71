/*
 * Builds a sponsor card list row from a JSON object. The constructor reads the title, scheme,
 * image URL, aspect ratio and a nested podcast's title and id into final fields. getView binds
 * these to a recycled or newly inflated row. It sizes the image from the ratio and loads it with
 * rounded corners, and shows or hides the title and the podcast subtitle depending on whether each
 * is empty. It sets a click listener on the row and, when a podcast id exists, on the subtitle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SponsorCardHolder implements ListItem {
    public final String title;
    public final String podcastId;
    public final String podcastTitle;
    public final String scheme;
    public final String imageUrl;
    /**
     * Width-to-height ratio of the image; 0.0 when missing, which leaves the image's layout size
     * untouched.
     */
    public final double ratio;
    public final Context context;
    public final JSONObject json;

    public SponsorCardHolder(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        title = json.optString("title");
        scheme = json.optString("scheme");
        imageUrl = json.optString("imageUrl");
        String _podcastTitle;
        String _podcastId;
        try {
            // A missing podcast object is replaced by an empty one, so both podcast fields come
            // out as empty strings rather than null, since optString returns "" for absent keys.
            JSONObject podcast = json.optJSONObject("podcast");
            if (podcast == null) {
                podcast = new JSONObject();
            }
            _podcastTitle = podcast.optString("title");
            _podcastId = podcast.optString("id");
            podcast.optString("membershipUrl");
        } catch (Exception e) {
            _podcastTitle = "";
            _podcastId = "";
        }
        podcastTitle = _podcastTitle;
        podcastId = _podcastId;
        ratio = json.optDouble("ratio", 0.0d);
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View convertView, int position) {
        ViewHolder viewHolder;
        final Context context = this.context;
        View view;
        // Reuses convertView only when its tag holds this holder type; otherwise inflates a fresh
        // row and caches its child views in the tag.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.listitem_sponsor_card, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) view.findViewById(R.id.iv);
            viewHolder.titleView =  view.findViewById(R.id.tv_title);
            viewHolder.subtitleView =  view.findViewById(R.id.tv_subtitle);
            view.setTag(viewHolder);
        }

        if (ratio != 0.0d) {
            // The image spans the screen width minus 14dp on each side; e.g. if 14dp is 42px on a
            // 1080px-wide screen, width is 996 and a ratio of 2.0 gives a height of 498.
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels - (MixerBoxUtils.dpToPx(context, 14) * 2);
            // The cast requires the image's parent to be a ConstraintLayout.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.image.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = (int) (((double) widthPixels) / ratio);
            viewHolder.image.setLayoutParams(layoutParams);
        }

        try {
            ImageLoader.loadUrlRounded(context, imageUrl, viewHolder.image, 10, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_SPONSOR_CARD.ordinal());
        } catch (Exception e) {
            ImageLoader.loadResourceRounded(context, R.drawable.bg_dark_gray, viewHolder.image, 10, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_SPONSOR_CARD.ordinal());

        }

        viewHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));
        viewHolder.titleView.setTypeface(null, Typeface.BOLD);
        // Visibility is set in both branches because a recycled row may carry the previous item's
        // state.
        if (!title.isEmpty()) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setCustomText(title, 1.3f);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }

        if (!podcastTitle.isEmpty()) {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(podcastTitle);
        } else {
            viewHolder.subtitleView.setVisibility(View.GONE);
        }

        // The subtitle listener is cleared when there is no visible subtitle or no podcast id, so
        // a reused row never keeps a stale handler.
        if (viewHolder.subtitleView.getVisibility() == View.VISIBLE && !podcastId.isEmpty()) {
            viewHolder.subtitleView.setOnClickListener(new ClickDispatcher3(SponsorCardHolder.this, 10));
        } else {
            viewHolder.subtitleView.setOnClickListener(null);
        }

        view.setOnClickListener(new PlaylistClickListener(SponsorCardHolder.this, 11));

        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SPONSOR_CARD_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    public static final class ViewHolder {
        public ImageView image;
        public CustomLineSpaceTextView titleView;
        public TextView subtitleView;
    }
}
