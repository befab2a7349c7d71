/*
 * Registers a user on the server, sending a category number and the app's package name, and
 * switches the main activity to its logged-in layout on success. register posts both fields
 * form-encoded and queues the call. A "SUCCESS" status stores the register result, hides the
 * landscape login view or cancels the loading dialog, and calls setupViews; any other status shows
 * the same login-failed message that login uses.
 */
package app.fennetia.sdk.control;

import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserRegisterV4Result;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.SdkPreferences;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserRegisterV4Control {
    interface Service {
        @FormUrlEncoded
        @POST("user/register_v4")
        Call<UserRegisterV4Result> getResult(@Field("category") int category,
                                            @Field("package_name") String packageName);
    }

    private static final String logTag = UserRegisterV4Control.class.getName();

    public static void register(final MainPageV4Activity activity, Retrofit retrofit, final SimpleCallback onSuccess, int category) {
        // The package name is read from the activity at call time; the category is passed through
        // unchanged.
        Call<UserRegisterV4Result> call = retrofit.create(Service.class)
                .getResult(category, activity.getPackageName());
        call.enqueue(new BaseCallback<UserRegisterV4Result>(activity, call, true) {
            @Override
            public final void onResponse(Call<UserRegisterV4Result> call, Response<UserRegisterV4Result> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        UserRegisterV4Result result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // The registration result is saved before setupViews, so setupViews
                            // runs after the stored state has been updated.
                            SdkPreferences.saveRegisterResult(activity, result);
                            // The same orientation split as login: landscape hides its login view,
                            // portrait cancels the dialog.
                            if(SdkPreferences.isLandscape(activity)) {
                                activity.mLoginLandscape.setVisibility(View.GONE);
                            } else {
                                activity.loadingDialog.cancel();
                            }
                            activity.setupViews();
                        } else {
                            // The failure text is the login-failed string, not a
                            // registration-specific one.
                            SdkUtils.showMessage(activity, activity.getString(R.string.fennetia_message_login_failed));
                        }
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                // Reached after the handling above on every path, including non-2xx responses.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    // Runs when the base callback calls onFinish, and skipped when onSuccess is
                    // null.
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
