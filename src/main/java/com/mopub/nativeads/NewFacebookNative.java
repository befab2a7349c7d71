/*
 * Loads a Facebook Audience Network native ad for MoPub. loadNativeAd starts the SDK once per
 * process and resolves a placement id from several server-extra keys. It then caches the extras in
 * the adapter configuration and starts a NewFacebookVideoEnabledNativeAd. That subclass of
 * FacebookNative.a logs clicks. On load, it copies every server extra, plus typed close-button
 * settings, into the ad's extras before letting the parent finish.
 */
package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.FacebookAdapterConfiguration;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.jvm.internal.Intrinsics;

public class NewFacebookNative extends CustomEventNative {
    /**
     * This field is static and rewritten on each load that reaches the lookup below, so all
     * instances share whatever key was derived last.
     */
    public static String placementIdBundleKey = "placement_id_bundle";

    /**
     * Shared across instances. getAndSet lets only the first load call initialize, even when
     * several loads run at once.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static String fallbackPlacementKey = "";

    @NonNull public FacebookAdapterConfiguration adapterConfiguration = new FacebookAdapterConfiguration();

    @Override
    public void loadNativeAd(@NonNull final Context context,
                               @NonNull final CustomEventNativeListener customEventNativeListener,
                               @NonNull final Map<String, Object> localExtras,
                               @NonNull final Map<String, String> serverExtras) {
        if (!initialized.getAndSet(true)) {
            AudienceNetworkAds.initialize(context);
        }
        // A non-empty mb32r extra wins. Otherwise the lookup tries the derived bundle key, then
        // placement_id, then fallbackPlacementKey, and the first non-empty value is taken.
        String placementId = serverExtras.get("mb32r");
        if (placementId == null || placementId.isEmpty()) {

            // The split is on literal dots: parts[0] is "mb32r" and the last part is "download".
            // Because "download" does not end in 2, the bundle key becomes "mb32r", the key
            // already tried above.
            String[] parts = "mb32r.musica.gratis.music.player.free.download".split("\\.");
            String prefix = "";
            String suffix1 = "";
            if (parts.length > 0) {
                prefix = parts[0];
                suffix1 = parts[parts.length - 1];
            }
            if (!suffix1.endsWith("2")){
                placementIdBundleKey = prefix;
            } else {
                // Only a last segment ending in 2 would build a key of the form placement_id_
                // followed by that segment.
                placementIdBundleKey = Intrinsics.stringPlus("placement_id_", suffix1);
            }
            if ((serverExtras.get(placementIdBundleKey) != null && serverExtras.get(placementIdBundleKey).length() > 0)) {
                placementId = serverExtras.get(placementIdBundleKey);
            } else if ((serverExtras.get("placement_id") != null && serverExtras.get("placement_id").length() > 0)){
                placementId = serverExtras.get("placement_id");
            } else if ((serverExtras.get(fallbackPlacementKey) != null && serverExtras.get(fallbackPlacementKey).length() > 0)){
                placementId = serverExtras.get(fallbackPlacementKey);
            }
        }
        // When no key yields an id, the result is logged and reported as no fill rather than a
        // configuration error, and nothing Facebook-side is created.
        if (placementId == null || placementId.isEmpty()) {
            MoPubLog.log( MoPubLog.AdapterLogEvent.LOAD_FAILED,
                    "NewFacebookNative", NativeErrorCode.NETWORK_NO_FILL.getIntCode(),
                    NativeErrorCode.NETWORK_NO_FILL);

            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
            return;
        }

        // Caches the server extras in the adapter configuration, keyed by this context.
        adapterConfiguration.setCachedInitializationParameters(context, serverExtras);
        // adm may be null. It is passed unchanged to the parent constructor.
        final String adm = serverExtras.get("adm");

        final com.facebook.ads.NativeAd facebookAdView = new com.facebook.ads.NativeAd(context, placementId);

        final NewFacebookVideoEnabledNativeAd newFacebookVideoEnabledNativeAd =
                new NewFacebookVideoEnabledNativeAd(context, facebookAdView, customEventNativeListener, adm, serverExtras);
        // Loading starts with the parent's e(). No reference to the wrapper is kept here.
        newFacebookVideoEnabledNativeAd.e();
    }

    /**
     * Adds click logging and extra propagation on top of the parent's Facebook native handling.
     */
    public static class NewFacebookVideoEnabledNativeAd extends FacebookNative.a implements NativeAdListener {
        @NonNull
        public final Context context;

        public final Map<String, String> extras;

        public NewFacebookVideoEnabledNativeAd(@NonNull final Context context, @NonNull final com.facebook.ads.NativeAd facebookAdView, @NonNull final CustomEventNativeListener customEventNativeListener, @Nullable final String adm, Map<String, String> serverExtras) {
            super(context, facebookAdView, customEventNativeListener, adm);

            this.context = context;
            // Stores the caller's serverExtras map itself, not a copy, for use in onAdLoaded.
            this.extras = serverExtras;
        }

        @Override
        public com.facebook.ads.NativeAd getFacebookNativeAd() {
            // Returns the parent's field e, cast to the Facebook NativeAd type.
            return (com.facebook.ads.NativeAd) e;
        }

        @Override
        public void onAdClicked(final Ad ad) {
            // The parent handles the click first. The log then uses the placement id that the ad
            // itself reports.
            super.onAdClicked(ad);
            MixerBoxUtils.logAdClicked(context,"native", ad.getPlacementId(), "Facebook");

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Every server extra is first copied as a string. Then x, m and s are added again
            // under readable names, with m and s as Integers.
            for (Map.Entry<String, String> next : this.extras.entrySet()) {
                this.addExtra(next.getKey(), next.getValue());
            }
            String closeButtonStyle = extras.get("x");
            if (closeButtonStyle != null && !closeButtonStyle.isEmpty()) {
                this.addExtra("CloseButtonStyle", closeButtonStyle);
            }
            String closeButtonMargin = extras.get("m");
            if (closeButtonMargin != null && !closeButtonMargin.isEmpty()) {
                try {
                    // A non-numeric value such as "8px" throws. The error is printed and
                    // CloseButtonMargin is skipped, while the raw string stays under "m".
                    this.addExtra("CloseButtonMargin", Integer.valueOf(closeButtonMargin));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            String closeButtonSize = extras.get("s");
            if (closeButtonSize != null && !closeButtonSize.isEmpty()) {
                try {
                    this.addExtra("CloseButtonSize", Integer.valueOf(closeButtonSize));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The parent runs last, so all extras are in place before it reports the load.
            super.onAdLoaded(ad);
        }
    }
}
