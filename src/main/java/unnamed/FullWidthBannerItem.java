/*
 * Shows one list row holding a banner image that spans the screen, built from a JSON object. The
 * constructor reads the image URL, aspect ratio and scheme once. getView reuses or inflates the
 * row, sizes the image from the screen width and ratio, and loads the image, with a dark gray
 * drawable as fallback. It then attaches a click handler and, for one sign-up scheme, logs an
 * impression. getViewType and getJson give the adapter this row's type and its source JSON.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class FullWidthBannerItem implements ListItem {

    public final Context context;

    public final String imageUrl;

    public final JSONObject json;

    public final String scheme;

    public final double ratio;

    public static final class ViewHolder {

        public ImageView imageView;
    }

    public FullWidthBannerItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        this.imageUrl = json.optString("imageUrl");
        // A missing ratio becomes 0.0, which getView reads as "keep the layout's own image size".
        this.ratio = json.optDouble("ratio", 0.0d);
        this.scheme = json.optString("scheme");
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int index) {
        ViewHolder holder;
        // A recycled view is reused only if its tag is a ViewHolder, so rows of other types are
        // never bound as banners.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = layoutInflater.inflate(R.layout.listitem_fullwidth_banner, (ViewGroup) null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        double ratio = this.ratio;
        Context context = this.context;
        // Height is width divided by ratio: for 1080 px and a ratio of 2.0 the image becomes
        // 1080×540. A ratio of zero is skipped, so there is no division by zero.
        if (ratio != 0.0d) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            // This cast needs the ImageView's parent in listitem_fullwidth_banner to be a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = (int) (widthPixels / ratio);
            holder.imageView.setLayoutParams(layoutParams);
        }
        try {
            ImageLoader.loadImageOptionalCrossFade(context, this.imageUrl, holder.imageView, AppUtils.ImageType.IMAGE_TYPE_FULLWIDTH_BANNER.ordinal(), true);
        } catch (Exception ignored) {
            ImageLoader.loadResourceImage(context, R.drawable.bg_dark_gray, holder.imageView, AppUtils.ImageType.IMAGE_TYPE_FULLWIDTH_BANNER.ordinal());
        }
        view.setOnClickListener(new ClickHandler3(this, 14));
        // optString returns an empty string, never null, for a missing key, so this equals call
        // cannot throw.
        if (this.scheme.equals("mixerbox://page/ems/signup")) {
            // Posted to the view's queue, so the impression is sent each time getView binds this
            // item, including when a row is rebound on scroll.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("action", "impression");
                        // Tracking errors are swallowed so a failed event cannot break list
                        // rendering.
                        MixerBoxUtils.trackEvent(FullWidthBannerItem.this.context, "EMSEmbeddedImage", params);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.FULLWIDTH_BANNER_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
