package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.json.JSONObject;

/**
 * List row of a large native ad ("nativeAd" items of style "large", built by
 * MixerBoxUtils): the row is a frame that holds the ad view InterstitialAdManager.getLargeNativeAd
 * gives, drawn in the app's MAX layout. While no ad is loaded (or it failed) the row is empty and
 * gone, so the list shows without it; the manager starts the next load itself.
 */
public final class LargeNativeAdItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public LargeNativeAdItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.NATIVE_AD_LARGE.ordinal();
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int position) {
        FrameLayout container;
        if (view instanceof FrameLayout && view.getTag() == LargeNativeAdItem.class) {
            container = (FrameLayout) view;
        } else {
            container = new FrameLayout(layoutInflater.getContext());
            container.setTag(LargeNativeAdItem.class);
        }
        MaxNativeAdView adView = null;
        if (context instanceof Activity) {
            adView = InterstitialAdManager.getInstance((Activity) context).getLargeNativeAd();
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
