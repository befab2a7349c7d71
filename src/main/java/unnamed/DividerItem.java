/*
 * Builds one section-header row for a list adapter, either from a title alone or from a server
 * JSON object whose title, more, button, brand, brandUrl, titleIconUrl and template fields are
 * copied into public fields. getView reuses a tagged holder when the recycled view carries one,
 * then sets each child's visibility, text, size and click target from those fields. Clicks on the
 * button or the more link hand a JSON link object to ActionClickListener. getJson returns the
 * object the item was built from.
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

/**
 * List item that displays a section header: an optional title icon, the title, a "more" link,
 * a button, a brand logo and a divider line.
 */
public final class DividerItem implements ListItem {

    /**
     * Read by getView to show or hide the divider line; false by default, and hideDivider sets it
     * back to false.
     */
    public boolean showDivider = false;
    /** Set on the show page's feed divider when its button is the wide "view all" one (not the compact "more"). */
    public boolean showViewAllButton = false;
    /**
     * When true, getView leaves the title text color alone instead of applying the theme's title
     * color.
     */
    public boolean titleColorLocked = false;

    /**
     * getView checks this object's text, action and ref keys in that order to pick the label and
     * the click target.
     */
    public JSONObject more = null;
    public JSONObject button = null;
    /**
     * The brand logo appears only for "youtube", and only when the more link ends up hidden.
     */
    public String brand = "";
    public String brandUrl = "";
    /**
     * An empty value hides the title icon in getView.
     */
    public String titleIconUrl = "";
    /**
     * The title constructor builds this with only a title key; the JSON constructor keeps the
     * object it was passed.
     */
    public JSONObject json = new JSONObject();

    public Context context;

    public String title;

    /**
     * Set by the JSON constructor from template.android. It selects a 25sp title and a 60dp
     * container height instead of 20sp and 47dp.
     */
    public boolean isHeadlineTemplate = false;

