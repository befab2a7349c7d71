/*
 * Loads a Facebook Audience Network native banner ad for MoPub. loadNativeAd initializes the SDK
 * once per process, picks a placement id, and builds a FacebookNativeBannerAd. That object is both
 * the ad handed to MoPub and the Facebook listener, so load, error, click and impression callbacks
 * reach the MoPub listener through it. A non-empty "adm" value is passed as a bid and switches the
 * request to a bid load.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.mopub.common.Preconditions.NoThrow;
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

@Keep
public class FacebookNativeBanner extends CustomEventNative {
    /**
     * Uses FacebookNative's simple name, so log lines from this class carry that tag.
     */
    public static final String TAG = FacebookNative.class.getSimpleName();

    public FacebookAdapterConfiguration adapterConfiguration;
    /**
     * Static and shared by all instances; getAndSet lets only the first caller, even across
     * threads, run the SDK initialization.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public FacebookNativeBanner() {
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
        // A non-empty "mb32r" value takes precedence over "placement_id".
        final String adirPlacementId = serverExtras.get("mb32r");
        if (adirPlacementId == null || adirPlacementId.isEmpty()) {
            placementId = serverExtras.get("placement_id");
        } else {
            placementId = adirPlacementId;
        }

        // Placement ID is required to request an ad.
        if (placementId == null || placementId.isEmpty()) {
            MoPubLog.log(LOAD_FAILED, TAG, NETWORK_NO_FILL.getIntCode(),
                    NETWORK_NO_FILL);
            customEventNativeListener.onNativeAdFailed(NETWORK_NO_FILL);
            return;
        }

        // Caches the server extras with the adapter configuration.
        adapterConfiguration.setCachedInitializationParameters(context, serverExtras);

        final String adm = serverExtras.get("adm");
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        // The "adm" value is stored as the ad's bid.
        final FacebookNativeBannerAd facebookStaticNativeAd =
                new FacebookNativeBannerAd(context, nativeBannerAd, customEventNativeListener, adm, serverExtras);

        // Copies every server extra into the ad's extras, skipping null keys; NoThrow.checkNotNull
        // returns false instead of throwing.
        for (final Map.Entry<String, String> entry : facebookStaticNativeAd.serverExtras.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            if (NoThrow.checkNotNull(key, "addExtra key is not allowed to be null")) {
                facebookStaticNativeAd.extras.put(key, value);
            }
        }

        // A null or empty bid means a plain request; otherwise the bid payload is attached to the
        // load config.
        if (TextUtils.isEmpty(facebookStaticNativeAd.bid)) {
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(facebookStaticNativeAd).build());
            MoPubLog.log(LOAD_ATTEMPTED, TAG);
        } else {
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(facebookStaticNativeAd).withBid(facebookStaticNativeAd.bid).build());
            MoPubLog.log(facebookStaticNativeAd.bid, LOAD_ATTEMPTED, TAG);
        }
    }

    /*
     * Native Ad
     */
    public static class FacebookNativeBannerAd extends BaseNativeAd implements NativeAdListener {
        public final NativeBannerAd nativeBannerAd;
        public final CustomEventNativeListener listener;
        public final String bid;
        public final Map<String, String> serverExtras;
        /**
         * Starts with the server extras and gains "socialContextForAd" once the ad loads.
         */
        public final Map<String, Object> extras = new HashMap<>();

        public FacebookNativeBannerAd(final Context context,
                                      final NativeBannerAd nativeBannerAd,
                                      final CustomEventNativeListener customEventNativeListener,
                                      final String bid,
                                      final Map<String, String> serverExtras) {
            context.getApplicationContext();
            this.nativeBannerAd = nativeBannerAd;
            this.listener = customEventNativeListener;
            this.bid = bid;
            this.serverExtras = serverExtras;
        }

        /**
         * These getters read from the Facebook ad on each call rather than caching its values.
         */
        public final String getTitle() {
            return nativeBannerAd.getAdHeadline();
        }

        public final String getText() {
            return nativeBannerAd.getAdBodyText();
        }

        public final String getCallToAction() {
            return nativeBannerAd.getAdCallToAction();
        }

        public final String getAdvertiserName() {
            return nativeBannerAd.getAdvertiserName();
        }

        public final String getPrivacyInformationIconClickThroughUrl() {
            return nativeBannerAd.getAdChoicesLinkUrl();
        }

        @Override
        public void prepare(@NonNull View view) {

        }

        /**
         * Detaches any views registered with the Facebook ad.
         */
        @Override
        public void clear(View view) {
            nativeBannerAd.unregisterView();
        }

        @Override
        public void destroy() {
            nativeBannerAd.destroy();
        }

        /**
         * A null key is rejected and yields null, the same as an absent key.
         */
        public final Object getExtra(final String key) {
            if (!NoThrow.checkNotNull(key, "getExtra key is not allowed to be null")) {
                return null;
            }
            return extras.get(key);
        }

        /**
         * Returns a copy, so callers cannot change the ad's own extras.
         */
        public final Map<String, Object> getExtras() {
            return new HashMap<>(extras);
        }

        public NativeBannerAd getFacebookNativeBannerAd() {
            return nativeBannerAd;
        }

        // NativeAdListener
        @Override
        public void onError(final Ad ad, final AdError error) {
            // Maps Facebook errors to MoPub codes: NO_FILL becomes NETWORK_NO_FILL, INTERNAL_ERROR
            // becomes NETWORK_INVALID_STATE, and a null error or any other code becomes
            // UNSPECIFIED.
            if (error == null) {
                listener.onNativeAdFailed(UNSPECIFIED);
                MoPubLog.log(LOAD_FAILED, TAG, UNSPECIFIED.getIntCode(),
                        UNSPECIFIED);
            } else if (error.getErrorCode() == AdError.NO_FILL.getErrorCode()) {
                listener.onNativeAdFailed(NETWORK_NO_FILL);
                MoPubLog.log(LOAD_FAILED, TAG, NETWORK_NO_FILL.getIntCode(),
                        NETWORK_NO_FILL);
            } else if (error.getErrorCode() == AdError.INTERNAL_ERROR.getErrorCode()) {
                listener.onNativeAdFailed(NETWORK_INVALID_STATE);
                MoPubLog.log(LOAD_FAILED, TAG, NETWORK_INVALID_STATE.getIntCode(),
                        NETWORK_INVALID_STATE);
            } else {
                listener.onNativeAdFailed(UNSPECIFIED);
                MoPubLog.log(LOAD_FAILED, TAG, UNSPECIFIED.getIntCode(),
                        UNSPECIFIED);
            }
        }

        @Override
        public void onAdLoaded(final Ad ad) {
            // Success is reported only when the callback is for this ad and it reports loaded;
            // anything else is treated as no fill.
            if (nativeBannerAd.equals(ad) && nativeBannerAd.isAdLoaded()) {
                String socialContextForAd = nativeBannerAd.getAdSocialContext();
                final String key = "socialContextForAd";
                if (NoThrow.checkNotNull(key, "addExtra key is not allowed to be null")) {
                    // Stored before onNativeAdLoaded so the social context is already in the
                    // extras when the listener reads them.
                    extras.put(key, socialContextForAd);
                }
                listener.onNativeAdLoaded(FacebookNativeBannerAd.this);
                MoPubLog.log(LOAD_SUCCESS, TAG);
            } else {
                listener.onNativeAdFailed(NETWORK_NO_FILL);
                MoPubLog.log(LOAD_FAILED, TAG, NETWORK_NO_FILL.getIntCode(),
                        NETWORK_NO_FILL);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Forwards the click to BaseNativeAd, which notifies MoPub's event listener.
            notifyAdClicked();
            MoPubLog.log(CLICKED, TAG);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Impressions are counted when Facebook logs them, not when the view is shown.
            notifyAdImpressed();
            MoPubLog.log(SHOW_SUCCESS, TAG);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {

        }

    }

}
