package app.fennetia.sdk.control;

import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserLoginV4Result;

import unnamed.AppUtil;
import unnamed.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.UnreadLuckyDialog;
import unnamed.UserPreferences;
import unnamed.bhy;
import unnamed.bii;
import unnamed.bij;
import unnamed.bir;
import unnamed.bit;
import unnamed.bjd;

/**
 * Logs in with the stored username and password and, on success, saves the result and builds the
 * main page.
 */
public class UserLoginV4Control {
    interface Service {
        @bit
        @bjd(a = "user/login_v4")
        bhy<UserLoginV4Result> getResult(@bir(a = "username") String username,
                                         @bir(a = "password") String password);
    }

    private static final String logTag = UserLoginV4Control.class.getName();

    public static void login(final MainPageV4Activity activity, bij retrofit, final SimpleCallback onSuccess) {
        String username = UserPreferences.getUsername(activity);
        String password = UserPreferences.getPassword(activity);
        bhy<UserLoginV4Result> call = retrofit.a(Service.class)
                .getResult(username, password);
        // The third constructor argument is true here and in registration, but not in the list
        // loaders.
        call.a(new BaseCallback<UserLoginV4Result>(activity, call, true) {
            @Override
            public final void a(bhy<UserLoginV4Result> call, bii<UserLoginV4Result> response) {
                try {
                    if(response.a.a()) {
                        UserLoginV4Result result = response.b;
                        if(result.getStatus().equals("SUCCESS")) {
                            UserPreferences.saveLoginResult(activity, result);
                            // In landscape the login panel is hidden; otherwise the loading dialog
                            // is cancelled instead.
                            if(UserPreferences.isLandscape(activity)) {
                                activity.mLoginLandscape.setVisibility(View.GONE);
                            } else {
                                activity.loadingDialog.cancel();
                            }
                            // setupViews runs only after the login result is saved, so the views
                            // read the new session.
                            activity.setupViews();
                            // An unread count of -1 means no dialog; any other value, including 0,
                            // opens the unread lucky dialog.
                            if(result.getUnread_lucky() != -1) {
                                UnreadLuckyDialog.create(activity, result.getUnread_lucky()).show();
                            }
                        } else {
                            // Any non-SUCCESS status shows the generic login-failed message.
                            AppUtil.showMessage(activity, activity.getString(R.string.fennetia_message_login_failed));
                        }
                    }
                } catch (IllegalStateException e) {
                    AppUtil.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                super.a(call, response);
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
}
