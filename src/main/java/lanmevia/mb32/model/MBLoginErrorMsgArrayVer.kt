/*
 * Same shape as MBLoginError, except that message is a list of strings.
 */
package lanmevia.mb32.model

data class MBLoginErrorMsgArrayVer(
    val error: String = "",
    val message: List<String> = emptyList(),
    val statusCode: Int = 0
)
