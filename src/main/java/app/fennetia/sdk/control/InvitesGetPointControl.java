/*
 * Redeems a promo code for points on a PointPageV4Fragment through invites/get_point.
 * getInvitesPoint runs startCallback and posts promo_code. On an HTTP success with status SUCCESS
 * it closes the redeem dialog, shows the reward, stores the new point total and refreshes the
 * page. Any other status writes an error message into the redeem dialog if one is open.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.PointPageV4Fragment;
import app.fennetia.sdk.result.InvitesGetPointResult;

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

public class InvitesGetPointControl {
    private static final String logTag = InvitesGetPointControl.class.getName();

    static interface Service {

        @FormUrlEncoded
        @POST("invites/get_point")
        Call<InvitesGetPointResult> getResult(@Field("promo_code") String promoCode);

    }

    /**
     * startCallback must not be null; finishCallback may be null.
     */
    public static void getInvitesPoint(final Activity activity,
                                            final PointPageV4Fragment fragment,
                                            Retrofit apiClient,
                                            ActionCallback startCallback,
                                            ActionCallback finishCallback,
                                            final String promoCode) {

        startCallback.run();

        final Call<InvitesGetPointResult> call = apiClient.create(Service.class).getResult(promoCode);
        call.enqueue(new BaseCallback<InvitesGetPointResult>(activity, call) {
            @Override
            public final void onResponse(final Call<InvitesGetPointResult> call, final Response<InvitesGetPointResult> response){
                try {
                    if(response.raw().isSuccessful()){
                        // Success

                        InvitesGetPointResult result = response.body();

                        if (result.getStatus().equals("SUCCESS")) {
                            // Dismiss the dialog
                            if (fragment.redeemDialog != null) {
                                // The redeem dialog is closed before the reward dialog opens; it
                                // may already be gone, hence the null check.
                                fragment.redeemDialog.close(false);
                            }

                            DialogHelper.createPointRewardDialog(fragment.activity, result.getPoint()).show();

                            // Local points are overwritten with the server's current_point rather
                            // than increased by the reward, e.g. a reward of 50 with a server
                            // total of 150 stores 150.
                            SdkPreferences.setPoint(fragment.activity, result.getCurrent_point());
                            // Set before the point text and items are refreshed.
                            fragment.isProvided = true;

                            fragment.updatePointText();
                            fragment.refreshItems();
                        } else {
                            // With no redeem dialog open, a failed redeem shows nothing.
                            if (fragment.redeemDialog != null){
                                TextView tv = (TextView) fragment.redeemDialog.findViewById(R.id.dialog_redeem_referral_message_tv);
                                // The status self, matched case-sensitively, gets its own message;
                                // every other status that is not SUCCESS gets the general one.
                                if (result.getStatus().equals("self")) {
                                    tv.setText(
                                            fragment.getString(R.string.fennetia_message_redeem_error_content_self));
                                } else {
                                    tv.setText(
                                            fragment.getString(R.string.fennetia_message_redeem_error_content));
                                }
                                tv.setVisibility(View.VISIBLE);
                            }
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
