/*
 * Mutable identity values, each nullable and defaulting to an empty string rather than null.
 */
package lanmevia.mb32.model

data class MbIdAuth(
    var code: String? = "",
    var verifyToken: String? = "",
    var challengeResponse: String? = "",
    var mbidUuid: String? = "",
    var email: String? = "",
    var accessToken: String? = "",
    var identityToken: String? = ""
)
