package app.fennetia.sdk.control;

import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserRegisterV4Result;

import unnamed.AppUtil;
import unnamed.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.UserPreferences;
import unnamed.bhy;
import unnamed.bii;
import unnamed.bij;
import unnamed.bir;
import unnamed.bit;
import unnamed.bjd;

/**
 * Registers a new user with a category and this app's package name, then builds the main page as
 * login does.
 */
public class UserRegisterV4Control {
    interface Service {
        @bit
        @bjd(a = "user/register_v4")
        bhy<UserRegisterV4Result> getResult(@bir(a = "category") int category,
                                            @bir(a = "package_name") String packageName);
    }

    private static final String logTag = UserRegisterV4Control.class.getName();

    public static void register(final MainPageV4Activity activity, bij retrofit, final SimpleCallback onSuccess, int category) {
        bhy<UserRegisterV4Result> call = retrofit.a(Service.class)
                .getResult(category, activity.getPackageName());
        call.a(new BaseCallback<UserRegisterV4Result>(activity, call, true) {
            @Override
            public final void a(bhy<UserRegisterV4Result> call, bii<UserRegisterV4Result> response) {
                try {
                    if(response.a.a()) {
                        UserRegisterV4Result result = response.b;
                        if(result.getStatus().equals("SUCCESS")) {
                            // The register result is saved before setupViews so the views see the
                            // new account.
                            UserPreferences.saveRegisterResult(activity, result);
                            // In landscape the login panel is hidden; otherwise the loading dialog
                            // is cancelled.
                            if(UserPreferences.isLandscape(activity)) {
                                activity.mLoginLandscape.setVisibility(View.GONE);
                            } else {
                                activity.loadingDialog.cancel();
                            }
                            activity.setupViews();
                        } else {
                            // A failed registration shows the same login-failed message as a
                            // failed login.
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
