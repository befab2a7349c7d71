/*
 * Rebuilds the WebView cookie store as a WorkManager job. It clears every cookie, then writes two
 * tokens from preferences as cookies on three domains. It also writes a points-club token, read
 * from the token store's tokenFlow through B(), onto the URL taken from app settings. doWork
 * blocks its worker thread until the coroutine finishes, and it reports success whether or not an
 * exception occurred.
 */
package lanmevia.mb32.worker

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager

import androidx.work.Worker
import androidx.work.WorkerParameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import lanmevia.mb32.MyApplication

import unnamed.AppConfig
import unnamed.B
import unnamed.PointsClubTokenStore
import unnamed.PrefsUtils
import unnamed.gm0
import unnamed.i0

class MbIdCookieWorker(private val context: Context, workerParams:WorkerParameters):Worker(context, workerParams) {
    /**
     * This one scope runs the doWork coroutine and is also handed to the token store below.
     */
    private val scope: CoroutineScope = CoroutineScope(gm0.a + i0.d())

    /**
     * The store is built on first access inside doWork, using the application context rather than
     * the worker's context.
     */
    private val lazyService: PointsClubTokenStore by lazy {
        PointsClubTokenStore(MyApplication.appContext, scope)
    }
    override fun doWork(): Result {
        // runBlocking with join keeps doWork from returning until the launched block ends, so
        // success is reported only after the cookies are written.
        runBlocking { scope.launch {
            try{
                // Clear existing cookies before setting the current tokens again
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().acceptCookie()
                // A null callback means the call does not wait for removal, and flush then
                // persists the store.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()

                var mbIdToken = PrefsUtils.getString(context, "mbidtoken","")
                // When the key is absent, the empty default skips all three cookies for that
                // token.
                if(mbIdToken.isNotEmpty()){
                    CookieManager.getInstance().setCookie(".wallet.example", "mbid_access_token=$mbIdToken")
                    CookieManager.getInstance().setCookie(".portal.example", "mbid_access_token=$mbIdToken")
                    CookieManager.getInstance().setCookie(".stream.example", "mbid_access_token=$mbIdToken")
                }

                val accessToken = PrefsUtils.getString(context, "mbssoidtoken","")
                if(accessToken.isNotEmpty()){
                    CookieManager.getInstance().setCookie(".wallet.example", "access_token=$accessToken")
                    CookieManager.getInstance().setCookie(".portal.example", "access_token=$accessToken")
                    CookieManager.getInstance().setCookie(".stream.example", "access_token=$accessToken")
                }

                val pcTokenFlow = lazyService.tokenFlow

                val pcToken = pcTokenFlow.B()
                if(!TextUtils.isEmpty(pcToken)){
                    CookieManager.getInstance().setCookie(AppConfig.getSettings().pointsClubSetting.url,"pc_token=${pcToken}")
                }
            }catch (e: Exception){
                e.message
            }
        }.join() }
        return Result.success()
    }
}
