package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * The Kotlin property ChangePlaylist is read from the key "mChangePlaylist", not its own name.
 */
data class ChangePlaylistResult(
    @field:ConfigKey("mChangePlaylist")
    var ChangePlaylist: ChangePlaylist = ChangePlaylist()
)
