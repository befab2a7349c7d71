/*
 * Reads the token, expiry, limit, cool-down and email-sending details from the
 * requestEmailAuthorization object of a JSON response.
 */
package lanmevia.mb32.model

import com.google.gson.Gson

import org.json.JSONObject

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmailAuthorizationModel(
    @field:ConfigKey("token") val token: String,
    @field:ConfigKey("expiresIn") val expiresIn: Int,
    @field:ConfigKey("limit") val limit: Int,
    @field:ConfigKey("coolDown") val coolDown: Int,
    @field:ConfigKey("emailSending") val emailSending: EmailSending,
    var email: String = "") {

    /**
     * Gives an empty instance, so parseData can be called without real values.
     */
    constructor() : this("", 0, 0, 0, EmailSending("", "", false))

    fun parseData(s: String?): EmailAuthorizationModel? {
        if (s.isNullOrEmpty()) return null
        val obj = JSONObject(s).optJSONObject("requestEmailAuthorization") ?: return null
        // Reserializes the nested object for Gson. Gson fills email only if that object carries an
        // email key.
        return Gson().fromJson(obj.toString(), EmailAuthorizationModel::class.java)
    }
}
