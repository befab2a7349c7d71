/*
 * Supplies pages for a ViewPager image carousel from a JSON array, showing each item as a rounded
 * banner image. Tapping an image either follows a deep link or hands the item to a shared click
 * handler. With more than one image, two extra positions are reported, and instantiateItem maps
 * every position back onto a real image index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageSliderAdapter extends PagerAdapter {
    public final Context context;
    public final JSONArray pages;

    public ImageSliderAdapter(Context context, JSONArray pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // For example, 3 images report 5 pages, while 1 or 0 images report their own count.
        if (pages.length() > 1) {
            return pages.length() + 2;
        }
        return pages.length();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_image_slider_page, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv);
        int imageIndex;
        // The last position shows the last image, positions 1..n show images shifted down by one,
        // and position 0 shows the first image. With 3 images: 0→0, 1→0, 2→1, 3→2, 4→2.
        if (getCount() > 1) {
            if (position == getCount() - 1) {
                imageIndex = getCount() - 3;
            } else if (position > 0) {
                imageIndex = position - 1;
            } else {
                imageIndex = 0;
            }
        } else {
            imageIndex = 0;
        }
        // Any JSON or loading failure leaves the page without an image or click listener, but the
        // page is still added.
        try {
            JSONObject item = pages.getJSONObject(imageIndex);
            String imageUrl = item.optString("url", "");
            String imageType = item.optString("type", "");
            ImageLoader.loadUrlRounded(context, imageUrl, imageView, 10, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_BANNER.ordinal());


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only "url" items inside a MainPage follow contentUrl as a deep link, leaving
                    // the current tab unchanged, and an empty contentUrl does nothing; every other
                    // item goes to the generic item click handler.
                    if (imageType.equals("url") && context instanceof MainPage) {
                        DeepLinkHandler deepLinkHandler = new DeepLinkHandler((MainPage) context);
                        String contentUrl = item.optString("contentUrl", "");
                        if (!contentUrl.isEmpty()) {
                            deepLinkHandler.shouldSetTab = false;
                            deepLinkHandler.handleDeepLink(contentUrl);
                            JSONObject eventDataJsonObject = new JSONObject();
                            try {
                                eventDataJsonObject.put("contentUrl", contentUrl);
                                if (item.has("redirectFrom")) {
                                    eventDataJsonObject.put("redirectFrom", item.optString("redirectFrom", ""));
                                }
                            } catch (Exception ignored) {
                            }
                            // The click is logged only after a deep link was handled.
                            MixerBoxUtils.logEvent(context, "clickImageSlider", eventDataJsonObject);
                        }
                    } else {
                        MixerBoxApi2.handleClick(context, item, null, null, v);

                    }
                }
            });
        } catch (Exception ignored) {
        }

        ((ViewPager) container).addView(layout, 0);
        // The returned layout is the page key, matched by identity in isViewFromObject and removed
        // again in destroyItem.
        return layout;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
