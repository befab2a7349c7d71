/*
 * Keeps the in-memory list of points-club missions and drives the claiming of their rewards. A
 * claim finds the mission by its enum id and checks that it is unclaimed and past its trigger
 * time. It then logs analytics events and posts a form to the claim endpoint. Mission changes are
 * mirrored as strings into a lazily built MissionRepository through coroutine jobs launched on its
 * scope. setMissions replaces the static list instead of editing it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.model.Mission;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public final class PointsClubMissions {

    /**
     * Scope built on PointsClubClient's context; ViewModelInitializer passes it to the repository
     * it creates.
     */
    public static final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(PointsClubClient.context);
    /**
     * kotlin's lazy without a mode is synchronized, so the repository is built once, on the first
     * getRepository call.
     */
    public static final Lazy repositoryLazy = LazyKt.lazy(ViewModelInitializer.INSTANCE);
    /**
     * Current missions; setMissions swaps in a new list, so a claim that is iterating the old list
     * is not disturbed.
     */
    public static ArrayList<Mission> missions = new ArrayList<>();

    /**
     * putOpt skips null values, so a null status or code is left out of the event rather than
     * failing.
     */
    public static final void logClaimStatus(String input_status, String code, int missionId) {
        JSONObject obj = new JSONObject();

        Object result;
        try {
            obj.putOpt("status", input_status);
            obj.putOpt("code", code);
            obj.putOpt("missionId", missionId);
            MixerBoxUtils.trackEvent(MyApplication.instance, "PointsClubClaimReward", obj);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }

        // If the detailed event failed, log it without parameters.
        if ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null) {
            MixerBoxUtils.trackEvent(MyApplication.instance, "PointsClubClaimReward", null);
        }
    }

    /**
     * Does nothing unless a mission with the enum's id is in the list. Any throwable from the
     * body, checked or not, is rethrown unchanged through sneakyThrow.
     */
    public static void claimMissionReward(MissionType mission) {
        boolean rewardClaimed; boolean passedTimestamp;
        JSONObject json_obj;
        Object obj_two;
        try {
            Intrinsics.checkNotNullParameter(mission, "mission");

            Iterator<Mission> it = missions.iterator();
            Mission newMission = null;
            while (it.hasNext()) {
                Mission candidate = it.next();
                if (candidate.getId() == mission.getId()) {
                    newMission = candidate;
                    break;
                }
            }

            if (newMission != null) {
                // Debug trace only: logs whether the reward is still unclaimed and whether the
                // trigger time has passed, ahead of the real check below.
                if (AdConfig.getInstance().getPointsClubSetting().getDebugTraceEnabled()) {
                    int id = newMission.getId();
                    rewardClaimed = !newMission.getReward_claimed();
                    passedTimestamp = PointsClubMissions.hasTimestampPassed(newMission.getNext_trigger_timestamp());

                    json_obj = new JSONObject();
                    try {
                        json_obj.putOpt("missionId", id);
                        json_obj.putOpt("rewardClaimed", rewardClaimed);
                        json_obj.putOpt("passTimestamp", passedTimestamp);
                        MixerBoxUtils.trackEvent(MyApplication.instance, "CheckPointsClubTriggerReward", json_obj);

                        obj_two = Unit.INSTANCE;
                    } catch (Throwable e) {
                        obj_two = ResultKt.createFailure(e);
                    }

                    if ((obj_two instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj_two).exception : null) != null) {
                        MixerBoxUtils.trackEvent(MyApplication.instance, "CheckPointsClubTriggerReward", null);
                    }
                }

                // A claim is attempted only for an unclaimed mission whose trigger time lies
                // strictly in the past; the local claimed flag is not changed here.
                if (!newMission.getReward_claimed() && PointsClubMissions.hasTimestampPassed(newMission.getNext_trigger_timestamp())) {
                    int id2 = newMission.getId();

                    json_obj = new JSONObject();
                    try {
                        json_obj.putOpt("missionId", id2);
                        MixerBoxUtils.trackEvent(MyApplication.instance, "PointsClubTriggerReward", json_obj);

                        obj_two = Unit.INSTANCE;
                    } catch (Throwable e3) {
                        obj_two = ResultKt.createFailure(e3);
                    }
                    if ((obj_two instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj_two).exception : null) != null) {
                        MixerBoxUtils.trackEvent(MyApplication.instance, "PointsClubTriggerReward", null);
                    }

                    int id4 = newMission.getId();
                    ClaimRewardCallback claimRewardCallback = new ClaimRewardCallback(id4, MyApplication.instance);
                    MissionType legacyType = MissionType.LEGACY_POINTS_CONVERSION;

                    // The legacy conversion mission (id 1) also sends the device's coin count as a
                    // JSON variables field; other missions send only their id.
                    if (id4 == legacyType.getId()) {
                        PointsClubClient pointsClubClient = PointsClubClient.instance;
                        int coins = NetworkUtils.getCoinCount(MyApplication.instance);
                        // With zero or fewer coins nothing is sent, and the mission stays
                        // unclaimed.
                        if (coins > 0) {
                            JSONObject coinsContainer = new JSONObject();
                            coinsContainer.put("coin", coins);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", String.valueOf(legacyType.getId()));
                            String coinDataKey = coinsContainer.toString();
                            Intrinsics.checkNotNullExpressionValue(coinDataKey, "variables.toString()");
                            MultipartBody body = builder.addFormDataPart("variables", coinDataKey).build();
                            // For 12 coins the form carries id=1 and variables={"coin":12}.
                            pointsClubClient.launchPost(PointsClubClient.BASE_URL.concat("points/claim_mission_rewards"), true, body, claimRewardCallback);
                        }
                    } else {
                        PointsClubClient pointsClubClient2 = PointsClubClient.instance;
                        MultipartBody  multiPartFormBeta= new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", String.valueOf(id4)).build();
                        pointsClubClient2.launchPost(PointsClubClient.BASE_URL.concat("points/claim_mission_rewards"), true, multiPartFormBeta, claimRewardCallback);
                    }
                }
            }
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Takes an absolute time in seconds, despite its name, and returns true only when now is
     * strictly later; e.g. with now at 6000, a trigger of 5999 gives true and a trigger of 6000
     * gives false.
     */
    public static boolean hasTimestampPassed(long triggerDelay) {
        Calendar calendarInstance = Calendar.getInstance();
        long timeInSeconds = calendarInstance.getTimeInMillis() / 1000L;

        // A nonzero AdConfig timestamp replaces the device clock: now becomes seconds since boot
        // plus that value, which wall-clock changes do not move; e.g. 5,000,000 ms since boot with
        // timestamp 1000 gives 6000. Zero falls back to the wall clock.
        long timeStamp = AdConfig.getInstance().getTimestamp();

        long benchmark_epoch = timeStamp != 0L ?
                SystemClock.elapsedRealtime() / 1000L + timeStamp : timeInSeconds;
        return benchmark_epoch > triggerDelay;
    }

    public static StateFlow<String> getMissionFlow() {
        return getRepository().missionFlow;
    }

    public static void clearMissions() {
        MissionRepository repository = getRepository();
        // Launches a job with an empty string and 0, then empties the local list through
        // setMissions; neither repository job is awaited.
        SetIfNullOrZeroJob setIfNullOrZero = new SetIfNullOrZeroJob(repository, "", 0L, null);
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, setIfNullOrZero);
        ArrayList newMissionsList = new ArrayList();
        setMissions(newMissionsList);
    }

    public static void setMissions(ArrayList missionList) {
        Intrinsics.checkNotNullParameter(missionList, "missionList");
        // Copying and then clearing leaves the new list holding exactly missionList's elements,
        // while the old list object is left as it was.
        ArrayList combinedMissions = new ArrayList(missions);
        combinedMissions.clear();
        combinedMissions.addAll(missionList);
        missions = combinedMissions;
        MissionRepository repository = getRepository();
        // The repository receives the list's toString text, not the Mission objects, through an
        // asynchronous job.
        String append = missions.toString();
        Intrinsics.checkNotNullExpressionValue(append, "missions.toString()");
        SetMissionsJob setMissionsJob = new SetMissionsJob(repository, append, null);
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, setMissionsJob);
    }

    public static void refreshMissions() {
        MissionRepository repository = getRepository();
        RefreshMissionsJob refreshMissionsJob = new RefreshMissionsJob(repository, false, null);
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshMissionsJob);
    }

    public static MissionRepository getRepository() {
        return (MissionRepository) repositoryLazy.getValue();
    }

    /**
     * Fills the points row of the my page's profile card (ContinueItem) with the user's point
     * count, on the main thread.
     */
    public static void loadProfile(final ContinueItem.ViewHolder viewHolder) {
        // The count is read on the caller's thread and only the view update is posted, so a later
        // change to the points needs another call.
        final Long points = getRepository().pointCount.getValue();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // If the holder has no point view, nothing is shown; a null count is displayed as
                // 0.
                if (viewHolder.getPcPointCount() != null) {
                    viewHolder.getPcPointCount().setText(String.valueOf(points == null ? 0L : points));
                }
            }
        });
    }

    /**
     * Erasure makes the cast to T unchecked, so checked exceptions escape callers that declare
     * none. It never returns; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Ids 1 to 3 are matched against Mission.getId() in claimMissionReward, where only
     * LEGACY_POINTS_CONVERSION gets special handling.
     */
    public enum MissionType {
        LEGACY_POINTS_CONVERSION(1),
        OPEN_APP(2),
        LISTEN_MUSIC(3);
        private final int id;

        MissionType(int id) {
            this.id = id;
        }

        public final int getId() {
            return id;
        }
    }
}
