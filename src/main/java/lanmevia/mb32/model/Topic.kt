/*
 * Holds a topic's id and name, read through Gson SerializedName keys; both default to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class Topic (
    @ConfigKey("id")
    var id: String = "",
    @ConfigKey("name")
    var name: String = ""
) {
	override fun toString(): String =
		"Topic(" +
			"id=$id, " +
			"name=$name)"
}
