/*
 * Delays a reload of the interstitial, then polls every adUnit.timeoutMs until the controller
 * reports the app in the foreground, so loading starts only after a foreground check passes.
 */
package unnamed

import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.delay

class InterstitialReloadTask (
    private val adManager: InterstitialController,
    private val adUnit: InterstitialController.Slot,
    private val interstitialAd: MaxInterstitialAd,
    private val delayMillis: Long
) {
    suspend fun run() {
        // Wait specified delay
        delay(delayMillis)

        // Wait while app is in background
        while (true) {
            if (adManager.isAppInForeground()) {
                break
            }
            delay(adUnit.timeoutMs)
        }

        interstitialAd.loadAd()
    }
}
