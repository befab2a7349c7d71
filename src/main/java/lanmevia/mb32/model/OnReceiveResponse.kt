/*
 * Carries a received message's id and nested arguments, read from JSON by Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class OnReceiveResponse(
    @tl3("arguments")
    var arguments: Arguments = Arguments(),
    @tl3("id")
    var id: String = ""
)
