/*
 * Gson model of cross-app settings: its two flags default to false and its two texts to empty
 * strings when their keys are missing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CrossAppSettingContent(
    @field:ConfigKey("enabled")
    var enabled: Boolean = false,

    @field:ConfigKey("displayLogo")
    var displayLogo: Boolean = false,

    @field:ConfigKey("title")
    var title: String = "",

    @field:ConfigKey("cancelBtn")
    var cancelBtn: String = ""
)
