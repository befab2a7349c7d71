/*
 * Bridges an AdMob AdView to MoPub's native-ad callbacks. On load, the banner and its close-button
 * settings are attached to the holder before the holder goes to the listener. On failure, the
 * error is mapped to a MoPub error code and the holder is destroyed.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.nativeads.MyAdMobBannerLargeV1;
import com.mopub.nativeads.NativeErrorCode;

/**
 * AdView listener of MyAdMobBannerLargeV1: a loaded banner goes back to MoPub as the holder's
 * extra under the adapter's name, with its close-button settings, as MyMoPubBannerLargeV3 does.
 */
public final class AdMobBannerAdListener extends AdListener {
    public final MyAdMobBannerLargeV1.AdMobBannerHolder holder;

    public AdMobBannerAdListener(MyAdMobBannerLargeV1.AdMobBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        // All four extras are set before the listener is called, so they are already on the holder
        // when it arrives.
        holder.addExtra("MyAdMobBannerLargeV1", holder.adView);
        holder.addExtra("CloseButtonStyle", holder.closeButtonStyle);
        holder.addExtra("CloseButtonMargin", holder.closeButtonMargin);
        holder.addExtra("CloseButtonSize", holder.closeButtonSize);
        if (holder.listener != null) {
            holder.listener.onNativeAdLoaded(holder);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (holder.listener != null) {
            // A null error or any code other than no-fill becomes UNSPECIFIED.
            holder.listener.onNativeAdFailed(error != null && error.getCode() == AdRequest.ERROR_CODE_NO_FILL
                    ? NativeErrorCode.NETWORK_NO_FILL : NativeErrorCode.UNSPECIFIED);
        }
        // The holder is destroyed even when no listener is set.
        holder.destroy();
    }
}
