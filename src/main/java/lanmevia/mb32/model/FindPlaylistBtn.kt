/*
 * Button settings: disabled, with empty text and url, unless supplied.
 */
package lanmevia.mb32.model

data class FindPlaylistBtn(
    val enable: Boolean = false,
    val text: String = "",
    val url: String = ""
)
