package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Starts a Facebook (re)login: the login screen (OnBoardingActivity, which holds the Facebook
 * button and its CallbackManager flow) is opened in log-in mode.
 */
public final class FacebookLoginHelper {
    private FacebookLoginHelper() {
    }

    /** Relogin after the server rejected the Facebook session (401). */
    public static void relogin(Activity activity, CallbackManager callbackManager) {
        login(activity, "relogin");
    }

    public static void login(Activity activity, String from) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, OnBoardingActivity.class);
        intent.putExtra("isLogIn", true);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
