/*
 * Gson-mapped description of a customizable banner: an on/off flag, a title, a message, a theme
 * and two buttons. Because every parameter has a default, a key missing from the JSON keeps its
 * default value, so an absent button comes out disabled.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CustomizeBannerModel(
    @ConfigKey("enable") val enable: Boolean = false,
    @ConfigKey("title") val title: String = "",
    @ConfigKey("message") val message: String = "",
    @ConfigKey("theme") val theme: CustomizeBannerTheme = CustomizeBannerTheme(),
    @ConfigKey("continueButton") val continueButton: CustomizeBannerButtonInfo = CustomizeBannerButtonInfo(),
    @ConfigKey("otherButton") val otherButton: CustomizeBannerButtonInfo = CustomizeBannerButtonInfo()
)
