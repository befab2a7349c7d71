/*
 * Pairs an email with its code and access token, all empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmailAuth (
    var code: String = "",
    var email: String = "",
    @field:ConfigKey ("accessToken")
    var accessToken: String = ""
)
