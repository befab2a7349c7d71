/*
 * Static pass-throughs that return the load and show config builders of a given rewarded
 * interstitial ad API object, adding no settings of their own.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public final class RewardedAdConfigs {
    public static Ad.LoadConfigBuilder loadConfigBuilder(RewardedInterstitialAdApi api) {
        return api.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder showConfigBuilder(RewardedInterstitialAdApi api) {
        return api.buildShowAdConfig_2();
    }
}
