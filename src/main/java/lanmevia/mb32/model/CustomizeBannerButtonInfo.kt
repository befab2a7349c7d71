/*
 * Gson-mapped settings for one banner button: whether it shows, its label and its action string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CustomizeBannerButtonInfo(
    @ConfigKey("enable") val enable: Boolean = false,
    @ConfigKey("title") val title: String = "",
    @ConfigKey("action") val action: String = ""
)
