/*
 * Holds banner text fields, which are nullable but start empty, plus a type string that defaults
 * to the ORIGIN banner type's string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class BannerContent(
    @ConfigKey("title") var title: String? = "",
    @ConfigKey("subtitle") var subtitle: String? = "",
    @ConfigKey("otherMethod") var otherMethod: String? = "",
    @ConfigKey("button") var button: String? = "",
    @ConfigKey("type") var type: String = BannerType.ORIGIN.typeStr
)
