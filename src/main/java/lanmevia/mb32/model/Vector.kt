/*
 * Holds a mutable id, type, numeric vectorType and title, with no ConfigKey annotations on any
 * field.
 */
package lanmevia.mb32.model

data class Vector (
    var id: String = "",
    var type: String = "",
    var vectorType: Int = 0,
    var title: String = ""
) {
	override fun toString(): String =
		"Vector(" +
			"id=$id, " +
			"type=$type, " +
			"vectorType=$vectorType, " +
			"title=$title)"
}
