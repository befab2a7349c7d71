/*
 * Describes a titled, typed list of Element entries read from the elements, title and type keys;
 * toString prints all three fields.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class UserSettingsSchema (
    @ConfigKey("elements")
    var elements: List<Element> = emptyList(),
    @ConfigKey("title")
    var title: String = "",
    @ConfigKey("type")
    var type: String = ""
) {
	override fun toString(): String = "UserSettingsSchema(elements=$elements, title=${title}, type=${type})"
}
