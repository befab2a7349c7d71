/*
 * Wraps an AppLovin MAX native ad loader whose load starts as soon as the object is built. The
 * constructor puts the ad unit id, a MaxNativeAdView made from the binder and the
 * MaxNativeAdLoader into one LoaderConfig, and gives the loader a RetryingNativeAdListener. That
 * listener gets this same config along with this wrapper. isLoaded and getAdView read that shared
 * config, and destroy cancels its coroutine scope and releases the loaded ad. Two static helpers
 * stand apart from the instance: one loads a one-off native ad into a container, the other looks
 * up a podcast's promote image URL in a JSON string.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NativeAdLoader {
    /**
     * Stays null when the constructor returns early, and every getter and destroy read null here
     * as "nothing loaded, nothing to release".
     */
    public LoaderConfig state;
    public final MaxNativeAdListener listener;

    public NativeAdLoader(Activity activity, String adId, MaxNativeAdListener listener, MaxNativeAdViewBinder binder) {
        // The binder is checked before the early return, so a null binder throws even when the
        // activity is null or the id is empty.
        Intrinsics.checkNotNullParameter(binder, "maxNativeAdViewBinder");
        this.listener = listener;
        // With no activity or an empty ad id, no loader is made and no load starts; only listener
        // is set.
        if (activity == null || Intrinsics.areEqual(adId, "")) {
            return;
        }
        LoaderConfig config = new LoaderConfig();
        config.adUnitId = adId;
        config.adView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader loader = new MaxNativeAdLoader(config.adUnitId, activity);
        // The listener is handed the same config object that later becomes state, so whatever it
        // writes into the config is what isLoaded and getAdView report.
        loader.setNativeAdListener(new RetryingNativeAdListener(config, this, loader));
        config.loader = loader;
        config.loaded = false;
        // The load starts before state is assigned on the next line.
        loader.loadAd(config.adView);
        this.state = config;
    }

    public final MaxNativeAdView getAdView() {
        LoaderConfig state = this.state;
        // Returns cachedAdView rather than the adView passed to loadAd, so this stays null until
        // cachedAdView is set.
        return state == null ? null : state.cachedAdView;
    }

    public final boolean isLoaded() {
        LoaderConfig state = this.state;
        return state == null ? false : state.loaded;
    }

    public final void destroy() {
        LoaderConfig state = this.state;
        if (state != null) {
            // Cancels the config's own MainScope first; the ad is only destroyed when both an ad
            // and a loader were recorded.
            CoroutineScopeKt.cancel(state.scope, null);
            MaxAd ad = state.ad;
            if (ad != null) {
                MaxNativeAdLoader loader = state.loader;
                if (loader != null) {
                    loader.destroy(ad);
                }
            }
        }
    }

    /**
     * Mutable state for one load, shared by the wrapper and its listener; each config makes its
     * own MainScope, keeps a fixed 20-second timeout and starts revenue at 0.
     */
    public static final class LoaderConfig {
        public String adUnitId;
        public MaxNativeAdLoader loader;
        public MaxNativeAdView adView;
        public MaxAd ad;
        public MaxNativeAdView cachedAdView;
        public boolean loaded;
        public final CoroutineScope scope = CoroutineScopeKt.MainScope();
        public final long timeoutMillis = 20_000L;
        public double revenue = 0.0;

        public LoaderConfig() {
        }
    }
    /**
     * Loads one native ad (the switch-page unit of the config) into container, replacing what it
     * held; without a fill the container is left as it is.
     */
    public static void loadNativeAd(android.content.Context context, final android.view.ViewGroup container) {
        if (context == null || container == null) {
            return;
        }
        // A new loader is made on every call and not kept anywhere; its unit id comes from the
        // switch-page entry of AdConfig.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(AdConfig.get().getAd().getNative().getUnitIdSwitchPage(), context);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (nativeAdView == null) {
                    return;
                }
                // A view can have only one parent, and addView throws IllegalStateException on a
                // view that already has one, so the ad view is detached first.
                if (nativeAdView.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                // Clearing first leaves the ad as the container's only child.
                container.removeAllViews();
                container.addView(nativeAdView);
            }
        });
        loader.loadAd();
    }

    /**
     * The membership promote image of a podcast: its entry in the sysinfo's
     * playerPodcastMembershipPromoteInfo (a JSON object keyed by podcast id), or "" when the
     * podcast has none or the info is missing or malformed.
     */
    public static String getPromoteImageUrl(String podcastId) {
        String info = AdConfig.getInstance().getPlayerPodcastMembershipPromoteInfo();
        if (info == null || info.isEmpty() || podcastId == null) {
            return "";
        }
        try {
            // optString falls back to "" when the key is absent; for example, info {"42":"u"} with
            // podcastId "42" gives "u", and podcastId "7" gives "".
            return new org.json.JSONObject(info).optString(podcastId, "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }
}
