/*
 * Carries the page, skip and userId arguments, which Gson fills from matching JSON keys.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class NextPageArgsModel(
        @ConfigKey("page")
        val page: String = "",
        @ConfigKey("skip")
        val skip: Int = 0,
        @ConfigKey("userId")
        val userId: String = ""
)
