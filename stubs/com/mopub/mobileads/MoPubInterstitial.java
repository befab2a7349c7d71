// Stand-in for MoPub's com.mopub.mobileads.MoPubInterstitial: load answers
// onInterstitialFailed(NETWORK_NO_FILL) on the main thread; it is never ready, so show() shows
// nothing and returns false.
package com.mopub.mobileads;

import android.app.Activity;

/**
 * Unlike MoPub's interstitial, load and forceRefresh never fetch: each only posts
 * onInterstitialFailed with NETWORK_NO_FILL to the listener, so isReady and show always return
 * false and nothing is shown.
 */
public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void load() {
        StandInLoad.post(() -> {
            if (listener != null) {
                listener.onInterstitialFailed(this, MoPubErrorCode.NETWORK_NO_FILL);
            }
        });
    }

    public void forceRefresh() {
        load();
    }

    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
