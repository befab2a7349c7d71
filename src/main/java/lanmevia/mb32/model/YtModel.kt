/*
 * Maps a JSON settings object through Gson, with each key matching its property name one to one.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as tl3

/**
 * Every property has an empty or zero default, so a key missing from the JSON keeps that value.
 */
data class YtModel(
    @tl3("ids")
    var ids: List<Int> = emptyList(),
    @tl3("impressionMaxCount")
    var impressionMaxCount: Int = 0,
    @tl3("intervalCount")
    var intervalCount: Int = 0,
    @tl3("intervalMinutes")
    var intervalMinutes: Int = 0,
    @tl3("settingLastUpdateTime")
    var settingLastUpdateTime: Int = 0,
    @tl3("listeningSecondsThreshold")
    var listeningSecondsThreshold: Int = 0
)
