package lanmevia.mb32.model

import unnamed.ListeningSource

/**
 * Every field has a default, so a Song can be built with no arguments. The playIndex and
 * playingSongIndex value of -1 means no position is set, and empty strings mean no value.
 */
data class Song(
        var id: String = "",
        var isLocal: Boolean = false,
        var songPageType: ListeningSource.BrowsingPage = ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED,
        var autoPlay: Boolean = false,
        var playlistId: String = "",
        var playIndex: Int = -1,
        var playingSongIndex: Int = -1,
        var isPlaying: Boolean = false,
        var name: String = "",
        var ownerId: String = "",
        var ownerName: String = "",
        var itemCount: String = "",
        var subsCount: String = "",
        var cover: String = "",
        var isAlbum: Boolean = false
)
