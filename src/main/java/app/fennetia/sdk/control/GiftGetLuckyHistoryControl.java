/*
 * Loads the lucky history of one gift and shows its figures on a GiftLuckyHistoryV4Fragment.
 * loadLuckyHistory posts gift_id to gift/get_lucky_history. On an HTTP success with status SUCCESS
 * it fills three text views and reveals them; every other reply leaves them as they were.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.GiftLuckyHistoryV4Fragment;
import app.fennetia.sdk.result.GiftGetLuckyHistoryResult;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkUtils;

public class GiftGetLuckyHistoryControl {

    static final String logTag = GiftGetLuckyHistoryControl.class.getName();

    static interface Service {

        @FormUrlEncoded
        @POST("gift/get_lucky_history")
        Call<GiftGetLuckyHistoryResult> getResult(@Field("gift_id") int giftId);

    }

    /**
     * The activity is passed to BaseCallback, while the views written below come from the
     * fragment.
     */
    public static void loadLuckyHistory(final Activity activity,
                                                 final GiftLuckyHistoryV4Fragment fragment,
                                                 Retrofit apiClient,
                                                 final int giftId) {

        final ActionCallback finishCallback = null;
        final Call<GiftGetLuckyHistoryResult> call = apiClient.create(Service.class).getResult(giftId);
        call.enqueue(new BaseCallback<GiftGetLuckyHistoryResult>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftGetLuckyHistoryResult> call, final Response<GiftGetLuckyHistoryResult> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success
                        GiftGetLuckyHistoryResult result = response.body();
                        if (result.getStatus().equals("SUCCESS")) {
                            // Number A is the plain sum of every returned timestamp, e.g. 1000,
                            // 2000 and 3000 give 6000; an empty list shows 0.
                            Long total = 0L;
                            for (Long timestamp:result.getTimestamps()) {
                                total = total + timestamp;
                            }
                            fragment.mRequiredPoint.setText(String.valueOf(result.getRequired_point()));
                            fragment.mNumberA.setText(String.valueOf(total));
                            // The winning number is zero-padded to eight digits, so 1234 is shown
                            // as 00001234, while wider numbers print in full.
                            fragment.mWinningNumber.setText(String.format("%08d", result.getNumber()));

                            // The views become visible only after their text has been set on a
                            // SUCCESS reply.
                            fragment.mRequiredPoint.setVisibility(View.VISIBLE);
                            fragment.mNumberA.setVisibility(View.VISIBLE);
                            fragment.mWinningNumber.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (IllegalStateException e){
                    // An IllegalStateException while filling the views is logged, and the base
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
