/*
 * load creates the loader on its first call only and attaches one listener to it. That listener
 * stores each delivered ad view and forwards load, failure and click to the listener field. Every
 * call then builds a new template view from layoutId and requests an ad into it. The listener
 * field is read at the moment each callback fires, so it may be set or replaced after load.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.fennetia.sdk.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * The full-span native ad of the gift list, loaded through the app's ad mediation (AppLovin MAX) into
 * the given layout; the listener hears of loads (adView is then set), failures and clicks.
 */
public class FullSpanNativeAd {
    public interface Listener {
        void onLoaded();

        void onFailed();

        void onClicked();
    }

    public final Context context;
    public final String placementId;
    public final int layoutId;
    public Listener listener;
    public View adView;
    public int reloadPosition = -1;
    private MaxNativeAdLoader loader;

    public FullSpanNativeAd(Context context, String placementId, int layoutId) {
        this.context = context;
        this.placementId = placementId;
        this.layoutId = layoutId;
    }

    public void load() {
        // Reusing the loader across calls means the ad listener is attached only once.
        if (loader == null) {
            loader = new MaxNativeAdLoader(placementId, context);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    // adView is set before onLoaded, so the listener can read it from there.
                    adView = view;
                    if (listener != null) listener.onLoaded();
                }

                @Override
                public void onNativeAdLoadFailed(String unitId, MaxError error) {
                    // On failure adView keeps whatever an earlier load stored.
                    if (listener != null) listener.onFailed();
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    if (listener != null) listener.onClicked();
                }
            });
        }
        // A new template view is made on each load, so a later ad is not rendered into a view an
        // earlier ad already uses.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setCallToActionButtonId(R.id.fennetia_fullspannative_call_to_action_tv).build();
        loader.loadAd(new MaxNativeAdView(binder, context));
    }
}
