/*
 * Describes whether a demo is enabled, how long it runs and its onboarding content, with a default
 * for each key.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class DemoContent (
    @field:ConfigKey ("enable")
    val enable: Boolean = false,
    @field:ConfigKey ("demoTime")
val demoTime: Int = 23,
@field:ConfigKey ("onBoardingContent")
val onBoardingContent: OnBoardingLogin = OnBoardingLogin()

)
