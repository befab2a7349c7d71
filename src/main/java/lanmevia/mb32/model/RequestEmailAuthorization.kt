/*
 * Groups cooldown, expiry and limit integers with a nested EmailSending, defaulting to zero.
 */
package lanmevia.mb32.model

data class RequestEmailAuthorization(
    var coolDown: Int = 0,
    var emailSending: EmailSending = EmailSending(),
    var expiresIn: Int = 0,
    var limit: Int = 0,
)
