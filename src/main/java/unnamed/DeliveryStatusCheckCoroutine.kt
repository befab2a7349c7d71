/*
 * Asks the server for the delivery status of the stored message id, and skips the request when no
 * id is stored.
 */
package unnamed

import android.text.TextUtils

fun TokenRevoker.checkDeliveryStatus() {
    if (TextUtils.isEmpty(MbidConfig.getConfig().MBID_MSG_ID))
        return
    ApiClient.instance.get(
        ApiClient.baseUrl + "/api/ses/email_delivery_status?messageId=" + MbidConfig.getConfig().MBID_MSG_ID,
        DeliveryStatusCallback(this)
    )
}
