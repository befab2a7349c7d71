/*
 * Reports an AdMob native ad that failed to load to the MoPub listener of the wrapped ad, mapping
 * the AdMob error code to a MoPub native error code.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.nativeads.AdMobNativeAdvanced;
import com.mopub.nativeads.NativeErrorCode;

/**
 * AdLoader listener of AdMobNativeAdvanced: a failed load is reported to MoPub (no fill or
 * unspecified).
 */
public final class NativeAdEventListener extends AdListener {
    public final AdMobNativeAdvanced.AdMobStaticNativeAd ad;

    public NativeAdEventListener(AdMobNativeAdvanced.AdMobStaticNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only AdMob's no-fill code becomes NETWORK_NO_FILL; any other code, or a null error, is
        // reported as UNSPECIFIED.
        ad.listener.onNativeAdFailed(error != null && error.getCode() == AdRequest.ERROR_CODE_NO_FILL
                ? NativeErrorCode.NETWORK_NO_FILL : NativeErrorCode.UNSPECIFIED);
    }
}
