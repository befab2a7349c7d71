// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (banner): an empty view; loadAd
// reports no fill, or (with AppLovinSdk.standInFill) an empty banner, through the listener on the
// main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAd.fills()) {
                listener.onAdLoaded(new StandInAd(MaxAdFormat.BANNER, adUnitId));
            } else {
                listener.onAdLoadFailed(adUnitId, StandInAd.noFill());
            }
        });
    }

    /**
     * This stub only flips the flag and never reloads on its own, unlike MAX, whose banners
     * refresh themselves while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshing() {
        return autoRefresh;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void destroy() {
        listener = null;
    }
}
