/*
 * Wraps the login result under the JSON key authLogin for Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AuthLoginResponse(
    @ConfigKey("authLogin")
    var authLogin: AuthLogin = AuthLogin()
)
