package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

/**
 * The MAX banner of InterstitialAdManager (created once by createBannerAd): its view starts loading
 * at once, and every callback goes on to the manager. loaded tells whether a banner is there to
 * show. Without an activity no view is made and nothing loads.
 */
public final class BannerAdHolder implements MaxAdViewAdListener {
    public static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    public final InterstitialAdManager manager;
    public final MaxAdView adView;
    public boolean loaded;

    public BannerAdHolder(Activity activity, InterstitialAdManager manager) {
        this.manager = manager;
        if (activity == null) {
            this.adView = null;
            return;
        }
        this.adView = new MaxAdView(AD_UNIT_ID, activity);
        this.adView.setListener(this);
        this.adView.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        this.loaded = true;
        manager.onAdLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        this.loaded = false;
        manager.onAdLoadFailed(adUnitId, error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        manager.onAdDisplayed(ad);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        manager.onAdHidden(ad);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        manager.onAdClicked(ad);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.onAdDisplayFailed(ad, error);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        manager.onAdExpanded(ad);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        manager.onAdCollapsed(ad);
    }
}
