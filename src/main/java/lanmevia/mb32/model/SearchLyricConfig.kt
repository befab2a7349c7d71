/*
 * Gson-mapped lyric search settings; because every parameter has a default, JSON keys that are
 * absent keep those defaults.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class SearchLyricConfig(
        @ConfigKey("mbBrowser")
        var mbBrowser: Boolean = true,
        @ConfigKey("promotionalText")
        var promotionalText: String = "",
        @ConfigKey("url")
        var url: String = ""
)
