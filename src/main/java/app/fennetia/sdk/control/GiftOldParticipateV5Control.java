/*
 * Sends an entry with an explicit point amount for one gift through gift/participate and updates a
 * GiftV4Fragment from the reply. participateOld runs startCallback and posts gift_id and point. On
 * an HTTP success with SUCCESS it deducts the reported participation from the locally stored
 * points and starts the fragment's countdown. On CLOSED it calls onParticipated instead.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.GiftOldParticipateV5Result;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

public class GiftOldParticipateV5Control {

    static final String logTag = GiftOldParticipateV5Control.class.getName();

    static interface Service {

        @FormUrlEncoded
        @POST("gift/participate")
        Call<GiftOldParticipateV5Result> getResult(@Field("gift_id") int gift_id, @Field("point") int mark_point);

    }

    public static void participateOld(final Activity activity,
                                                   final GiftV4Fragment fragment,
                                                   Retrofit apiClient,
                                                   ActionCallback startCallback,
                                                   final int giftId, final int mark_point) {

        // startCallback must not be null, since it runs before the request is built.
        startCallback.run();

        final ActionCallback finishCallback = null;
        final Call<GiftOldParticipateV5Result> call
                = apiClient.create(Service.class).getResult(giftId, mark_point);
        call.enqueue(new BaseCallback<GiftOldParticipateV5Result>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftOldParticipateV5Result> call, final Response<GiftOldParticipateV5Result> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success
                        if (MainPageV4Activity.startupMode == 1) {
                            // In startup mode 1 the server-reported time is shown with six
                            // decimals, e.g. 0.1234567 becomes 0.123457 s.
                            SdkUtils.showMessage(activity, String.format("GiftParticipate: %.6f s", response.body().getTime()));
                        }
                        GiftOldParticipateV5Result result = response.body();
                        if (result.getStatus().equals("SUCCESS")) {
                            // The deduction uses the participate value from the reply, not
                            // mark_point; with 100 stored points and a participate of 3, 97 is
                            // stored.
                            int point = SdkPreferences.getPoint(fragment.activity) - result.getParticipate();
                            SdkPreferences.setPoint(fragment.activity, point);

                            // The same participate value reaches the hunt numbers panel before
                            // startCountDown(false) runs.
                            fragment.huntNumbersPanel.participatedCount = result.getParticipate();
                            fragment.startCountDown(false);
                        } else if (result.getStatus().equals("CLOSED")) {
                            // Any status other than SUCCESS or CLOSED leaves the points and the
                            // fragment untouched.
                            fragment.onParticipated();
                        }
                    }
                } catch (IllegalStateException e){
                    // An IllegalStateException while applying the reply is logged, and the base
                    // class still receives the response.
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
