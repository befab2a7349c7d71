/*
 * Holds native ad settings that Gson reads from JSON. SerializedName is imported under the alias
 * ConfigKey, so each annotation names its JSON key.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * their defaults. shouldShowNativeAd has no ConfigKey, so under Gson's default naming policy it
 * matches its own field name.
 */
data class Native(
    @ConfigKey("anjarvisEnabled")
    var anjarvisEnabled: Boolean = false,
    @ConfigKey("fnjarvisEnabled")
    var fnjarvisEnabled: Boolean = false,
    @ConfigKey("modifyLayout")
    var modifyLayout: Boolean = false,
    @ConfigKey("provider")
    var provider: String = "",
    @ConfigKey("showWithPlayer")
    var showWithPlayer: Boolean = false,
    @ConfigKey("unitIdSocialFeed")
    var unitIdSocialFeed: String = "",
    @ConfigKey("unitIdClosePlayer")
    var unitIdClosePlayer: String = "",
    @ConfigKey("unitIdSearch")
    var unitIdSearch: String = "",
    @ConfigKey("unitIdSwitchPage")
    var unitIdSwitchPage: String = "",
    @ConfigKey("unitIdSessionStart")
    var unitIdSessionStart: String = "",
    @ConfigKey("facebookClickableArea")
    var facebookClickableArea: String = "",
    @ConfigKey("facebookButtonSetting")
    var facebookButtonSetting: String = "",
    @ConfigKey("facebookAdStyle")
    var facebookAdStyle: String = "",
    var shouldShowNativeAd: Boolean = false
)
