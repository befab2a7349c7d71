package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to a mission's reward claim (PointsClubMissions.claimMissionReward): the claim's
 * status is logged (PointsClubClaimReward with the HTTP code and the mission id) and, when it was
 * taken, the missions are refreshed.
 */
public final class ClaimRewardCallback implements Callback {
    public final int missionId;
    public final Context context;

    public ClaimRewardCallback(int missionId, Context context) {
        this.missionId = missionId;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        PointsClubMissions.logClaimStatus("fail", String.valueOf(e.getMessage()), missionId);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String code = String.valueOf(response.code());
            if (response.isSuccessful()) {
                PointsClubMissions.logClaimStatus("success", code, missionId);
                PointsClubMissions.refreshMissions();
            } else {
                PointsClubMissions.logClaimStatus("fail", code, missionId);
            }
        } finally {
            response.close();
        }
    }
}
