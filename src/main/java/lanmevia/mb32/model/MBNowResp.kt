/*
 * Gson-mapped response carrying a message and a url, each defaulting to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class MBNowResp(
    @ConfigKey("message")
    var message: String = "",
    @ConfigKey("url")
    var url: String = ""
)
