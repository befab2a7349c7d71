/*
 * Holds an artist's name, id and source, all defaulting to empty strings.
 */
package lanmevia.mb32.model

data class RecommendArtistList(
    var artistName: String = "",
    var artistId: String = "",
    var source: String = "",
)
