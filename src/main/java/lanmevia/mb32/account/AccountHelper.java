package lanmevia.mb32.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import lanmevia.mb32.MainPage;

import unnamed.EmailValidator;
import unnamed.PreferenceCache;

/**
 * The app's email (MB ID) login state and the ways into the login screens. The state lives in
 * PreferenceCache under the keys the login flow writes: "isemaillogin", "keyisfacebooklogin", "userid", "useremail",
 * "emailtoken", "shouldsynctonewaccount", "oldaccountuseridtosync".
 */
public final class AccountHelper {
    static final String EMAIL_LOGIN_ACTIVITY = "lanmevia.mb32.account.EmailLoginActivity";
    static final String EMAIL_VERIFY_ACTIVITY = "lanmevia.mb32.account.MBEmailVerifyActivity";

    private AccountHelper() {
    }

    /** True after an email login finished. */
    public static boolean isEmailLoggedIn(Context context) {
        return PreferenceCache.getBoolean(context, "isemaillogin", false);
    }

    /** Logged in with Facebook or with an email account (the keys LoginResultHandler reads). */
    public static boolean isLoggedIn(Context context) {
        return PreferenceCache.getBoolean(context, "keyisfacebooklogin", false) || isEmailLoggedIn(context);
    }

    public static String getUserId(Context context) {
        return PreferenceCache.getString(context, "userid", "");
    }

    /** The email address of the account in use, "" when none. */
    public static String getCurrentAccount(Context context) {
        return PreferenceCache.getString(context, "useremail", "");
    }

    public static String getEmailToken(Context context) {
        return PreferenceCache.getString(context, "emailtoken", "");
    }

    /** The playlist features of the library need a logged-in account. */
    public static boolean hasPlaylistFeature(Context context) {
        return isLoggedIn(context);
    }

    public static boolean isValidEmail(String email) {
        return EmailValidator.isValidEmail(email);
    }

    /** Completes a login: marks the email login and opens MainPage anew with the given extras. */
    public static void handleLogin(Context context, Bundle extras) {
        PreferenceCache.putBoolean(context, "isemaillogin", true);
        Intent intent = new Intent(context, MainPage.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("isLogIn", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** handleLogin from the screen named by from. */
    public static void handleLogin(Context context, String from) {
        Bundle extras = new Bundle();
        extras.putString("from", from);
        handleLogin(context, extras);
    }

    /**
     * Starts the code step for email: the code is sent to the address (as the code page's resend
     * sends it: an MB ID code when MB ID login is on, else the app's own e-mail code) and the
     * verification screen opens.
     */
    public static void loginWithEmail(Context context, String email, String from) {
        if (unnamed.AdConfig.getInstance().isMbIdEnable()) {
            unnamed.LoginRequests.requestMbIdCode(context, email, from, "mbid", null);
        } else {
            unnamed.LoginRequests.requestEmailLogin(context, email, from, "email", null);
        }
        Intent intent = new Intent().setClassName(context, EMAIL_VERIFY_ACTIVITY);
        intent.putExtra("userEmail", email);
        intent.putExtra("from", from);
        intent.putExtra("redirectFrom", from);
        start(context, intent);
    }

    /** Opens the email login screen. */
    public static void startEmailLogin(Context context, String from) {
        Intent intent = new Intent().setClassName(context, EMAIL_LOGIN_ACTIVITY);
        intent.putExtra("from", from);
        start(context, intent);
    }

    public static void openLogin(Context context, String from) {
        startEmailLogin(context, from);
    }

    public static void showLoginPage(Activity activity, String from) {
        startEmailLogin(activity, from);
    }

    public static void startLogin(Activity activity, String from) {
        startEmailLogin(activity, from);
    }

    /** Logs in to another account and carries this device's data over to it. */
    public static void startSync(Context context) {
        PreferenceCache.putBoolean(context, "shouldsynctonewaccount", true);
        PreferenceCache.putString(context, "oldaccountuseridtosync", getUserId(context));
        startEmailLogin(context, "sync");
    }

    /** Shows the page again after the login state changed. */
    public static void refresh(Activity activity) {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }

    /** Notes where a login prompt sent the user. */
    public static void logRedirect(Object target, String source, String redirectFrom) {
        Log.d("AccountHelper", "login redirect from " + redirectFrom + " (" + source + ")");
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
