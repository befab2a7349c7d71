/*
 * Loads an AdMob native ad on behalf of MoPub mediation. loadNativeAd takes the ad unit from the
 * server extras, then reads those extras as a JSON object; it may swap in the first entry of the
 * "g" array whose conditions match a random roll. It takes the settings x, m, s and adUnitId from
 * whichever object is chosen. It stores them in an AdMobStaticNativeAd, wires three listener
 * objects built from that ad into an AdLoader, and sends the request. The settings are instance
 * fields that change only when a key is present, so values from an earlier call on the same
 * adapter carry over.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NativeContentAdListener;
import unnamed.NativeAppInstallAdListener;
import unnamed.NativeAdEventListener;

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
public class AdMobNativeAdvanced extends CustomEventNative {

    /**
     * Holds everything one request needs, so the listener objects built from it can reach the
     * MoPub listener and the chosen settings.
     */
    public static class AdMobStaticNativeAd extends StaticNativeAd {
        @NonNull
        public final Context context;

        @NonNull
        public CustomEventNativeListener listener;

        @NonNull
        public String adUnitId;

        @NonNull
        public String extraText;

        public int maxCount;
        public int timeoutSeconds;

        public String headline;
        public String body;
        public String callToAction;
        public String iconUrl;

        public AdMobStaticNativeAd(@NonNull final Context context,
                                   @NonNull final CustomEventNativeListener listener,
                                   @NonNull final String adUnitId,
                                   @NonNull final String extraText,
                                   final int maxCount,
                                   final int timeoutSeconds) {
            // Keeps the application context rather than the caller's context, so the ad does not
            // hold on to a shorter-lived one such as an Activity.
            this.context = context.getApplicationContext();
            this.listener = listener;
            this.adUnitId = adUnitId;
            this.extraText = extraText;
            this.maxCount = maxCount;
            this.timeoutSeconds = timeoutSeconds;

        }


        /**
         * Only p is examined: a null p makes throw null raise a NullPointerException, and the
         * other arguments are not read.
         */
        public static void validateAdLoader(@Nullable AdMobStaticNativeAd p,
                                            @NonNull final Context context,
                                            @NonNull final String headline,
                                            @NonNull final String adUnitId,
                                            @NonNull final String body,
                                            @NonNull final String callToAction,
                                            @NonNull final String iconUrl) {
            if (p == null) {
                throw null;
            }
        }

    }

    /**
     * Defaults are used when neither the server extras nor the chosen "g" entry supply a value;
     * for example, no "m" anywhere leaves maxCount at 8.
     */
    @NonNull
    public String adUnitId = "";

    @NonNull
    public String customText = "0";

    public int maxCount = 8;
    public int timeoutSeconds = 25;

    @Override
    public void loadNativeAd(@NonNull final Context context,
                             @NonNull final CustomEventNativeListener listener,
                             @NonNull final Map<String, Object> localExtras,
                             @NonNull final Map<String, String> serverExtras) {
        // serverExtras.get returns null for an absent key, and TextUtils.isEmpty treats null and
        // "" alike, so both fail fast.
        boolean isAdUnitIdValid = !TextUtils.isEmpty(serverExtras.get("adUnitId"));
        if (isAdUnitIdValid) {
            adUnitId = serverExtras.get("adUnitId");
        } else {
            listener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // If the copy or any later JSON step throws, def keeps the last object assigned, so the
        // x/m/s/adUnitId reads below still have something to read.
        JSONObject def = new JSONObject();
        try {
            def =  new JSONObject(serverExtras);
            if(!def.isNull("g")) {
                String g =  def.getString("g");
                Random random = new Random();
                // One roll in 0..99 is drawn per load and shared by every entry, so entries with
                // disjoint [mnR, mxR] ranges split traffic between them.
                int r = random.nextInt(100);
                JSONArray j = new JSONArray(g);
                // Entries are tried in order and the first passing one wins; an entry with no "c"
                // always passes, and one with no "d" is skipped.
                for(int i = 0; i< j.length(); i++) {
                    JSONObject t = j.getJSONObject(i);
                    if(t.isNull("d")) {
                        continue;
                    }
                    JSONObject d = t.getJSONObject("d");
                    boolean flag = true;

                    // Defaults accept any roll and a wide range, so a condition block that omits a
                    // bound leaves that side open.
                    int mnR = -1;  //mnR
                    int mxR = 100; //mxR
                    int mnV = -1; //mnV
                    int mxV = 99999999; //mxV
                    try {
                        if(!t.isNull("c")) {
                            JSONObject c = t.getJSONObject("c");
                            if(!c.isNull("mnR")) {
                                mnR = c.getInt("mnR");
                            }
                            if(!c.isNull("mxR")) {
                                mxR = c.getInt("mxR");
                            }
                            if(!c.isNull("mnV")) {
                                mnV = c.getInt("mnV");
                            }
                            if(!c.isNull("mxV")) {
                                mxV = c.getInt("mxV");
                            }

                            // the entry applies only when 1237 lies in [mnV, mxV] and the roll in [mnR, mxR]
                            if(1237 > mxV || 1237 < mnV  || r > mxR || r < mnR  ) {
                                flag = false;
                            }
                        }
                    } catch (Exception e) {
                        // A condition value that getInt cannot read counts as a failed match
                        // rather than aborting the whole loop.
                        flag = false;
                    }

                    if(flag) {
                        // d fully replaces def, so keys present only at the top level of the
                        // server extras are no longer read below; adUnitId keeps its earlier value
                        // unless d overrides it.
                        def = d;
                        break;
                    }

                }



            }
        } catch (Exception e) {
            // noop
        }
        // Each key has its own try, so one malformed value does not stop the others from being
        // applied.
        try {
            if(!def.isNull("x")) {
                customText =  def.getString("x");
            }
        } catch (Exception e) {
            // noop
        }
        try {
            if(!def.isNull("m")) {
                maxCount =  def.getInt("m");
            }
        } catch (Exception e) {
            // noop
        }
        try {
            if(!def.isNull("s")) {
                timeoutSeconds =  def.getInt("s");
            }
        } catch (Exception e) {
            // noop
        }
        try {
            if(!def.isNull("adUnitId")) {
                adUnitId =  def.getString("adUnitId");
            }
        } catch (Exception e) {
            // noop
        }



        // Checked again because the chosen entry may have set adUnitId to an empty string.
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        final AdMobStaticNativeAd adMobStaticNativeAd =
                new AdMobStaticNativeAd(context,
                        listener,
                        adUnitId,
                        customText,
                        maxCount,
                        timeoutSeconds);

        // A minimum viewing time of zero.
        adMobStaticNativeAd.setImpressionMinTimeViewed(0);

        NativeAppInstallAdListener nativeAppInstallAdListener =
                new NativeAppInstallAdListener(adMobStaticNativeAd);
        final NativeContentAdListener nativeContentAdListener =
                new NativeContentAdListener(adMobStaticNativeAd);
        NativeAdEventListener nativeAdEventListener =
                new NativeAdEventListener(adMobStaticNativeAd);

        // Registers both app-install and content formats on one loader, so either can fill the
        // request; image assets come back as URLs instead of downloaded images.
        final AdLoader adLoader = new AdLoader.Builder(adMobStaticNativeAd.context, adMobStaticNativeAd.adUnitId)
                .forAppInstallAd(nativeAppInstallAdListener)
                .forContentAd(nativeContentAdListener)
                .withAdListener(nativeAdEventListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(0)
                        .setReturnUrlsForImageAssets(true)
                        .build())
                .build();

        // Results arrive asynchronously through the listeners registered above, not through this
        // method.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


}
