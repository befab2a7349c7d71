/*
 * Gson-mapped promotion content, two copies of which make up a SettingPromotePage.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Only note and okButtonText are nullable, so readers must handle null there, and every instance
 * gets its own empty lists by default.
 */
data class SettingPromoteLoginInfo(
        @ConfigKey("title")
        var title: String = "",
        @ConfigKey("content")
        var content: String = "",
        @ConfigKey("hint")
        var hint: String = "",
        @ConfigKey("note")
        var note: String? = "",
        @ConfigKey("okButtonText")
        var okButtonText: String? = "",
        @ConfigKey("lists")
        var lists: ArrayList<String> = arrayListOf(),
        @ConfigKey("image")
        var image: String = ""
)
