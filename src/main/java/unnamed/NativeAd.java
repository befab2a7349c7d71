package unnamed;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.R;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * The native ad on the gift page, drawn in the layout its setting chose, loaded through the app's ad
 * mediation (AppLovin MAX). The listener hears of a loaded ad (adView is then set) and of clicks; a
 * failed load leaves the page without an ad.
 */
public class NativeAd {
    public interface Listener {
        void onLoaded();

        void onClicked();
    }

    public final Activity activity;
    public final String adUnitId;
    public final int layoutId;
    public Listener listener;
    public boolean shown;
    public View adView;
    private MaxNativeAdLoader loader;

    public NativeAd(Activity activity, String adUnitId, int layoutId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.layoutId = layoutId == 0 ? R.layout.fennetia_gift_native : layoutId;
    }

    public void load() {
        if (loader == null) {
            loader = new MaxNativeAdLoader(adUnitId, activity);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    adView = view;
                    if (listener != null) listener.onLoaded();
                }

                @Override
                public void onNativeAdLoadFailed(String unitId, MaxError error) {
                    SdkUtils.logException(new Exception("native ad " + unitId + " not loaded"));
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    if (listener != null) listener.onClicked();
                }
            });
        }
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                .setCallToActionButtonId(R.id.native_call_to_action_tv).build();
        loader.loadAd(new MaxNativeAdView(binder, activity));
    }

    public void reload() {
        shown = false;
        load();
    }
}
