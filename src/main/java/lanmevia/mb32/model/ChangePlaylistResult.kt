/*
 * Wraps a ChangePlaylist read from the JSON key "mChangePlaylist", defaulting to an empty one.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ChangePlaylistResult(
    @field:ConfigKey("mChangePlaylist")
    var ChangePlaylist: ChangePlaylist = ChangePlaylist()
)
