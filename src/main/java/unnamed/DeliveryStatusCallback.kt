/*
 * Handles the delivery-status reply for a token revoke on the revoker's own scope and dispatcher:
 * a sent or in-progress message makes it retry the revoke, a bounce is reported only while an
 * activity is held, and other types are ignored.
 */
package unnamed

import com.google.gson.Gson
import com.synelix.mbid.loginsdk.data.model.DeliveryStatusResp
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response

class DeliveryStatusCallback(
    private val api: TokenRevoker
) : BaseCallback() {

    override fun onSuccess(
        byteArrayStr: String,
        response: Response,
        request: Request?
    ) {
        api.scope.launch(api.dispatcher) {
            val deliveryStatus =
                Gson().fromJson(byteArrayStr, DeliveryStatusResp::class.java)
            when (deliveryStatus.type) {
                "send", "processing" -> {
                    api.retryRevoke(deliveryStatus.email)
                }
                "bounce" -> {
                    if (TimeChangeLifecycleCallbacks.activityHolder == null)
                        return@launch
                    BounceNotifier.notifyBounce(deliveryStatus.email)
                }
            }
        }
    }
}
