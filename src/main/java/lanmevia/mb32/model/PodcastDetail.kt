/*
 * Carries a list of integer ids and an integer update time parsed from JSON.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

data class PodcastDetail(
    @tl3("ids")
    var ids: List<Int> = emptyList(),
    @tl3("settingLastUpdateTime")
    var settingLastUpdateTime: Int = 0
)
