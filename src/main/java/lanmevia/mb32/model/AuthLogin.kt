/*
 * Holds one login result, filled by Gson from the JSON keys named in each annotation.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every property has a default, so keys missing from the JSON leave these empty values in place.
 */
data class AuthLogin(
    @ConfigKey("error")
    var error: Error = Error(),
    @ConfigKey("connectWithCurrentUser")
    var connectWithCurrentUser: Boolean = false,
    @ConfigKey("data")
    var `data`: Data = Data(),
    @ConfigKey("identifier")
    var identifier: String = "",
    @ConfigKey("isNew")
    var isNew: Boolean = false,
    @ConfigKey("type")
    var type: String = "",
    @ConfigKey("userId")
    var userId: String = ""
)
