/*
 * Holds the page, skip and userId values that UserProfileNextModel nests under args; all are
 * read-only and default to empty or zero.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class UserProfileArgsModel (
    @ConfigKey("page")
    val page: String = "",
    @ConfigKey("skip")
    val skip: Int = 0,
    @ConfigKey("userId")
    val userId: String = ""
) {
	override fun toString(): String =
		"UserProfileArgsModel(" +
			"page=$page, " +
			"skip=$skip, " +
			"userId=$userId)"
}
