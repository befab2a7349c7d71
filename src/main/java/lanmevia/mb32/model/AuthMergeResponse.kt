/*
 * Wraps the merge result under the JSON key authMerge for Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AuthMergeResponse(
    @ConfigKey("authMerge")
    var authMerge: AuthMerge = AuthMerge()
)
