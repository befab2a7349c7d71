/*
 * Gson model of a clicked item; each of its seven string fields maps to the same-named JSON key
 * and reads as "" when that key is missing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ClickItem(
    @field:ConfigKey("duration")
    var duration: String = "",
    @field:ConfigKey("id")
    var id: String = "",
    @field:ConfigKey("thumbnail")
    var thumbnail: String = "",
    @field:ConfigKey("title")
    var title: String = "",
    @field:ConfigKey("type")
    var type: String = "",
    @field:ConfigKey("guid")
    var guid: String = "",
    @field:ConfigKey("podcastId")
    var podcastId: String = ""
)
