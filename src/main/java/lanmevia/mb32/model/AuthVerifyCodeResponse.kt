/*
 * Holds a requestEmailAuthorization result, which defaults to an empty RequestEmailAuthorization.
 */
package lanmevia.mb32.model

data class AuthVerifyCodeResponse(
    var requestEmailAuthorization: RequestEmailAuthorization = RequestEmailAuthorization()
)
