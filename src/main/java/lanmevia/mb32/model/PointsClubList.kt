/*
 * Pairs a base URL with a server code as two plain string fields.
 */
package lanmevia.mb32.model

data class PointsClubList(
    val base_url: String,
    val server_code: String
)
