/*
 * Holds the points data from a JSON response. Only the timestamp and mission list are renamed from
 * snake_case keys; pc_token, points and status are matched by their property names.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class PointsClub (
        @ConfigKey("current_timestamp")
        val currentTimestamp: Long = 0L,
        @ConfigKey("mission_list")
        val missionList: ArrayList<Mission> = ArrayList(),
        val pc_token: String = "",
        val points: Long = 0L,
        val status: String = ""
)
