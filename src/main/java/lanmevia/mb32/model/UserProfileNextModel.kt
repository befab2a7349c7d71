/*
 * Pairs an api string with its UserProfileArgsModel args, which default to an all-default
 * instance.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class UserProfileNextModel (
    @ConfigKey("api")
    val api: String = "",
    @ConfigKey("args")
    val args: UserProfileArgsModel = UserProfileArgsModel()
)
