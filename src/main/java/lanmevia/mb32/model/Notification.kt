/*
 * Holds notification settings bound from JSON keys through Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * All parameters have defaults, so missing keys leave delay 5, intervalType "session",
 * sessionsInterval 0 and hourInterval 5.
 */
data class Notification(
    @ConfigKey("enable")
    var enable: Boolean = false,
    @ConfigKey("title")
    var title: String = "",
    @ConfigKey("content")
    var content: String = "",
    @ConfigKey("delay")
    var delay: Int = 5,
    @ConfigKey("intervalType")
    var intervalType: String = "session",
    @ConfigKey("sessionsInterval")
    var sessionsInterval: Int = 0,
    @ConfigKey("hourInterval")
    var hourInterval: Int = 5
)
