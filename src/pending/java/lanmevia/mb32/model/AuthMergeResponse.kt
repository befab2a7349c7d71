package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Wraps the payload under the "authMerge" key; defaults to an empty AuthMerge.
 */
data class AuthMergeResponse(
    @ConfigKey("authMerge")
    var authMerge: AuthMerge = AuthMerge()
)
