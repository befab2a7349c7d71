/*
 * Holds optional display settings for an embedded image, mapped from the annotated keys. Every
 * field defaults to null, so any key missing from the input stays null.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmsEmbeddedImage(
    @ConfigKey("displayProbability")
    val displayProbability: Double? = null,

    @ConfigKey("imageUrl")
    val imageUrl: String? = null,

    @ConfigKey("items")
    val items: Items? = null,

    @ConfigKey("logImpression")
    val logImpression: Boolean? = null,

    @ConfigKey("playlistPageIndex")
    val playlistPageIndex: Int? = null,

    @ConfigKey("ratio")
    val ratio: Double? = null,

    @ConfigKey("scheme")
    val scheme: String? = null
)
