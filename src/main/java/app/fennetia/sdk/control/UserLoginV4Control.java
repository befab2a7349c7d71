/*
 * Logs the user in with the username and password held in SdkPreferences and rebuilds the main
 * activity once the server accepts them. login sends both values form-encoded to the login
 * endpoint and queues the call. A "SUCCESS" status stores the login result, removes the login UI,
 * calls setupViews, and may open an unread-lucky dialog; any other status shows the login-failed
 * message. Unlike the list loaders, no loading callback is run before the request.
 */
package app.fennetia.sdk.control;

import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserLoginV4Result;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.UnreadLuckyDialog;
import unnamed.SdkPreferences;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserLoginV4Control {
    interface Service {
        @FormUrlEncoded
        @POST("user/login_v4")
        Call<UserLoginV4Result> getResult(@Field("username") String username,
                                         @Field("password") String password);
    }

    private static final String logTag = UserLoginV4Control.class.getName();

    public static void login(final MainPageV4Activity activity, Retrofit retrofit, final SimpleCallback onSuccess) {
        // Credentials come from stored preferences rather than from parameters, so they must be
        // saved before login is called.
        String username = SdkPreferences.getUsername(activity);
        String password = SdkPreferences.getPassword(activity);
        Call<UserLoginV4Result> call = retrofit.create(Service.class)
                .getResult(username, password);
        call.enqueue(new BaseCallback<UserLoginV4Result>(activity, call, true) {
            @Override
            public final void onResponse(Call<UserLoginV4Result> call, Response<UserLoginV4Result> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        UserLoginV4Result result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // The result is stored before setupViews runs, so the views are
                            // rebuilt after the stored login state changes.
                            SdkPreferences.saveLoginResult(activity, result);
                            // In landscape the login view is hidden; otherwise the activity's
                            // loading dialog is cancelled instead.
                            if(SdkPreferences.isLandscape(activity)) {
                                activity.mLoginLandscape.setVisibility(View.GONE);
                            } else {
                                activity.loadingDialog.cancel();
                            }
                            activity.setupViews();
                            // -1 is the only value that suppresses the dialog: 0 or 3, for
                            // instance, both open it with that count.
                            if(result.getUnread_lucky() != -1) {
                                UnreadLuckyDialog.create(activity, result.getUnread_lucky()).show();
                            }
                        } else {
                            // This message is shown only when a 2xx response carries a non-SUCCESS
                            // status; non-2xx responses show nothing here.
                            SdkUtils.showMessage(activity, activity.getString(R.string.fennetia_message_login_failed));
                        }
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                // The base callback sees the response after the success or failure handling above.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    // onSuccess is invoked from onFinish, independent of whether the status check
                    // passed.
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
