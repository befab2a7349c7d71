/*
 * Holds the login-prompt settings, bound to their JSON keys; the defaults are enabled, onDay 7 and
 * sessionsInterval 5.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PromoteLoginSettings(
    @ConfigKey("enabled")
    var enabled: Boolean = true,

    @ConfigKey("onDay")
    var onDay: Int = 7,

    @ConfigKey("sessionsInterval")
    var sessionsInterval: Int = 5
)
