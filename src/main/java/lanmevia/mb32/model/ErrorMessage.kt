/*
 * Gson-mapped pair of error text and numeric code, neither defaulted.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class ErrorMessage(
        @ConfigKey("message")
        var message: String,

        @ConfigKey("code")
        var code: Int
)
