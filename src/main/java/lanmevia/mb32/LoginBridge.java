package lanmevia.mb32;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityUiRunnable;
import unnamed.FullNativeLoadTask;

/**
 * The screen MixerBoxUtils.openLoginActivity starts. It keeps the intent it was started with and
 * passes on at once: with "isLogIn" set and no one logged in to the login or onboarding screen,
 * otherwise (also after a finished login, e.g. the link login's) to MainPage, finishing itself
 * either way.
 */
public class LoginBridge extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static int mode = 0;

    /**
     * The starting intent; the next screen is started with it, extras kept, only its class
     * changed.
     */
    public Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent = getIntent();
        continueLogin();
    }

    public void continueLogin() {
        if (launchIntent.getBooleanExtra("isLogIn", false) && !lanmevia.mb32.account.AccountHelper.isLoggedIn(this)) {
            new ActivityUiRunnable(this, 14).run();
        } else {
            new FullNativeLoadTask(this, 15).run();
        }
    }
}
