package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * args defaults to a fresh UserProfileArgsModel, so args is never null even when the key is
 * missing.
 */
data class UserProfileNextModel (
    @ConfigKey("api")
    val api: String = "",
    @ConfigKey("args")
    val args: UserProfileArgsModel = UserProfileArgsModel()
)
