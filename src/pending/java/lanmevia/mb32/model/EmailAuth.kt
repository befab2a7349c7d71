package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Only accessToken is bound to a config key; code and email are filled in by the app.
 */
data class EmailAuth (
    var code: String = "",
    var email: String = "",
    @field:ConfigKey ("accessToken")
    var accessToken: String = ""
)
