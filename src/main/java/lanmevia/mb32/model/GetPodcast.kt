/*
 * Holds a podcast entry parsed by Gson; only imageUrl reads a differently spelled key, image_url.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class GetPodcast(
    @ConfigKey("image_url")
    var imageUrl: String = "",
    @ConfigKey("isFromMb")
    var isFromMb: Boolean = false,
    @ConfigKey("publisher")
    var publisher: String = "",
    @ConfigKey("mbId")
    var mbId: String = "",
    @ConfigKey("title")
    var title: String = ""

)