    /**
     * The more, button, brand and brandUrl fields are reset to their defaults. A JSONException
     * from put is only printed.
     */
    public DividerItem(Context context, String title) {
        this.context = context;
        this.title = title;

        more = null;
        button = null;
        brand = "";
        brandUrl = "";

        try {
            json.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to hide the divider
     */
    public void hideDivider() {
        this.showDivider = false;
    }

    /**
     * convertView is reused only when its tag is a DividerItemHolder, so a recycled row of another
     * kind is never bound here. Otherwise a new row is inflated and its child lookups are cached
     * in a fresh holder stored as the tag.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView, int listCount) {

        View rowView;
        DividerItemHolder holder;

        // reuse views
        if (convertView != null && convertView.getTag() instanceof DividerItemHolder) {
            rowView = convertView;
            holder = (DividerItemHolder) convertView.getTag();
        } else {
            // configure view holder
            rowView = inflater.inflate(R.layout.listitem_header_divider, null);
            holder = new DividerItemHolder();
            holder.divider = rowView.findViewById(R.id.divider);
            holder.icon = rowView.findViewById(R.id.header_iv_icon);
            holder.titleView = rowView.findViewById(R.id.header_tv_title);
            holder.moreView = rowView.findViewById(R.id.header_tv_more);
            holder.brandView = rowView.findViewById(R.id.iv_brand);
            holder.contentContainer = rowView.findViewById(R.id.divider_content);
            holder.buttonView = rowView.findViewById(app.draritra.R.id.button);

            rowView.setTag(holder);
        }

        // If the image load throws, the icon is hidden rather than left as an empty slot.
        if (!titleIconUrl.equals("")) {
            try {
                holder.icon.setVisibility(View.VISIBLE);
                ImageLoader.loadImageOptionalCrossFade(
                        context, titleIconUrl,
                        holder.icon,
                        AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(),
                        true);
            } catch (Exception e) {
                holder.icon.setVisibility(View.GONE);
            }

        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A null or empty title hides the title view, and in that case the text size and container
        // height are not touched.
        if (title == null || title.length() <= 0) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);

            if (isHeadlineTemplate) {
                holder.titleView.setTextSize(25f);

                LinearLayout.LayoutParams contentContainerParams = (LinearLayout.LayoutParams)holder.contentContainer.getLayoutParams();
                contentContainerParams.height = MixerBoxUtils.dpToPx(context, 60);
                holder.contentContainer.setLayoutParams(contentContainerParams);
            } else {
                holder.titleView.setTextSize(20f);

                LinearLayout.LayoutParams contentContainerParams = (LinearLayout.LayoutParams)holder.contentContainer.getLayoutParams();
                contentContainerParams.height = MixerBoxUtils.dpToPx(context, 47);
                holder.contentContainer.setLayoutParams(contentContainerParams);
            }
        }

        // A button object shows the button even without text. It gets a label only when text is
        // present, and a click action only when both text and link are present.
        if (button != null) {
            holder.buttonView.setVisibility(View.VISIBLE);
            if (!button.isNull("text")) {
                holder.buttonView.setText(button.optString("text"));
                if (!button.isNull("link")) {
                    JSONObject link = button.optJSONObject("link");
                    // The link is captured from this bind, and a new ActionClickListener is
                    // created on each click.
                    holder.buttonView.setOnClickListener(view -> {
                        ActionClickListener clickListener = new ActionClickListener(
                                context, link, new JSONObject(),
                                null);
                        clickListener.onClick(view);
                    });
                }
            }
        } else {
            holder.buttonView.setVisibility(View.GONE);
        }

        // The first key present decides the result. With text, the given label and the nested link
        // are used, and the view is hidden again if link is missing. With action or ref, the
        // localized "more" label is used and the whole more object is the link; e.g. an object
        // with only ref shows the more label followed by " >" and opens more itself.
        if (more != null) {
            if (!more.isNull("text")) {
                MixerBoxUtils.setSpacedUpperText(holder.moreView,
                        more.optString("text") + " >", 0.4f);
                holder.moreView.setVisibility(View.VISIBLE);
                if (!more.isNull("link")) {
                    JSONObject link = more.optJSONObject("link");

                    holder.moreView.setOnClickListener(new ActionClickListener(
                            context, link, new JSONObject(), null));
                } else {
                    holder.moreView.setVisibility(View.GONE);
                }
            } else if (!more.isNull("action")) {
                MixerBoxUtils.setSpacedUpperText(holder.moreView,
                        context.getResources().getString(R.string.more) + " >", 0.4f);
                holder.moreView.setVisibility(View.VISIBLE);
                holder.moreView.setOnClickListener(
                        new ActionClickListener(context, more, new JSONObject(), null));
            } else if (!more.isNull("ref")) {
                MixerBoxUtils.setSpacedUpperText(holder.moreView,
                        context.getResources().getString(R.string.more) + " >", 0.4f);
                holder.moreView.setVisibility(View.VISIBLE);
                holder.moreView.setOnClickListener(
                        new ActionClickListener(context, more, new JSONObject(), null));
            } else {
                holder.moreView.setVisibility(View.GONE);
            }
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        // This depends on the more view's final visibility, so it must stay after the more block.
        // A light theme loads the dark logo and a dark theme the light one. For any other mode no
        // image is loaded, yet the view is still shown.
        if (brand.equals("youtube") && holder.moreView.getVisibility() == View.GONE) {
            if (ThemeManager.themeMode == ThemeManager.ThemeMode.Light.ordinal()) {
                ImageLoader.loadResourceImage(context, R.drawable.youtube_music_content_logo_dark, holder.brandView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } else if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                ImageLoader.loadResourceImage(context, R.drawable.youtube_music_content_logo_light, holder.brandView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }
            holder.brandView.setVisibility(View.VISIBLE);
            if (brandUrl != null && !brandUrl.isEmpty()) {
                // A click handler is attached only when brandUrl is non-empty; it receives this
                // item and case 9.
                holder.brandView.setOnClickListener(new ClickHandler3(this, 9));
            }
        } else {
            holder.brandView.setVisibility(View.GONE);
        }

        if (showDivider) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // The divider color follows the theme on every bind, whether or not the divider is
        // visible.
        if (ThemeManager.isDarkTheme()) {
            DensityUtilsKt.setBackgroundColorRes(context, R.color.white3, holder.divider);
        } else {
            DensityUtilsKt.setBackgroundColorRes(context, R.color.darker_white, holder.divider);
        }

        if (!titleColorLocked)
            holder.titleView.setTextColor(ThemeManager.getTitleColor(context));

        return rowView;
    }

    /**
     * All divider items report the DIVIDER_ITEM ordinal, so the adapter recycles them only among
     * themselves.
     */
    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.DIVIDER_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * A null or missing title, more or button gives null, and brand and brandUrl default to empty.
     * If a value has the wrong type, for example a more that is not an object, the JSONException
     * is swallowed and the later fields keep their defaults. The context is still assigned
     * afterwards.
     */
    public DividerItem(JSONObject obj, Context context) {
        this.json = obj;
        try {
            title = obj.isNull("title") ? null : obj.getString("title");
            more = obj.isNull("more") ? null : obj.getJSONObject("more");
            button = obj.isNull("button") ? null : obj.getJSONObject("button");
            brand = obj.isNull("brand") ? "" : obj.getString("brand");
            brandUrl = obj.isNull("brandUrl") ? "" : obj.getString("brandUrl");
            titleIconUrl = obj.optString("titleIconUrl");
            if (!obj.isNull("template")) {
                JSONObject template = obj.optJSONObject("template");

                // Only one exact android template name turns on the headline layout; any other
                // name leaves it false.
                if (template != null && template.has("android")) {
                    String name = template.optString("android");
                    isHeadlineTemplate = name.equals("headlineDivider_20210623");
                }
            }
        } catch (JSONException e) {
        }
        this.context = context;
    }

    /**
     * Holds the views of a {@link DividerItem} row.
     */
    public static final class DividerItemHolder {
        /**
         * Divider line of the header.
         */
        public View divider;

        /**
         * Icon shown next to the title.
         */
        public ImageView icon;

        /**
         * Title text.
         */
        public TextView titleView;

        /**
         * "More" link.
         */
        public TextView moreView;

        /**
         * Brand logo.
         */
        public ImageView brandView;

        /**
         * Header button.
         */
        public TextView buttonView;

        /**
         * Container of the title row.
         */
        public ViewGroup contentContainer;
    }
}
