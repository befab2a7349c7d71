package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.json.JSONObject;

/**
 * List row of a small (banner-style) native ad ("nativeAd" items of style "small", built by
 * MixerBoxUtils): the row is a frame that holds the ad view InterstitialAdManager.getBannerNativeAd
 * gives, drawn in the app's MAX layout. While no ad is loaded (or it failed) the row is empty and
 * gone, so the list shows without it; the manager starts the next load itself.
 */
public final class NativeAdItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    /** True when the ad sits inline between list rows (the discover page's artists). */
    public boolean inline;
    /** Set by the vector page for the ad row it adds after the first items. */
    public boolean showAd = false;

    public NativeAdItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    /** Starts loading the ad this row shows (the banner native ad), so that it is ready when the row is drawn. */
    public final void load() {
        if (context instanceof Activity) {
            InterstitialAdManager.getInstance((Activity) context).getBannerNativeAd();
        }
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.NATIVE_AD_SMALL.ordinal();
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int position) {
        FrameLayout container;
        if (view instanceof FrameLayout && view.getTag() == NativeAdItem.class) {
            container = (FrameLayout) view;
        } else {
            container = new FrameLayout(layoutInflater.getContext());
            container.setTag(NativeAdItem.class);
        }
        MaxNativeAdView adView = null;
        if (context instanceof Activity) {
            adView = InterstitialAdManager.getInstance((Activity) context).getBannerNativeAd();
        }
        if (adView == null) {
            if (container.getChildCount() == 0) {
                container.setVisibility(View.GONE);
            }
            return container;
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        return container;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
