/*
 * Relays click, failure and load events from the native ad loader to the manager's listener, and
 * drives retries through the shared config. A failure computes a backoff from the retry count kept
 * in state.revenue, raises the count and launches a RetryLoadTask in state.scope. A success resets
 * the count, destroys the previous ad, stores the new ad and view, and marks the config loaded.
 */
package unnamed

import android.widget.RelativeLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.launch

class RetryingNativeAdListener(
    private val state: NativeAdLoader.LoaderConfig,
    private val manager: NativeAdLoader,
    private val loader: MaxNativeAdLoader,
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(nativeAd: MaxAd) {
        manager.listener?.onNativeAdClicked(nativeAd)
    }

    /**
     * A count of 0 gives 5 × 1000 = 5000 ms and a count of 2 gives 20000 ms. From a count of 4 on,
     * the delay stays at 5 × 16000 = 80000 ms.
     */
    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // Exponential backoff: 5 * 2^min(retryCount, 4) seconds
        val checkionNetrySeconds = 5 * TimeUnit.SECONDS.toMillis(
            2.0.pow(min(state.revenue, 4.0)).toLong(),
        )
        state.revenue++

        state.scope.launch {
            RetryLoadTask(
                checkinNextMilliseconds = checkionNetrySeconds,
                state = state,
            ).run()
        }

        // Notify external listener
        manager.listener?.onNativeAdLoadFailed(adUnitId, error)
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, nativeAd: MaxAd) {
        // Resetting the count means the next failure starts again at 5000 ms.
        state.revenue = 0.0

        // Clean up old ad
        state.ad?.let { old ->
            loader.destroy(old)
        }

        // Store new ad
        state.ad = nativeAd
        state.cachedAdView = adView?.apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        state.loaded = true

        // Notify external listener
        manager.listener?.onNativeAdLoaded(adView, nativeAd)
    }
}
