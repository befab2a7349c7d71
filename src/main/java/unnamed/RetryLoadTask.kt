/*
 * Waits the given delay, polls the process importance until it is foreground or visible, then
 * clears the shared loaded flag and asks the shared loader to load the ad view again.
 */
package unnamed

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import kotlinx.coroutines.delay

internal class RetryLoadTask(
    private val checkinNextMilliseconds: Long,
    private val state: NativeAdLoader.LoaderConfig,
) {
    suspend fun run() {
        delay(checkinNextMilliseconds)
        // Wait until the app is in the foreground or visible
        while (!listOf(
                RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
                RunningAppProcessInfo.IMPORTANCE_VISIBLE,
            ).contains(
                ActivityManager.RunningAppProcessInfo().apply {
                    ActivityManager.getMyMemoryState(this)
                }.importance,
            )
        ) {
            delay(state.timeoutMillis)
        }
        // This is reset before reloading so that loaded stays false until onNativeAdLoaded sets it
        // back to true.
        state.loaded = false
        // load again
        state.loader?.loadAd(state.adView)
    }
}
