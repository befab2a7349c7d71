/*
 * Sends token revocation requests at logout. revokeToken builds a DELETE request with a JSON body
 * and launches it on ApiClient's scope without awaiting a result. retryRevoke makes one attempt
 * per call. It keeps retryCount and delayMillis on the instance, so successive calls wait twice as
 * long each time. After five attempts it notifies through BounceNotifier instead of retrying.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.synelix.mbid.loginsdk.data.model.SimpleRevokeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TokenRevoker {
    val scope: CoroutineScope = GlobalScope
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    private var retryCount = 0
    private var delayMillis = 2000L

    companion object {
        /**
         * Token Revoke API: 用來在登出時撤銷 token
         * */
        fun revokeToken(lt_token: String) {
            // An empty token skips the request entirely.
            if (TextUtils.isEmpty(lt_token)) {
                return
            }
            val apiUrl = "${ApiClient.baseUrl}/api/token/${lt_token}"
            val mbidMsgId = MbidConfig.getConfig().MBID_MSG_ID
            val json = Gson().toJson(
                SimpleRevokeToken("logout")
            )
            val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(apiUrl)
                .delete(requestBody)
                .headers(ApiClient.buildHeaders())
                .build()
            // Fire-and-forget: revokeToken returns before the DELETE runs and reports no outcome.
            ApiClient.instance.launch {
                DeleteRequestCoroutine(
                    request, null
                ).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Token Revoke API 多次重試
     * */
    suspend fun retryRevoke(lt_token: String) {
        // Five calls make attempts; the sixth and later calls return at once and notify only when
        // activityHolder is set.
        if (retryCount >= 5) {
            // 超過最大重試次數
            if (TimeChangeLifecycleCallbacks.activityHolder != null) {
                BounceNotifier.notifyBounce(lt_token)
            }
            return
        }

        retryCount++
        delay(delayMillis)

        // 在非 main thread 進行
        withContext(dispatcher) {
            this@TokenRevoker.checkDeliveryStatus()
        }

        // 指數退避：每次等待時間翻倍
        delayMillis *= 2
    }
}
