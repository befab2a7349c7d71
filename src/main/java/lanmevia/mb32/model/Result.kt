/*
 * Holds the JSON result of a create call, with a success flag, an isNew flag, a createId and a
 * playlistId, each bound to its key through ConfigKey.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Result(
    @ConfigKey("createId")
    var createId: String = "",
    @ConfigKey("isNew")
    var isNew: Boolean = false,
    @ConfigKey("playlistId")
    var playlistId: String = "",
    @ConfigKey("success")
    var success: Boolean = false
)
