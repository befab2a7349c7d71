/*
 * Gson model of a reward claim: missions come from "mission_list", while points, points_earned and
 * status match JSON keys by their own field names.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as ConfigKey

data class ClaimReward(
    @field:ConfigKey("mission_list")
    val missionList: ArrayList<Mission> = arrayListOf(),
    val points: Long = 0,
    val points_earned: Long = 0,
    val status: String = ""
)
