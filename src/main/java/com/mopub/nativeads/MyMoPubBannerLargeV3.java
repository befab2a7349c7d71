/*
 * Loads a MoPub banner through MoPubView and presents it as a MoPub native ad. loadNativeAd checks
 * the adUnitId server extra and starts a MoPubBannerHolder, which also serves as the banner's
 * listener. On load, the view is stored as an extra and the native listener hears of success. On
 * failure, the error is reported and the view is destroyed. Clicks are forwarded and then logged.
 */
package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Map;

import lanmevia.mb32.utils.MixerBoxUtils;

public class MyMoPubBannerLargeV3 extends CustomEventNative {
    public String adUnitId = "";
    @Override
    public void loadNativeAd(@NonNull Context context,
                              @NonNull CustomEventNativeListener customEventNativeListener,
                              @NonNull Map<String, Object> localExtras,
                              @NonNull Map<String, String> serverExtras) {
        // A missing or empty adUnitId fails at once with a configuration error, and no view is
        // created.
        String id = serverExtras.get("adUnitId");
        if (id != null && id.length() > 0) {
            adUnitId = serverExtras.get("adUnitId");
        } else {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        if (adUnitId == null || adUnitId.length() == 0) {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        MoPubBannerHolder holder = new MoPubBannerHolder(context, customEventNativeListener, adUnitId);
        holder.initialize();
    }


    /**
     * One holder owns one MoPubView and receives all of that view's banner callbacks.
     */
    public static class MoPubBannerHolder extends StaticNativeAd implements MoPubView.BannerAdListener {

        @NonNull public final Context context;
        @Nullable public CustomEventNativeListener listener;
        public MoPubView bannerView;
        public String adUnitId;
        public MoPubBannerHolder(@NonNull Context context,
                                 @Nullable CustomEventNativeListener listener, String adUnitId) {
            // Stores the application context so the banner view outlives no activity.
            this.context = context.getApplicationContext();
            this.listener = listener;
            this.adUnitId = adUnitId;
        }

        void initialize() {
            bannerView = new MoPubView(context);

            bannerView.setAdUnitId(adUnitId);
            bannerView.setBannerAdListener(this);
            // Autorefresh is turned off so the view fetches only once, which matches the single
            // result a native ad reports.
            bannerView.setAutorefreshEnabled(false);
            bannerView.loadAd();
        }

        @Override
        public void destroy() {
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        }

        @Override
        public void onBannerLoaded(MoPubView moPubView) {
            // A renderer finds the banner view under the key equal to this adapter's class name.
            addExtra("MyMoPubBannerLargeV3", moPubView);
            listener.onNativeAdLoaded(this);
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            // Every MoPub error maps to UNSPECIFIED. The failure is reported first, and only then
            // is the view torn down.
            listener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {
            // notifyAdClicked reports the click to MoPub. The ad unit id and network name are then
            // logged as a native click.
            notifyAdClicked();
            MixerBoxUtils.logAdClicked(context,"native", adUnitId, "MoPub");

        }

        /**
         * Expand and collapse events need no handling.
         */
        @Override
        public void onBannerExpanded(MoPubView moPubView) {

        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {

        }
    }
}
