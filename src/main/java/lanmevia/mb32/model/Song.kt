package lanmevia.mb32.model

import unnamed.ListeningSource

/**
 * A playlist to open on the song page, handed from the search page to the main page through the
 * shared view model (songData). Written for the build from its callers.
 */
data class Song(
    var id: String = "",
    var isLocal: Boolean = false,
    var songPageType: ListeningSource.BrowsingPage? = null,
    var name: String = "",
    var ownerId: String = "",
    var ownerName: String = "",
    var itemCount: String = "",
    var subsCount: String = "",
    var cover: String = "",
    var playlistId: String = "",
    var playIndex: Int = -1,
    var playingSongIndex: Int = -1,
    var autoPlay: Boolean = false,
    var isAlbum: Boolean = false,
    var isPlaying: Boolean = false
)
