/*
 * Gson-mapped ad settings; absent keys keep defaults: threshold 3, player display off, fresh
 * Ignore.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class LastAd(
    @field:ConfigKey("ignore")
    var ignore: Ignore = Ignore(),
    @field:ConfigKey("sessionThreshold")
    var sessionThreshold: Int = 3,
    @field:ConfigKey("showWithPlayer")
    var showWithPlayer: Boolean = false
)
