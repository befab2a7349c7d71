/*
 * User record with a creation value, email, entered email and uuid; all required.
 */
package lanmevia.mb32.model

data class MBLoginUserInfo(
    val created: Int,
    val email: String,
    val enteredEmail: String,
    val uuid: String
)
