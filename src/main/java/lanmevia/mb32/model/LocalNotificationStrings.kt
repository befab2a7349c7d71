/*
 * Gson-mapped pair of a client string list and one server string, both defaulting empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class LocalNotificationStrings(
    @field:ConfigKey("clientString")
    var clientString: List<String> = emptyList(),
    @field:ConfigKey("serverString")
    var serverString: String = ""
)
