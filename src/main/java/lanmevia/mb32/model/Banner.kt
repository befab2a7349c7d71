/*
 * Holds ad banner settings whose JSON keys match the property names; shouldShowAd is the only
 * field without a key annotation.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Banner(
    @ConfigKey("jarvisEnabled") var jarvisEnabled: Boolean = true,
    @ConfigKey("provider") var provider: String = "",
    @ConfigKey("showWithPlayer") var showWithPlayer: Boolean = false,
    @ConfigKey("unitId") var unitId: String = "",
    @ConfigKey("unitIdNative") var unitIdNative: String = "",
    var shouldShowAd: Boolean = false
)
