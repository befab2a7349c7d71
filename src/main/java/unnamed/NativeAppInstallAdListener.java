package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.mopub.nativeads.AdMobNativeAdvanced;

/**
 * App-install ad listener of AdMobNativeAdvanced: copies the ad's texts and icon into the static
 * native ad and hands it to MoPub.
 */
public final class NativeAppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final AdMobNativeAdvanced.AdMobStaticNativeAd ad;

    public NativeAppInstallAdListener(AdMobNativeAdvanced.AdMobStaticNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd installAd) {
        String icon = installAd.getIcon() == null || installAd.getIcon().getUri() == null
                ? "" : installAd.getIcon().getUri().toString();
        NativeContentAdListener.fill(ad, installAd.getHeadline(), installAd.getBody(), installAd.getCallToAction(), icon);
    }
}
