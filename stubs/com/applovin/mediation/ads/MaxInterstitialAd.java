// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd. loadAd reports through
// the listener on the main thread: no fill, or (with AppLovinSdk.standInFill) an empty ad that is
// then ready; showAd "opens" (onAdDisplayed) and then "closes" (onAdHidden) on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.StandInAd;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private boolean showing;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (StandInAd.fills()) {
                ready = true;
                listener.onAdLoaded(new StandInAd(MaxAdFormat.INTERSTITIAL, adUnitId));
            } else {
                ready = false;
                listener.onAdLoadFailed(adUnitId, StandInAd.noFill());
            }
        });
    }

    public boolean isReady() {
        return ready && !showing;
    }

    public void showAd() {
        if (!isReady()) {
            return;
        }
        ready = false;
        showing = true;
        final StandInAd ad = new StandInAd(MaxAdFormat.INTERSTITIAL, adUnitId);
        StandInAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        StandInAd.post(() -> {
            showing = false;
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
