/*
 * Submits a gift's delivery details to gift/update_express_sheet for an ExpressSheetV4Fragment.
 * updateExpressSheet runs startCallback and posts the eight form fields. On an HTTP success with
 * status SUCCESS it shows a confirmation message, marks the sheet as filled in preferences,
 * refreshes the activity's page and shows a dialog. finishCallback, if given, runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.ExpressSheetV4Fragment;
import app.fennetia.sdk.result.GiftUpdateExpressSheetResult;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import app.fennetia.sdk.util.DialogHelper;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

public class GiftUpdateExpressSheetControl {

    private static final String logTag = GiftUpdateExpressSheetControl.class.getName();

    static interface Service {

        /**
         * Each parameter maps to a form field by its Field name, so the arguments in the call
         * below must keep this order; every field but gift_id is a String.
         */
        @FormUrlEncoded
        @POST("gift/update_express_sheet")
        Call<GiftUpdateExpressSheetResult> getResult(
                @Field("gift_id") int giftId,
                @Field("mail") String mail,
                @Field("full_name") String fulllName,
                @Field("street_address") String streetAddress,
                @Field("city") String city,
                @Field("region") String region,
                @Field("zip") String zip,
                @Field("phone") String phone);

    }

    /**
     * startCallback must not be null and finishCallback may be null; the giftId argument is the
     * one sent to the server.
     */
    public static void updateExpressSheet(final Activity activity,
                                            final ExpressSheetV4Fragment fragment,
                                            Retrofit apiClient,
                                            ActionCallback startCallback,
                                            ActionCallback finishCallback,
                                            final int giftId,
                                            final String mail,
                                            final String fullName,
                                            final String streetAddress,
                                            final String city,
                                            final String region,
                                            final String zip,
                                            final String phone) {

        startCallback.run();

        final Call<GiftUpdateExpressSheetResult> call
                = apiClient.create(Service.class).getResult(giftId, mail, fullName, streetAddress, city, region, zip, phone);
        call.enqueue(new BaseCallback<GiftUpdateExpressSheetResult>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftUpdateExpressSheetResult> call, final Response<GiftUpdateExpressSheetResult> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success
                        GiftUpdateExpressSheetResult result = response.body();
                        if (result.getStatus().equals("SUCCESS")) {
                            SdkUtils.showMessage(fragment.activity,
                                    fragment.getString(R.string.fennetia_fragment_expresssheet_update_successfully));
                            // The filled flag is keyed by fragment.giftId, not by the giftId
                            // argument, and is written before refreshPage runs.
                            SdkPreferences.setExpressSheetFilled(fragment.activity, fragment.giftId, true);
                            fragment.activity.refreshPage();

                            // A status other than SUCCESS shows nothing here and leaves the flag
                            // unset.
                            DialogHelper.createExpressSheetUpdatedDialog(fragment.activity).show();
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
                // finishCallback is optional and runs before the base class finish.
                if (finishCallback != null) {
                    finishCallback.run();
                }

                super.onFinish();
            }
        });
    }
}
