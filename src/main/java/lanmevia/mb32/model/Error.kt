/*
 * Gson-mapped error payload carrying a numeric code, text fields and nested OtherUserInfo and
 * MbIdAuth objects, with keys matched through the ConfigKey alias.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin gives a no-argument constructor and absent keys keep
 * these values; only mergeable starts null.
 */
data class Error(
    @ConfigKey("code") var code: Int = 0,
    @ConfigKey("mergeToken") var mergeToken: String? = "",
    @ConfigKey("mergeable") var mergeable: Boolean? = null,
    @ConfigKey("reason") var reason: String = "",
    @ConfigKey("message") var message: String = "",
    @ConfigKey("otherUserId") var otherUserId: String? = "",
    @ConfigKey("otherUserInfo") var otherUserInfo: OtherUserInfo? = OtherUserInfo(),
    @ConfigKey("status") var status: String? = "",
    @ConfigKey("mbIdAuth") var mbIdAuth: MbIdAuth = MbIdAuth()
)
