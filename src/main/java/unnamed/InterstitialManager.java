package unnamed;

import android.app.Dialog;
import android.os.Handler;

import app.fennetia.sdk.MainPageV4Activity;

import com.mopub.mobileads.MoPubInterstitial;

/** The interstitial ad of MainPageV4Activity: the ad, its load progress and the native dialog shown instead. */
public class InterstitialManager extends NativeAdLayoutManager {
    public MoPubInterstitial ad;
    public Handler handler;
    public Runnable task;
    public boolean dismissOnResume;
    public Dialog nativeDialog;
    public int progress;

    public InterstitialManager(MainPageV4Activity activity) {
        super(activity, activity.apiClient);
    }

    public boolean isReady() {
        return ad != null && ad.isReady();
    }
}
