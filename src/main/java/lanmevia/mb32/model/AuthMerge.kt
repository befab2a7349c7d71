/*
 * Holds an account-merge result, read by Gson, with its error, email, numeric status and nested
 * MbIdAuth block.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * The JSON key type fills the property authType, while every other property keeps its own key
 * name.
 */
data class AuthMerge(
    @ConfigKey("error")
    var error: Error = Error(),
    @ConfigKey("email")
    var email: String = "",
    @ConfigKey("identifier")
    var identifier: String = "",
    @ConfigKey("isNew")
    var isNew: Boolean = false,
    @ConfigKey("mbIdAuth")
    var mbIdAuth: MbIdAuth = MbIdAuth(),
    @ConfigKey("status")
    var status: Int = 0,
    @ConfigKey("type")
    var authType: String = "",
    @ConfigKey("userId")
    var userId: String = ""
)
