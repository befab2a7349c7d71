/*
 * Carries the login step's text, delays, notification and UI flags, which Gson parses along with
 * the nested UI settings and notification objects.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing from the
 * JSON keep these defaults; canShowSkip is the only var, so it alone can change after parsing.
 */
data class OnBoardingLogin(
    @ConfigKey("buttonText")
    val buttonText: String = "",
    @ConfigKey("canShowSkip")
    var canShowSkip: Boolean = false,
    @ConfigKey("content")
    val content: String = "",
    @ConfigKey("continueDelay")
    val continueDelay: Int = 2,
    @ConfigKey("editTextHint")
    val editTextHint: String = "",
    @ConfigKey("enable")
    val enable: Boolean = false,
    @ConfigKey("notification")
    val notification: Notification = Notification(),
    @ConfigKey("showSkipDelay")
    val showSkipDelay: Int = 0,
    @ConfigKey("title")
    val title: String = "",
    @ConfigKey("titleSize")
    val titleSize: Int = 25,
    @ConfigKey("UISetting")
    val UISetting: OnBoardingLoginUISetting = OnBoardingLoginUISetting(),
    @ConfigKey("accountPickerEnable")
    val accountPickerEnable: Boolean = false,
    @ConfigKey("autoShowAccountPicker")
    val autoShowAccountPicker: Boolean = false,
    @ConfigKey("intentToOnboarding")
    val intentToOnboarding: Boolean = false,
    @ConfigKey("intervalTime")
    val intervalTime: Int = 0
)
