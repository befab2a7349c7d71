// Stand-in for MoPub's Audience Network native adapter com.mopub.nativeads.FacebookNative (shipped
// with MoPub's mediation adapters). The app subclasses its video-enabled native ad, which the code
// names by its shrunk name `a` (field `e` the Facebook ad, method `e()` the load). Loads go
// through the Audience Network stand-in and so end in onError -> onNativeAdFailed(no fill).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.HashMap;
import java.util.Map;

public class FacebookNative extends CustomEventNative {
    @Override
    protected void loadNativeAd(Context context, CustomEventNativeListener listener,
                                Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // This stub always fails with NATIVE_ADAPTER_CONFIGURATION_ERROR and never builds an
        // Audience Network ad, whereas MoPub's adapter reads the placement from serverExtras and
        // loads the ad; only code that constructs the nested ad and calls its load method directly
        // reaches Audience Network.
        listener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
    }

    /** FacebookNative.FacebookVideoEnabledNativeAd. */
    public static class a extends BaseNativeAd implements NativeAdListener {
        protected final NativeAdBase e;
        protected final CustomEventNativeListener listener;
        protected final String bid;
        private final Map<String, Object> extras = new HashMap<>();

        public a(Context context, com.facebook.ads.NativeAd nativeAd, CustomEventNativeListener listener, String adm) {
            this.e = nativeAd;
            this.listener = listener;
            this.bid = adm;
        }

        /** loadAd(). */
        public void e() {
            NativeAdBase.NativeAdLoadConfigBuilder builder = e.buildLoadAdConfig().withAdListener(this);
            if (bid != null && !bid.isEmpty()) {
                builder.withBid(bid);
            }
            e.loadAd(builder.build());
        }

        public com.facebook.ads.NativeAd getFacebookNativeAd() {
            return (com.facebook.ads.NativeAd) e;
        }

        public final void addExtra(String key, Object value) {
            if (key != null) {
                extras.put(key, value);
            }
        }

        public final Object getExtra(String key) {
            return key == null ? null : extras.get(key);
        }

        public final Map<String, Object> getExtras() {
            return new HashMap<>(extras);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (e.equals(ad) && e.isAdLoaded()) {
                listener.onNativeAdLoaded(this);
            } else {
                listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (adError != null && adError.getErrorCode() == AdError.NO_FILL.getErrorCode()) {
                listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
            } else {
                listener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            notifyAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            notifyAdImpressed();
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void prepare(View view) {
        }

        @Override
        public void clear(View view) {
            e.unregisterView();
        }

        @Override
        public void destroy() {
            e.destroy();
        }
    }
}
