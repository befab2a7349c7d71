/*
 * Pairs an id with Arguments for a click; both stay mutable after parsing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class OnClick(
    @ConfigKey("arguments")
    var arguments: Arguments = Arguments(),
    @ConfigKey("id")
    var id: String = ""
)
