/*
 * Carries an error's code and message from JSON, each defaulting to empty strings.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PointClubError (
        @ConfigKey("code")
        var code: String = "",
        @ConfigKey("message")
        var message: String = ""
)
