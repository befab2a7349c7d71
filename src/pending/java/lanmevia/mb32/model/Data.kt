package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Nested auth objects default to fresh instances, so they are never null after construction.
 */
data class Data(
    @ConfigKey("email") var email: String = "",
    @ConfigKey("mbIdAuth") var mbIdAuth: MbIdAuth = MbIdAuth(),
    @ConfigKey("emailAuth") var emailAuth: EmailAuth = EmailAuth()
)
