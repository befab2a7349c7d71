/*
 * Gson-mapped account data: an email plus mbIdAuth and emailAuth objects, all of which can be
 * changed after parsing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Data(
    @ConfigKey("email") var email: String = "",
    @ConfigKey("mbIdAuth") var mbIdAuth: MbIdAuth = MbIdAuth(),
    @ConfigKey("emailAuth") var emailAuth: EmailAuth = EmailAuth()
)
