/*
 * Renders one brand row in a list from a JSON object. getView reuses or inflates a row, tags it
 * with a BrandItemHolder that caches its image and divider views, and then fills it. A "brand" of
 * "youtube" picks an image that depends on the theme, and a non-empty "brandUrl" makes the image
 * open that URL through the hosting MainPage. getViewType and getJson give the adapter the row's
 * type and its source data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrandListItem implements ListItem {
    public final Context context;
    public final JSONObject brandJson;

    public BrandListItem(JSONObject jsonObject, Context context) {
        this.context = context;
        this.brandJson = jsonObject;
    }

    @Override
    public final int getViewType() {
        // The ordinal lets the adapter keep brand rows apart from other item types when it
        // recycles views.
        return ItemAdapter.ItemType.BRAND_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        BrandItemHolder brandItemHolder;
        View itemView;
        // A recycled view is reused only if its tag is a BrandItemHolder. Rows built for other
        // item types get a fresh inflation instead.
        if (view == null || !(view.getTag() instanceof BrandItemHolder)) {
            itemView = layoutInflater.inflate(R.layout.listitem_brand, null);
            brandItemHolder = new BrandItemHolder();
            brandItemHolder.divider = itemView.findViewById(R.id.divider);
            brandItemHolder.brandImage = (ImageView) itemView.findViewById(R.id.iv_brand);
            itemView.setOnClickListener((View.OnClickListener) null);
            itemView.setTag(brandItemHolder);
        } else {
            brandItemHolder = (BrandItemHolder) view.getTag();
            itemView = view;
            // Clearing the image and listener stops a reused row from showing or opening the
            // previous brand when this item has no image or no URL.
            brandItemHolder.brandImage.setImageDrawable(null);
            brandItemHolder.brandImage.setOnClickListener((View.OnClickListener) null);
        }
        if (this.brandJson != null) {
            try {
                if (!this.brandJson.isNull("brand")) {
                    if (this.brandJson.getString("brand").equals("youtube")) {
                        // Only the Light and Dark modes set an image. Any other theme value leaves
                        // the image empty.
                        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Light.ordinal()) {
                            ImageLoader.loadResourceImage(this.context, 2131231146, brandItemHolder.brandImage, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                        } else if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                            ImageLoader.loadResourceImage(this.context, 2131231147, brandItemHolder.brandImage, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                        }
                    }
                    // The URL is read only when "brand" is present, so a URL without a brand
                    // leaves the row unclickable.
                    if (!this.brandJson.isNull("brandUrl")) {
                        String string = this.brandJson.getString("brandUrl");
                        if (string != null && !string.isEmpty()) {
                            final String finalUrl = string;
                            brandItemHolder.brandImage.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public final void onClick(View view) {
                                    ((MainPage) BrandListItem.this.context).loadWebUrl(finalUrl);
                                }
                            });
                        }
                    }
                }
            } catch (JSONException e) {
                // malformed brand data is ignored
            }
        }
        // 4 is View.INVISIBLE, so the divider keeps its space but is not drawn.
        brandItemHolder.divider.setVisibility(4);
        return itemView;
    }

    @Override
    public final JSONObject getJson() {
        return this.brandJson;
    }

    public static final class BrandItemHolder {
        public ImageView brandImage;
        public View divider;
    }
}
