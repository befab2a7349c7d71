/*
 * Parses a JSON delivery-status payload into this model, and its optional info part carries either
 * a structured recipient or a plain recipient address. parseData reads the
 * "getEmailDeliveryStatus" object and builds the outer model from its type, email and timestamp.
 * It then fills info through one of two constructors, chosen by how "recipient" appears. parseData
 * uses no state of the instance it is called on.
 */
package lanmevia.mb32.model

import androidx.annotation.Keep
import com.google.gson.Gson
import org.json.JSONObject

@Keep
data class EmailDeliveryStatusModel(
    val type: String,
    val email: String,
    val timestamp: Long,
    var info: EmailDeliveryInfoModel?
) {

    /**
     * Gives empty type and email, timestamp 0 and null info.
     */
    constructor() : this("", "", 0L, null)

    constructor(type: String, email: String, timestamp: Long) : this(type, email, timestamp, null)

    @Keep
    data class EmailDeliveryRecipientModel(
        var emailAddress: String,
        var action: String,
        var status: String,
        var diagnosticCode: String
    )

    @Keep
    data class EmailDeliveryInfoModel(
        var type: String,
        var subType: String,
        var recipient: EmailDeliveryRecipientModel?,
        var feedbackId: String,
        var timestamp: String,
        var reportingMTA: String,
        var email: String
    ) {

        // Used when recipient arrives as a JSON object; email is set to an empty string.
        constructor(
            type: String,
            subType: String,
            recipient: EmailDeliveryRecipientModel?,
            feedbackId: String,
            timestamp: String,
            reportingMTA: String
        ) : this(type, subType, recipient, feedbackId, timestamp, reportingMTA, "")

        // Used when recipient arrives as a plain string: the address goes into email and recipient
        // stays null.
        constructor(
            type: String,
            subType: String,
            feedbackId: String,
            timestamp: String,
            reportingMTA: String,
            email: String
        ) : this(type, subType, null,
            feedbackId, timestamp, reportingMTA, email
        )
    }

    /**
     * Returns null for null or empty input, and when the payload has no "getEmailDeliveryStatus"
     * object. JSONObject throws on malformed text, and nothing here catches it. Missing string
     * fields become empty strings through optString, and a missing timestamp becomes 0.
     */
    fun parseData(info: String?) : EmailDeliveryStatusModel? {
        if (info.isNullOrEmpty()) return null

        var deliveryStatusModel: EmailDeliveryStatusModel? = null
        val obj = JSONObject(info)
        obj.optJSONObject("getEmailDeliveryStatus")?.let {
            val type = it.optString("type")
            val email = it.optString("email")
            val timestamp = it.optLong("timestamp")

            deliveryStatusModel = EmailDeliveryStatusModel(type, email, timestamp).apply {
                // info stays null when "info" is absent, or when its recipient is neither an
                // object nor a non-empty string.
                if (it.optJSONObject("info") != null) {
                    val infoObj = it.optJSONObject("info")!!
                    if (infoObj.optJSONObject("recipient") != null) {
                        // Gson matches the recipient object's keys to emailAddress, action, status
                        // and diagnosticCode by field name.
                        val recipient = Gson().fromJson(infoObj.optJSONObject("recipient")!!.toString(), EmailDeliveryRecipientModel::class.java) as EmailDeliveryRecipientModel?
                        val type = infoObj.optString("type")
                        val subType = infoObj.optString("subType")
                        this.info = EmailDeliveryInfoModel(
                            type,
                            subType,
                            recipient,
                            infoObj.optString("feedbackId"),
                            infoObj.optString("timestamp"),
                            infoObj.optString("reportingMTA")
                        )
                    } else {
                        // the recipient may also come as a plain address string
                        if (infoObj.optString("recipient").isNotEmpty()) {
                            val type = infoObj.optString("type")
                            val subType = infoObj.optString("subType")
                            this.info = EmailDeliveryInfoModel(
                                type,
                                subType,
                                infoObj.optString("feedbackId"),
                                infoObj.optString("timestamp"),
                                infoObj.optString("reportingMTA"),
                                infoObj.optString("recipient")
                            )
                        }
                    }
                }
            }
        }
        return deliveryStatusModel
    }
}
