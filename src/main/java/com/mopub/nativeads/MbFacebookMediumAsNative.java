/*
 * Loads a Facebook Audience Network rectangle AdView and hands it to MoPub as a native ad. It
 * follows the same flow as FacebookNativeBanner.loadNativeAd: one-time SDK init, the "mb32r" or
 * "placement_id" lookup, and a plain or bid load depending on "adm". FacebookMediumAsNativeAd
 * copies the server extras when it is built. On load it converts x, m and s into close-button
 * entries in that copy before telling the MoPub listener. Callers get the AdView itself through
 * getFacebookMediumAd.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.FacebookAdapterConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.CLICKED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_ATTEMPTED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_FAILED;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.LOAD_SUCCESS;
import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.SHOW_SUCCESS;
import static com.mopub.nativeads.NativeErrorCode.NETWORK_INVALID_STATE;
import static com.mopub.nativeads.NativeErrorCode.NETWORK_NO_FILL;
import static com.mopub.nativeads.NativeErrorCode.UNSPECIFIED;

public class MbFacebookMediumAsNative extends CustomEventNative {
    public FacebookAdapterConfiguration adapterConfiguration;
    /**
     * A flag separate from FacebookNativeBanner's, so each class runs
     * AudienceNetworkAds.initialize once on its own.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public MbFacebookMediumAsNative() {
        adapterConfiguration = new FacebookAdapterConfiguration();
    }

    @Override
    public void loadNativeAd(@NonNull final Context context,
                             @NonNull final CustomEventNativeListener customEventNativeListener,
                             @NonNull final Map<String, Object> localExtras,
                             @NonNull final Map<String, String> serverExtras) {

        if(!initialized.getAndSet(true)) {
            AudienceNetworkAds.initialize(context);
        }

        // Extras
        String placementId;
        final String adirPlacementId = serverExtras.get("mb32r");
        if (adirPlacementId == null || adirPlacementId.isEmpty()) {
            placementId = serverExtras.get("placement_id");
        } else {
            placementId = adirPlacementId;
        }

        // Placement ID is required to request an ad.
        if (placementId == null || placementId.isEmpty()) {
            // A missing placement is logged and reported as no fill.
            MoPubLog.log(LOAD_FAILED, getAdapterName(), NETWORK_NO_FILL.getIntCode(),
                    NETWORK_NO_FILL);
            customEventNativeListener.onNativeAdFailed(NETWORK_NO_FILL);
            return;
        }

        adapterConfiguration.setCachedInitializationParameters(context, serverExtras);
        final String adm = serverExtras.get("adm");

        // The ad's content is this whole AdView at the RECTANGLE_HEIGHT_250 size, not separate
        // native assets.
        final AdView adView = new AdView(context, placementId, AdSize.RECTANGLE_HEIGHT_250);
        final FacebookMediumAsNativeAd facebookStaticNativeAd =
                new FacebookMediumAsNativeAd(context, adView, customEventNativeListener, adm, serverExtras);

        // A null or empty bid means a plain request; otherwise the bid payload is attached.
        if (TextUtils.isEmpty(facebookStaticNativeAd.bid)) {
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(facebookStaticNativeAd).build());
            MoPubLog.log(LOAD_ATTEMPTED, getAdapterName());
        } else {
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(facebookStaticNativeAd).withBid(facebookStaticNativeAd.bid).build());
            MoPubLog.log(facebookStaticNativeAd.bid, LOAD_ATTEMPTED, getAdapterName());
        }
    }

    /**
     * Fixed name used as the log tag for every event this adapter logs.
     */
    public static String getAdapterName() {
        return "MbFacebookMediumAsNative";
    }

    /*
     * Native Ad
     */
    public static class FacebookMediumAsNativeAd extends BaseNativeAd implements AdListener {
        public final AdView adView;
        public final CustomEventNativeListener listener;
        public final String bid;
        /**
         * Typed Object because onAdLoaded stores Integer values next to the copied strings.
         */
        public final Map<String, Object> extras;

        public FacebookMediumAsNativeAd(final Context context,
                                        final AdView adView,
                                        final CustomEventNativeListener customEventNativeListener,
                                        final String bid,
                                        final Map<String, String> serverExtras) {
            this.adView = adView;
            this.listener = customEventNativeListener;
            this.bid = bid;
            // A copy, so the entries added in onAdLoaded do not write into the caller's server
            // extras map.
            extras = new HashMap<>(serverExtras);
        }

        @Override
        public void prepare(@NonNull View view) {

        }

        @Override
        public void clear(View view) {

        }

        @Override
        public void destroy() {
            // Releases the AdView, which is the only Facebook resource this ad holds.
            adView.destroy();
        }

        /**
         * Returns a copy, so callers cannot change the ad's own extras.
         */
        public Map<String, Object> getExtras() {
            return new HashMap<>(extras);
        }

        /**
         * Returns the loaded view itself, since there are no separate assets to render.
         */
        public AdView getFacebookMediumAd() {
            return adView;
        }

        // AdView Listener
        @Override
        public void onError(final Ad ad, final AdError error) {
            // Same error mapping as FacebookNativeBanner: NO_FILL becomes NETWORK_NO_FILL,
            // INTERNAL_ERROR becomes NETWORK_INVALID_STATE, and a null error or any other code
            // becomes UNSPECIFIED.
            if (error == null) {
                listener.onNativeAdFailed(UNSPECIFIED);
                MoPubLog.log(LOAD_FAILED, getAdapterName(), UNSPECIFIED.getIntCode(),
                        UNSPECIFIED);
            } else if (error.getErrorCode() == AdError.NO_FILL.getErrorCode()) {
                listener.onNativeAdFailed(NETWORK_NO_FILL);
                MoPubLog.log(LOAD_FAILED, getAdapterName(), NETWORK_NO_FILL.getIntCode(),
                        NETWORK_NO_FILL);
            } else if (error.getErrorCode() == AdError.INTERNAL_ERROR.getErrorCode()) {
                listener.onNativeAdFailed(NETWORK_INVALID_STATE);
                MoPubLog.log(LOAD_FAILED, getAdapterName(), NETWORK_INVALID_STATE.getIntCode(),
                        NETWORK_INVALID_STATE);
            } else {
                listener.onNativeAdFailed(UNSPECIFIED);
                MoPubLog.log(LOAD_FAILED, getAdapterName(), UNSPECIFIED.getIntCode(),
                        UNSPECIFIED);
            }
        }

        @Override
        public void onAdLoaded(final Ad ad) {

            final String key1 = "CloseButtonStyle";
            // The cast holds because x, m and s come only from the copied server extras, whose
            // values are strings.
            final String value1 = (String) this.extras.get("x");
            if (value1 != null && !value1.isEmpty()) {
                this.extras.put(key1, value1);
            }

            final String key2 = "CloseButtonMargin";
            final String value2 = (String) this.extras.get("m");
            if (value2 != null && !value2.isEmpty()) {
                try {
                    // Example: m = "12" stores CloseButtonMargin = 12 as an Integer; m = "12px"
                    // throws NumberFormatException, so the key is left out.
                    int margin = Integer.valueOf(value2);
                    this.extras.put(key2, margin);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            final String key3 = "CloseButtonSize";
            final String value3 = (String) this.extras.get("s");
            // Parsed the same way as the margin; a non-numeric size leaves CloseButtonSize absent.
            if (value3 != null && !value3.isEmpty()) {
                try {
                    int size = Integer.valueOf(value3);
                    this.extras.put(key3, size);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The close-button entries are added before this check, so they are present on the
            // failure path too.
            if (adView.equals(ad)) {
                listener.onNativeAdLoaded(FacebookMediumAsNativeAd.this);
                MoPubLog.log(LOAD_SUCCESS, getAdapterName());
            } else {
                listener.onNativeAdFailed(NETWORK_NO_FILL);
                MoPubLog.log(LOAD_FAILED, getAdapterName(), NETWORK_NO_FILL.getIntCode(),
                        NETWORK_NO_FILL);
            }

        }

        @Override
        public void onAdClicked(Ad ad) {
            // Forwards the click to BaseNativeAd, which notifies MoPub's event listener.
            notifyAdClicked();
            MoPubLog.log(CLICKED, getAdapterName());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Impressions are counted when Facebook logs them for the AdView.
            notifyAdImpressed();
            MoPubLog.log(SHOW_SUCCESS, getAdapterName());
        }

    }

}
