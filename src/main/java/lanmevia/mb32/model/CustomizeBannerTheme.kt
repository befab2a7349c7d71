/*
 * Gson-mapped style strings for a banner: a background value and its type, plus separate values
 * for the title, the message, and each button's background and text. Every field defaults to an
 * empty string when its key is missing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CustomizeBannerTheme(
    @ConfigKey("bg") val bg: String = "",
    @ConfigKey("bgType") val bgType: String = "",
    @ConfigKey("title") val title: String = "",
    @ConfigKey("message") val message: String = "",
    @ConfigKey("continueButtonBg") val continueButtonBg: String = "",
    @ConfigKey("continueButtonText") val continueButtonText: String = "",
    @ConfigKey("otherButtonBg") val otherButtonBg: String = "",
    @ConfigKey("otherButtonText") val otherButtonText: String = ""
)
