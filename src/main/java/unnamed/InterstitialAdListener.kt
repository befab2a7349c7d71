/*
 * Bridges MAX interstitial callbacks for one slot to the controller, forwarding each callback to
 * adManager.listener when one is set, after the slot's own reload handling. A successful load
 * resets the slot's weight to zero. Each load failure schedules an InterstitialReloadTask on the
 * slot's scope, with a delay that grows with that weight, and then raises the weight. Hiding the
 * ad or failing to show it reloads at once, so the slot is refilled after each show attempt.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.launch
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdListener(
    private val adState: InterstitialController.Slot,
    private val adManager: InterstitialController,
    private val interstitialAd: MaxInterstitialAd
) : MaxAdListener {

    override fun onAdLoaded(maxAd: MaxAd) {

        // Resetting weight restarts the failure backoff at its shortest delay.
        adState.weight = 0.0

        // Calculate estimated revenue
        val ecpmDollars = maxAd.revenue
        val ecpmPennies = ecpmDollars * 1000
        val adUnitId = maxAd.adUnitId
        val network = maxAd.networkName
        val placement = maxAd.networkPlacement

        val formattedPennies = String.format("%.3f", ecpmPennies)

        if(adManager.listener != null){
            adManager.listener!!.onAdLoaded(maxAd)
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        "Interstitial Displayed => AdUnit: ${maxAd.adUnitId}"
        if(adManager.listener != null){
            adManager.listener!!.onAdDisplayed(maxAd)
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        "Interstitial Hidden => AdUnit: ${maxAd.adUnitId}"

        // Reloads before notifying the listener, so the next ad is requested as soon as this one
        // closes.
        interstitialAd.loadAd()

        if(adManager.listener != null){
            adManager.listener!!.onAdHidden(maxAd)
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        "Interstitial Clicked => AdUnit: ${maxAd.adUnitId}"

        if(adManager.listener != null){
            adManager.listener!!.onAdClicked(maxAd)
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // The delay in seconds is 2 raised to the weight (capped at 4), times five: weight 0 gives
        // 5000 ms, weight 2 gives 20000 ms, and weight 4 or more stays at 80000 ms.
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(4.0, adState.weight).toDouble()).toLong()
        ) * 5

        // Raised after the delay is computed, so the first failure waits with weight 0.
        adState.weight += 1.0

        Objects.toString(error)

        adState.scope.launch {
            InterstitialReloadTask(
                adManager = adManager,
                adUnit = adState,
                interstitialAd = interstitialAd,
                delayMillis = delayMillis,
            ).run()
        }

        if(adManager.listener != null){
            adManager.listener!!.onAdLoadFailed(adUnitId, error)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        "Interstitial Display Failed => $error"

        // Reload immediately after failure
        interstitialAd.loadAd()

        if(adManager.listener != null){
            adManager.listener!!.onAdDisplayFailed(ad, error)
        }
    }
}
