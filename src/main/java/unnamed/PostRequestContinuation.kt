/*
 * Sends one multipart POST through PointsClubClient's shared client, with headers chosen by the
 * authenticated flag.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.Request

class PostRequestContinuation(
    private val url: String,
    private val body: MultipartBody,
    private val authenticated: Boolean,
    private val callback: Callback?
) {
    suspend fun send() {
        val request = Request.Builder()
            .url(url)
            .post(body)
            .headers(PointsClubClient.authHeaders(authenticated))
            .build()
        // Without a callback, the call blocks this thread and its response is closed unread;
        // otherwise it is enqueued for callback.
        if (callback == null) {
            FirebasePerfOkHttpClient.execute(PointsClubClient.client.value.newCall(request)).close()
        } else {
            FirebasePerfOkHttpClient.enqueue(PointsClubClient.client.value.newCall(request), callback)
        }
    }
}
