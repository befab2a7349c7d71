/*
 * Loads an interstitial and keeps the progress field that a countdown polls. A failed load retries
 * after a delay while attempts remain, raising progress to the share of attempts used. Progress
 * reaches 100 on a load or on giving up. Retries happen only when a handler is set and the load
 * runnable is stored in loadRunnable. After the ad is dismissed, progress resets to 0 and the next
 * ad starts loading.
 */
package unnamed;

import app.fennetia.sdk.MainPageV4Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Loads MainPageV4Activity's interstitial, retrying a failed load a few times, and reports the load
 * progress (100 once loaded or given up) that the participation countdown waits for.
 */
public class Interstitial extends InterstitialManager {
    static final int MAX_ATTEMPTS = 3;
    static final long RETRY_MS = 10_000;

    public MoPubInterstitial moPubInterstitial;
    public int attemptCount;
    public Runnable loadRunnable;

    public Interstitial(MainPageV4Activity activity) {
        super(activity);
    }

    public class LoadRunnable implements Runnable {
        @Override
        public void run() {
            ad = moPubInterstitial;
            task = this;
            // The count rises before each load, so the failure callback sees the attempts made so
            // far, this one included.
            attemptCount++;
            moPubInterstitial.load();
        }
    }

    public class AdListener implements MoPubInterstitial.InterstitialAdListener {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            progress = 100;
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            if (attemptCount < MAX_ATTEMPTS && handler != null && loadRunnable != null) {
                // Example: the first failure gives at least 1*100/3 = 33 and the second 66; on the
                // third, 3 < 3 is false, so progress jumps to 100.
                progress = Math.max(progress, attemptCount * 100 / MAX_ATTEMPTS);
                handler.postDelayed(loadRunnable, RETRY_MS);
            } else {
                progress = 100;
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            dismissOnResume = true;
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            progress = 0;
            interstitial.load();
        }
    }
}
