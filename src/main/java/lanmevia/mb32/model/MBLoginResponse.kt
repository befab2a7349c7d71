/*
 * Login reply carrying challenge, message, verify token, expiry and an MBDetail; no defaults.
 */
package lanmevia.mb32.model

data class MBLoginResponse(
    val challenge: String,
    val message: String,
    val verifyToken: String,
    val expired: Int,
    val detail: MBDetail
)
