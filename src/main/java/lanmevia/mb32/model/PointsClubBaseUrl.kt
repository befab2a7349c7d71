/*
 * Pairs a default value with a list of PointsClubList entries, both without defaults.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PointsClubBaseUrl(
    val default: String,
    @ConfigKey("list")
    val list: List<PointsClubList>
)
