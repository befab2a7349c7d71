/*
 * Posts a single gift_id to gift/participate_v4 and applies the reply in one of two ways. Both
 * entry points run startCallback first. On SUCCESS they store the entered times and free entry
 * limit in preferences and then refresh the entry state. participateWithCountdown logs events 1007
 * and 1008 around starting a TimeElapseCountDown on a GiftProcessHelper, built from three config
 * values. participate updates a GiftV4Fragment, starts its countdown and counts entries to reload
 * the native ad, and on CLOSED calls onParticipated.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.GiftParticipateV5Result;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import unnamed.GiftProcessHelper;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

public class GiftParticipateV5Control {

    static final String logTag = GiftParticipateV5Control.class.getName();

    static interface Service {

        @FormUrlEncoded
        @POST("gift/participate_v4")
        Call<GiftParticipateV5Result> getResult(@Field("gift_id") int gift_id);

    }

    /**
     * startCallback must not be null; the giftId argument is what is sent, while the log below
     * reads holder.giftId.
     */
    public static void participateWithCountdown(final Activity activity,
                                                final GiftProcessHelper holder,
                                                Retrofit apiClient,
                                                ActionCallback startCallback,
                                                final int giftId) {

        startCallback.run();

        final ActionCallback finishCallback = null;
        final Call<GiftParticipateV5Result> call
                = apiClient.create(Service.class).getResult(giftId);
        call.enqueue(new BaseCallback<GiftParticipateV5Result>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftParticipateV5Result> call, final Response<GiftParticipateV5Result> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success
                        GiftParticipateV5Result result = response.body();

                        if (result.getStatus().equals("SUCCESS")) {
                            // refreshEntryState runs only after both the entered times and the
                            // free entry limit from this reply are stored.
                            SdkPreferences.setEnteredTimes(activity, result.getEntered_times());
                            SdkPreferences.setFreeEntryLimit(activity, result.getFree_entry_limit());
                            SdkPreferences.refreshEntryState(activity);
                        }

                        if (result.getStatus().equals("SUCCESS")) {
                            // Event 1007 carries the gift id formatted with Locale.US, so the
                            // digits stay ASCII whatever the device locale, e.g. gift_id=42.
                            LogSendControl.sendLogWithData(holder.activity, holder.apiClient, 1007,
                                    String.format(Locale.US,"gift_id=%d", holder.giftId));

                            // Each countdown gets its own new flag, starting false.
                            AtomicBoolean myFlag = new AtomicBoolean(false);
                            // Three config values feed the countdown, and waitingCountDown is
                            // passed in both the first and fourth positions.
                            int waitingTime = SdkPreferences.getConfigInt(holder.activity, "waiting_time_for_process");
                            int waitingProgress = SdkPreferences.getConfigInt(holder.activity,"waiting_progress_for_process");
                            int waitingCountDown = SdkPreferences.getConfigInt(holder.activity,"waiting_count_down_for_process");
                            holder.countDown = holder.new TimeElapseCountDown(
                                    waitingCountDown, waitingTime, myFlag, waitingCountDown, waitingProgress);
                            // The new countdown replaces whatever holder.countDown held, and event
                            // 1008 is sent only after start has been called.
                            holder.countDown.start();
                            LogSendControl.sendLog(holder.activity, holder.apiClient, 1008);
                        }

                    }
                } catch (IllegalStateException e){
                    // An IllegalStateException is logged, and the base class still receives the
                    // response.
                    SdkUtils.logException(new Exception(logTag + " start. " + e.getMessage()));
                }

                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if (finishCallback != null) {
                    finishCallback.run();
                }
                super.onFinish();
            }
        });
    }

    /**
     * startCallback must not be null; this variant applies the reply to a GiftV4Fragment rather
     * than a GiftProcessHelper.
     */
    public static void participate(final Activity activity,
                                   final GiftV4Fragment fragment,
                                   Retrofit apiClient,
                                   ActionCallback startCallback,
                                   final int giftId) {

        startCallback.run();

        final ActionCallback finishCallback = null;
        final Call<GiftParticipateV5Result> call
                = apiClient.create(Service.class).getResult(giftId);
        call.enqueue(new BaseCallback<GiftParticipateV5Result>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftParticipateV5Result> call, final Response<GiftParticipateV5Result> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success
                        GiftParticipateV5Result result = response.body();

                        if (result.getStatus().equals("SUCCESS")) {
                            SdkPreferences.setEnteredTimes(activity, result.getEntered_times());
                            SdkPreferences.setFreeEntryLimit(activity, result.getFree_entry_limit());
                            SdkPreferences.refreshEntryState(activity);
                        }

                        if (MainPageV4Activity.startupMode == 1) {
                            // In startup mode 1 the server-reported time is shown with six
                            // decimals.
                            SdkUtils.showMessage(activity, String.format("GiftParticipateV4: %.6f s", result.getTime()));
                        }

                        if (result.getStatus().equals("SUCCESS")) {
                            // participatedCount is set before startCountDown(true) runs.
                            fragment.huntNumbersPanel.participatedCount = result.getParticipate();
                            fragment.startCountDown(true);

                            // Increase the refresh counter
                            fragment.pageIndex ++;
                            // The native ad reloads once every refreshTimes successful entries,
                            // counted by pageIndex; a config of 0 falls back to 5, so pageIndex 5,
                            // 10 and 15 trigger a reload, and nothing happens when there is no
                            // native ad.
                            int refreshTimes = SdkPreferences.getConfigInt(fragment.activity, "gift_native_refresh_times");
                            if (refreshTimes == 0) {
                                refreshTimes = 5;
                            }
                            if (fragment.pageIndex % refreshTimes == 0) {
                                if (fragment.nativeAd != null) {
                                    fragment.nativeAd.reload();
                                }
                            }
                        } else if (result.getStatus().equals("CLOSED")) {
                            // Failed due to the session closed
                            fragment.onParticipated();
                        }
                    }
                } catch (IllegalStateException e){
                    // An IllegalStateException is logged, and the base class still receives the
                    // response.
                    SdkUtils.logException(new Exception(logTag + " start. " + e.getMessage()));
                }

                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if (finishCallback != null) {
                    finishCallback.run();
                }
                super.onFinish();
            }
        });
    }
}
