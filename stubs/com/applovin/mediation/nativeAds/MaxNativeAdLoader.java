// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader. loadAd(view)
// reports through the listener on the main thread: no fill, or (with AppLovinSdk.standInFill) the
// given view, left empty, with an empty ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandInAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final MaxNativeAdView view) {
        StandInAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAd.fills()) {
                listener.onNativeAdLoaded(view, new StandInAd(MaxAdFormat.NATIVE, adUnitId));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, StandInAd.noFill());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
