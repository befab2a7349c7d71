/*
 * Describes another user's name, image link, deposit and playlist count as parsed from JSON.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class OtherUserInfo(
    @tl3("name")
    var name: String = "",
    @tl3("imageUrl")
    var imageUrl: String = "",
    @tl3("deposit")
    var deposit: Int = 0,
    @tl3("playlistsCount")
    var playlistsCount: Int = 0
)
