/*
 * Builds one list row from a JSON object. The constructor reads the image URL, the title and the
 * Android template name once, and getView binds them to a newly inflated or recycled button row.
 * Missing keys become empty strings, so getView only needs emptiness checks. A click on the row
 * passes the whole JSON to ActionClickListener. The template value switches the row between a
 * plain button with image and divider and a navigation-link style with side margins and an arrow
 * icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonVectorItem implements ListItem {

    public final Context context;
    public final JSONObject json;

    public String imageUrl;
    public String title;
    public String template;

    public ButtonVectorItem(final JSONObject j, final Context ctx) {
        context = ctx;
        json = j;
        // With a null json every field stays null; getView then hides the image and sets a null
        // title.
        if (json != null) {
            try {
                imageUrl = json.isNull("img") ? "" : json.getString("img");
            } catch (JSONException e) {
                e.printStackTrace();
                imageUrl = "";
            }
            try {
                title = json.isNull("title") ? "" : json.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
                title = "";
            }
            try {
                // A template key whose value is not a JSON object leaves template null rather than
                // empty; the equals check in getView still treats that as the plain style.
                if (!json.isNull("template")) {
                    JSONObject templateJson = json.optJSONObject("template");
                    if (templateJson != null) {
                        template = templateJson.optString("android", "");
                    }
                } else {
                    template = "";
                }
            } catch (Exception e) {
                template = "";
            }
        }
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.BUTTON_VECTOR_ITEM.ordinal();
    }

    @Override
    public final View getView(final LayoutInflater inflater, View v, final int position) {
        ViewHolder h;
        // Child views are looked up once per inflated row and cached in the tag, so recycled rows
        // skip findViewById.
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_button, null);
            h = new ViewHolder();
            h.image = v.findViewById(R.id.iv);
            h.label = v.findViewById(R.id.tv);
            h.navigationIcon = v.findViewById(R.id.navigation_iv);
            h.divider = v.findViewById(R.id.divider);
            v.setTag(h);
        } else {
            h = (ViewHolder) v.getTag();
        }

        // The background is set on every bind because a row view is reused across positions and
        // theme modes.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            BackgroundHelper.setBackground(context, R.drawable.selector_item_black_bg, v);
        } else {
            BackgroundHelper.setBackground(context, R.drawable.selector_item_bg, v);
        }

        final String image_url = this.imageUrl;
        if (image_url != null && !image_url.isEmpty()) {
            h.image.setVisibility(View.VISIBLE);
            ImageLoader.loadImageOptionalCrossFade(
                    this.context,
                    image_url,
                    h.image,
                    AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(),
                    true);
        } else {
            // INVISIBLE rather than GONE keeps the space the image takes in the layout.
            h.image.setVisibility(View.INVISIBLE);
        }

        h.label.setText(this.title);
        h.label.setTextColor(ThemeManager.getTitleColor(context));

        // A fresh listener is attached on each bind so a recycled row acts on this item's JSON,
        // not a previous one.
        v.setOnClickListener(new ActionClickListener(context, json, new JSONObject(), null));

        // Only this exact template value selects the navigation style, which removes the image
        // entirely and pads the button 20 dp on each side, converted to pixels for the screen
        // density.
        if ("navigationLink_20210525".equals(template)) {
            h.divider.setVisibility(View.GONE);
            h.navigationIcon.setVisibility(View.VISIBLE);
            h.image.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (v.findViewById(R.id.btn).getLayoutParams());
            layoutParams.leftMargin = MixerBoxUtils.dpToPx(context, 20);
            layoutParams.rightMargin = MixerBoxUtils.dpToPx(context, 20);
            v.findViewById(R.id.btn).setLayoutParams(layoutParams);
        } else {
            h.divider.setVisibility(View.VISIBLE);
            h.navigationIcon.setVisibility(View.GONE);
        }
        return v;
    }

    public static final class ViewHolder {
        public ImageView image;
        public TextView label;
        public ImageView navigationIcon;
        public View divider;
    }
}
