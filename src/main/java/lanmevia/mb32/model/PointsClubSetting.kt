/*
 * Holds the points-club settings, with each property bound to the same-named JSON key through
 * Gson's SerializedName, imported here as ConfigKey. Every property has a default, so a missing
 * key keeps that default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Because every parameter has a default, Kotlin gives this class a no-argument constructor.
 * tagIconStyle, actionButtonEnabled and actionButtonStyle are val, so a changed value needs
 * copy().
 */
data class PointsClubSetting(
    @ConfigKey("baseUrl") var baseUrl: String = "",
    @ConfigKey("enabled") var enabled: Boolean = false,
    @ConfigKey("enableToWeb") var enableToWeb: Boolean = false,
    @ConfigKey("url") var url: String = "",
    @ConfigKey("tag") var tag: String = "",
    @ConfigKey("tagEnable") var tagEnable: Boolean = true,
    @ConfigKey("tagAnimationEnable") var tagAnimationEnable: Boolean = false,
    @ConfigKey("debugTraceEnabled")
    var debugTraceEnabled: Boolean = false,

    @ConfigKey("tagIconStyle")
    val tagIconStyle: Int = 0,

    @ConfigKey("actionButtonEnabled")
    val actionButtonEnabled: Boolean = false,
    @ConfigKey("actionButtonStyle")
    val actionButtonStyle: Int = 0,
    @ConfigKey("actionButtonImg") var actionButtonImg: String = "",
    @ConfigKey("actionButtonUrl") var actionButtonUrl: String = ""
)
