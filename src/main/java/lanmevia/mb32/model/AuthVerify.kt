/*
 * Holds one EmailAuth value, which defaults to an empty instance.
 */
package lanmevia.mb32.model

data class AuthVerify(
    var emailAuth: EmailAuth = EmailAuth()
)
