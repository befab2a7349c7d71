/*
 * Sends the user's nickname, gender and age to one server endpoint from three different screens,
 * each with its own follow-up. All three methods run the loading callback, post the form-encoded
 * fields, and on a successful HTTP response with status "SUCCESS" mark the basic information as
 * filled in SdkPreferences. The individual-page variant sends a real gender; the dialog and gift
 * variants send -1 for gender. What happens next differs per screen: profile refresh, logging and
 * closing a dialog, or resuming a participate click.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.result.UserSetBasicInformationResult;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.BasicInformationDialog;
import unnamed.SimpleCallback;
import unnamed.SdkPreferences;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserSetBasicInformationControl {
    /**
     * gender and age are sent as form integers; callers pass -1 for gender when the screen doesn't
     * collect it.
     */
    interface Service {
        @FormUrlEncoded
        @POST("user/set_basic_information")
        Call<UserSetBasicInformationResult> getResult(@Field("nickname") String nickname,
                                                     @Field("gender") int gender,
                                                     @Field("age") int age);
    }

    private static final String logTag = UserSetBasicInformationControl.class.getName();

    public static void setBasicInformationForIndividualPage(final Activity activity, final IndividualPageV4Fragment fragment, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess, final String nickname, final int gender, final int age) {
        loadingDialog.call();
        Call<UserSetBasicInformationResult> call = retrofit.create(Service.class).getResult(nickname, gender, age);
        call.enqueue(new BaseCallback<UserSetBasicInformationResult>(activity, call) {
            @Override
            public final void onResponse(Call<UserSetBasicInformationResult> call, Response<UserSetBasicInformationResult> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        // The filled flag is set only for SUCCESS, but the save and refresh below
                        // run for any 2xx response.
                        if (response.body().getStatus().equals("SUCCESS")) {
                            SdkPreferences.setBasicInformationFilled(activity, true);
                        }
                        UserSetBasicInformationResult result = response.body();
                        // The result is saved through the fragment's activity, while the filled
                        // flag above uses the activity parameter.
                        SdkPreferences.saveBasicInformation(fragment.activity, result);
                        // The profile is refreshed after saving, so it shows what was just stored.
                        fragment.refreshProfile();
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }

    public static void setBasicInformationForDialog(final Activity activity, final BasicInformationDialog dialog, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess, final String nickname, final int age) {
        loadingDialog.call();
        // Gender is fixed at -1 because the dialog passes only nickname and age.
        Call<UserSetBasicInformationResult> call = retrofit.create(Service.class).getResult(nickname, -1, age);
        call.enqueue(new BaseCallback<UserSetBasicInformationResult>(activity, call) {
            @Override
            public final void onResponse(Call<UserSetBasicInformationResult> call, Response<UserSetBasicInformationResult> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        if (response.body().getStatus().equals("SUCCESS")) {
                            SdkPreferences.setBasicInformationFilled(activity, true);
                        }
                        UserSetBasicInformationResult result = response.body();
                        // Everything in this block, including closing the dialog, depends on a
                        // SUCCESS status; otherwise the dialog stays open.
                        if(result.getStatus().equals("SUCCESS")) {
                            // Sends log event 1019 through LogSendControl, using the dialog's own
                            // activity and Retrofit instance.
                            LogSendControl.sendLog(dialog.activity, dialog.retrofit, 1019);
                            SdkPreferences.saveBasicInformation(dialog.activity, result);
                            // Listeners are notified only after the new values are saved, so they
                            // read the updated profile.
                            dialog.activity.onUserInfoChanged.call();
                            SdkUtils.showMessage(dialog.activity, dialog.activity.getString(R.string.fennetia_message_set_basic_information_successfully));
                            // The dialog closes last, after the log, the save, the listener call
                            // and the message.
                            dialog.close();
                        }
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }

    public static void setBasicInformationForGift(final Activity activity, final GiftV4Fragment fragment, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess, final String nickname, final int age) {
        loadingDialog.call();
        // As in the dialog variant, gender is sent as -1.
        Call<UserSetBasicInformationResult> call = retrofit.create(Service.class).getResult(nickname, -1, age);
        call.enqueue(new BaseCallback<UserSetBasicInformationResult>(activity, call) {
            @Override
            public final void onResponse(Call<UserSetBasicInformationResult> call, Response<UserSetBasicInformationResult> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        if (response.body().getStatus().equals("SUCCESS")) {
                            SdkPreferences.setBasicInformationFilled(activity, true);
                        }
                        UserSetBasicInformationResult result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // Storage and listener notification come before the simulated click,
                            // so the participate action runs with the new information saved.
                            SdkPreferences.saveBasicInformation(fragment.activity, result);
                            fragment.activity.onUserInfoChanged.call();
                            // performClick replays the participate button's own click handler
                            // rather than reproducing its logic here.
                            fragment.mParticipateButton.performClick();
                        }
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    // onSuccess runs from onFinish whether or not the status was SUCCESS.
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
