/*
 * Parses a points JSON payload with Gson and then starts a sync of its token and points in the
 * repository's own scope. It also stores the mission list and, after a 1.5 second pause, claims
 * the legacy-conversion and open-app rewards in that order.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lanmevia.mb32.model.PointsClub

class PointsInfoParseCoroutine(private val json: String) {
    suspend fun parseInfo() {
        val pointsClub = Gson().fromJson(
            json,
            PointsClub::class.java
        )

        val repository = PointsClubMissions.getRepository()
        val token = pointsClub.pc_token
        val params = pointsClub.points
        // launch returns at once, so the sync runs concurrently with the steps below and is not
        // awaited.
        repository.scope.launch {
            repository.syncPoints(token, params)
        }

        PointsClubMissions.setMissions(pointsClub.missionList)
        delay(1500)
        PointsClubMissions.claimMissionReward(PointsClubMissions.MissionType.LEGACY_POINTS_CONVERSION)
        PointsClubMissions.claimMissionReward(PointsClubMissions.MissionType.OPEN_APP)
    }
}
