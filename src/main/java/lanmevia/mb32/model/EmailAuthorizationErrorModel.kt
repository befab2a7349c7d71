/*
 * Pulls the error message and code out of a requestEmailAuthorization JSON response.
 */
package lanmevia.mb32.model

import org.json.JSONObject

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmailAuthorizationErrorModel(

    @field:ConfigKey("error") var error: ErrorMessage? = null
) {
    fun parseData(data: String): EmailAuthorizationErrorModel?{
        if (data.isEmpty()) return null
        // Returns null when either nested object is missing.
        val obj = JSONObject(data).optJSONObject("requestEmailAuthorization") ?: return null
        val err = obj.optJSONObject("error") ?: return null
        val emailAuthorizationErrorModel = EmailAuthorizationErrorModel()

        // A missing message becomes empty text and a missing code becomes zero.
        emailAuthorizationErrorModel.error = ErrorMessage(err.optString("message"), err.optInt("code"))

        return emailAuthorizationErrorModel
    }
}
