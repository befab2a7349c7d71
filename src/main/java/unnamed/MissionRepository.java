package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The points club state of the user: the points club token, the point count and the mission list
 * (as the text PointsClubMissions.setMissions hands over). Kept in the "points_club" preferences
 * under the keys of PointsClubPrefs; the point count and the missions are also offered as flows
 * (the my page's points row collects the count).
 */
public final class MissionRepository {
    public final Context context;
    /** The scope the repository's jobs (SetMissionsJob, RefreshMissionsJob, ...) run in. */
    public final CoroutineScope scope;
    public final MutableStateFlow<Long> pointCount;
    public final MutableStateFlow<String> missionFlow;

    public MissionRepository(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
        SharedPreferences prefs = prefs();
        this.pointCount = StateFlowKt.MutableStateFlow(prefs.getLong(PointsClubPrefs.POINTS_KEY.getName(), 0L));
        this.missionFlow = StateFlowKt.MutableStateFlow(prefs.getString(PointsClubPrefs.MISSIONS_KEY.getName(), "[]"));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("points_club", Context.MODE_PRIVATE);
    }

    /** The token the points club API takes ("" when the user has none). */
    public String getToken() {
        return prefs().getString(PointsClubPrefs.TOKEN_KEY.getName(), PointsClubPrefs.EMPTY_STRING);
    }

    /** Stores the token and the point count (SetIfNullOrZeroJob; "" and 0 reset them). */
    public void syncPoints(String token, long points) {
        prefs().edit().putString(PointsClubPrefs.TOKEN_KEY.getName(), token == null ? PointsClubPrefs.EMPTY_STRING : token)
                .putLong(PointsClubPrefs.POINTS_KEY.getName(), points).apply();
        pointCount.setValue(points);
    }

    /** Stores the mission list's text (SetMissionsJob). */
    public void saveMissions(String missions) {
        prefs().edit().putString(PointsClubPrefs.MISSIONS_KEY.getName(), missions).apply();
        missionFlow.setValue(missions);
    }

    /**
     * Reads the stored state into the flows again (RefreshMissionsJob); force also emits when the
     * values did not change.
     */
    public void refresh(boolean force) {
        SharedPreferences prefs = prefs();
        long points = prefs.getLong(PointsClubPrefs.POINTS_KEY.getName(), 0L);
        String missions = prefs.getString(PointsClubPrefs.MISSIONS_KEY.getName(), "[]");
        if (force || pointCount.getValue() == null || pointCount.getValue() != points) {
            pointCount.setValue(points);
        }
        if (force || !missions.equals(missionFlow.getValue())) {
            missionFlow.setValue(missions);
        }
    }
}
