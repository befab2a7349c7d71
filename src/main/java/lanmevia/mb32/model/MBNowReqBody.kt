/*
 * Gson-serialized request body in which tbm defaults to "mbplayer" and q to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class MBNowReqBody(
    @ConfigKey("q")
    var q: String = "",
    @ConfigKey("tbm")
    var tbm: String = "mbplayer",
)
