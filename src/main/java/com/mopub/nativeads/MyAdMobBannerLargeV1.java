/*
 * Loads an AdMob medium-rectangle banner and delivers it as a MoPub native ad. loadNativeAd takes
 * the ad unit id from the server extras. It may replace the whole config with the first matching
 * candidate listed under the "g" key, then reads close-button settings and the ad unit id from
 * that config. Finally it builds an AdMobBannerHolder and calls initialize, which starts an AdView
 * request whose events go to an AdMobBannerAdListener built around the holder.
 */
package com.mopub.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdMobBannerAdListener;

public class MyAdMobBannerLargeV1 extends CustomEventNative {
    public String adUnitId = "";
    /**
     * These are defaults, used only when the chosen config lacks the x, m or s key. Each load
     * overwrites a field only when its key is present, so a reused instance keeps values from an
     * earlier load.
     */
    public String closeButtonStyle = "0";
    public int closeButtonMargin = 8;
    public int closeButtonSize = 25;

    @Override
    public void loadNativeAd(@NonNull Context context,
                              @NonNull CustomEventNativeListener customEventNativeListener,
                              @NonNull Map<String, Object> localExtras,
                              @NonNull Map<String, String> serverExtras) {

        // A missing or empty adUnitId fails at once with a configuration error, before any JSON is
        // parsed.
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
        // Starts as an empty object, so the lookups below still have an object to read if building
        // from serverExtras throws.
        JSONObject globalExtrasJson = new JSONObject();
        try {
            // Every server extra becomes a top-level string key. The "g" value is itself JSON
            // array text whose items hold a condition object "c" and a config object "d".
            globalExtrasJson = new JSONObject(serverExtras);
            if (!globalExtrasJson.isNull("g")){
                String g = globalExtrasJson.getString("g");
                // One roll in 0..99 is shared by all candidates, so percentage ranges act as
                // buckets. With items limited to 0–29 and 30–99, a roll of 45 skips the first item
                // and takes the second.
                int rN = new Random().nextInt(100);
                JSONArray jsonArray = new JSONArray(g);
                for (int i = 0 ; i < jsonArray.length(); i++){
                    boolean metConditions = true;
                    JSONObject item = jsonArray.getJSONObject(i);
                    // Items without "d" are skipped. If "d" is present but is not an object, the
                    // throw escapes to the outer catch, which ends the whole search.
                    if (!item.isNull("d")) {
                        JSONObject value = item.getJSONObject("d");;
                        try {
                            if (!item.isNull("c")) {
                                JSONObject condition = item.getJSONObject("c");
                                // Absent bounds default to limits that cover every roll, so an
                                // empty "c" always matches. An item with no "c" matches too,
                                // because metConditions starts true.
                                int mnR = -1, mxR = 100, mnV = -1, mxV = 99999999;
                                if (!condition.isNull("mnR")) mnR = condition.getInt("mnR");
                                if (!condition.isNull("mxR")) mxR = condition.getInt("mxR");
                                if (!condition.isNull("mnV")) mnV = condition.getInt("mnV");
                                if (!condition.isNull("mxV")) mxV = condition.getInt("mxV");
                                // The fixed value is tested against the mnV..mxV range. For
                                // example, mnV 1300 excludes it and mxV 1300 admits it.
                                int vC = 1237;
                                metConditions = (vC <= mxV && vC >= mnV && rN <= mxR && rN >= mnR);
                            }
                        } catch (Exception e) {
                            // A malformed bound, such as a non-numeric mnR, disqualifies only this
                            // item, and the loop goes on to the next.
                            metConditions = false;
                        }
                        if (metConditions){
                            // The first match replaces the entire config, so x, m, s and adUnitId
                            // below are read only from its "d" object and no longer from the
                            // server extras.
                            globalExtrasJson = value;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {}
        // Each setting has its own try, so one bad value (for example, a non-numeric "m") leaves
        // only that field at its current value.
        try {
            if (!globalExtrasJson.isNull("x")) closeButtonStyle = globalExtrasJson.getString("x");
        } catch (Exception e) {}
        try {
            if (!globalExtrasJson.isNull("m")) closeButtonMargin = globalExtrasJson.getInt("m");
        } catch (Exception e) {}
        try {
            if (!globalExtrasJson.isNull("s")) closeButtonSize = globalExtrasJson.getInt("s");
        } catch (Exception e) {}

        try {
            // The chosen config may override the ad unit id. Whatever string it holds, even an
            // empty one, is used as is.
            if (!globalExtrasJson.isNull("adUnitId")) {
                adUnitId = globalExtrasJson.getString("adUnitId");
            }
        } catch (Exception e) {};

        // The argument order puts margin before size, matching the holder constructor.
        AdMobBannerHolder holder = new AdMobBannerHolder(context, customEventNativeListener, adUnitId, closeButtonStyle, closeButtonMargin, closeButtonSize);
        holder.initialize();
    }

    /**
     * Wraps one AdView as a StaticNativeAd. Its fields are public, so the listener built in
     * initialize can reach the context, the native listener and the close-button settings.
     */
    public static class AdMobBannerHolder extends StaticNativeAd {

        @NonNull public final Context context;
        @Nullable public CustomEventNativeListener listener;

        public String adUnitId;

        public String closeButtonStyle;
        public int closeButtonSize;
        public int closeButtonMargin;

        public AdView adView;
        public AdMobBannerHolder(@NonNull Context context,
                          @Nullable CustomEventNativeListener listener, String adUnitId, String closeButtonStyle, int closeButtonMargin, int closeButtonSize) {
            // Stores the application context, so the AdView is not tied to the calling activity's
            // lifetime.
            this.context = context.getApplicationContext();
            this.listener = listener;
            this.adUnitId = adUnitId;
            this.closeButtonStyle = closeButtonStyle;
            this.closeButtonMargin = closeButtonMargin;
            this.closeButtonSize = closeButtonSize;
        }

        /**
         * Builds a new AdView on each call. Call it once per holder, since a second call replaces
         * adView without destroying the first.
         */
        void initialize() {
            adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new AdMobBannerAdListener(this));
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            // The request carries no targeting. loadAd returns at once, and the outcome arrives on
            // the listener.
            adView.loadAd(adRequest);
        }

        @Override
        public void destroy() {
            // The null check plus reset make repeated destroy calls harmless.
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        }
    }
}
