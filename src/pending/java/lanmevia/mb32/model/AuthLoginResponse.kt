package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Wraps the payload under the "authLogin" key; defaults to an empty AuthLogin.
 */
data class AuthLoginResponse(
    @ConfigKey("authLogin")
    var authLogin: AuthLogin = AuthLogin()
)
