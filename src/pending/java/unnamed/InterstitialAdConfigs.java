/*
 * Static helpers that return an interstitial ad's load and show config builders by forwarding to
 * the ad's own builder methods.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public final class InterstitialAdConfigs {
    public static Ad.LoadConfigBuilder createLoadConfig(InterstitialAdApi ad) {
        return ad.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder createShowConfig(InterstitialAdApi ad) {
        return ad.buildShowAdConfig_2();
    }
}
