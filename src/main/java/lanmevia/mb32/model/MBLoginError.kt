/*
 * Error payload with a single message string; fields default to empty text and 0.
 */
package lanmevia.mb32.model

data class MBLoginError(
    val error: String = "",
    val message: String = "",
    val statusCode: Int = 0
)
