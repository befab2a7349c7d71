/*
 * Carries three playlist limits parsed from JSON; a missing key leaves its limit at zero.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class PlaylistSettings(
    @tl3("maxSongsPerPlaylist")
    var maxSongsPerPlaylist: Int = 0,
    @tl3("playlistsAmountLimit")
    var playlistsAmountLimit: Int = 0,
    @tl3("subsPlaylistsAmountLimit")
    var subsPlaylistsAmountLimit: Int = 0
)
