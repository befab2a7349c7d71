/*
 * Keeps the account's access token, refresh token and their expiry times in static fields mirrored
 * to SharedPreferences, mostly in the "mbid.account" file. Setters update the field and persist
 * the value, while getters reload from storage when the field is empty or zero. getRefreshToken
 * checks the refresh expiry and, once it has passed, shows a re-login screen instead of returning
 * the token. scheduleTokenRefresh persists the access-token expiry and, when auto refresh is
 * enabled, queues a single background refresh job ahead of that expiry.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.synelix.mbid.loginsdk.ReLoginNotifyActivity;
import com.synelix.mbid.loginsdk.worker.RefreshTokenWorker;
import com.safedk.android.utils.Logger;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class TokenStore2 {
    public static String accessToken = "";
    public static String refreshToken = "";
    public static long refreshTokenExpiresAt;

    public static void setAccessToken(String value) {
        accessToken = value;
        SharedPreferences sharedPreferences = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mbid.accessToken", value);
        editor.apply();
    }

    public static void setRefreshToken(String value) {
        refreshToken = value;
        // The refresh token goes through SharedPreferencesStore under its own key rather than into
        // "mbid.account" directly.
        new SharedPreferencesStore(MbidConfig.getApplicationContext()).putString("PREF_REFRESH_TOKEN_KEY", value);
    }

    public static void setRefreshTokenExpiresAt(long value) {
        refreshTokenExpiresAt = value;
        SharedPreferences sharedPreferences = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("mbid.refreshToken.expiresAt", value);
        editor.apply();
    }

    public static void setAccessTokenUuid(String value) {
        SharedPreferences sharedPreferences = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mbid.accessToken.uuid", value);
        editor.apply();
    }

    public static String getRefreshToken() {
        if (TextUtils.isEmpty(refreshToken)) {
            String string = new SharedPreferencesStore(MbidConfig.getApplicationContext()).getString("PREF_REFRESH_TOKEN_KEY");
            if (string == null) {
                string = "";
            }
            refreshToken = string;
        }
        // Expiry is in seconds, and a value of 0 or less means none is known, so the token is
        // returned; for example expiry 1700 against now 1800 falls through as expired.
        if (getRefreshTokenExpiresAt() <= 0 || getRefreshTokenExpiresAt() >= System.currentTimeMillis() / 1000) {
            return refreshToken;
        }
        // Resetting the expiry to 0 makes later calls treat it as unknown and return the stored
        // token, so this expired branch runs once until a new expiry is saved.
        setRefreshTokenExpiresAt(0L);
        showReloginDialog();
        return "";
    }

    public static long getRefreshTokenExpiresAt() {
        long rtExpiresAt = refreshTokenExpiresAt;
        // Zero means unset, so while it stays zero every call rereads the stored value.
        if (rtExpiresAt == 0) {
            refreshTokenExpiresAt = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0).getLong("mbid.refreshToken.expiresAt", 0);
            return refreshTokenExpiresAt;
        }
        return rtExpiresAt;
    }

    public static void showReloginDialog() {
        String redirectClassPath = MbidConfig.getConfig().getMBID_REDIRECT_CLASS();
        // Runs only when both config flags are set; clearing and saving the notify flag keeps
        // later calls from relaunching the screen until it is set true again.
        if (MbidConfig.getConfig().getMBID_ENABLE_BUILT_IN_LOGOUT_DIALOG() && MbidConfig.getConfig().getMBID_NOTIFY_RELOGIN_DIALOG()) {
            MbidConfig.getConfig().setMBID_NOTIFY_RELOGIN_DIALOG(false);
            MbidConfig.saveConfig(MbidConfig.getConfig());
            Intent intent = new Intent(MbidConfig.getApplicationContext(), (Class<?>) ReLoginNotifyActivity.class);
            intent.setFlags(268435456);
            if (redirectClassPath != null) {
                try {
                    Class<?> redirectClassRef = Class.forName(redirectClassPath);
                    Intent redirectIntent = new Intent(MbidConfig.getApplicationContext(), redirectClassRef);
                    // API 23 and up pass a different flag value when creating the PendingIntent.
                    PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(MbidConfig.getApplicationContext(), 0, redirectIntent, 201326592) : PendingIntent.getActivity(MbidConfig.getApplicationContext(), 0, redirectIntent, 134217728);
                    intent.putExtra("pendingIntent", pendingIntent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            startActivityLogged(MbidConfig.getApplicationContext(), intent);
        }
    }

    public static void scheduleTokenRefresh(long expiresAt) {
        SharedPreferences sharedPreferences = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("mbid.accessToken.expiresAt", expiresAt);
        editor.apply();
        if (MbidConfig.getConfig().getMBID_ENABLE_AUTO_REFRESH_TOKEN()) {
            // Example: expiresAt 1000 s is 1,000,000 ms; minus 600,000 gives 400,000, so at now
            // 100,000 ms the delay is 300,000 ms.
            long tokenExpiretime = TimeUnit.SECONDS.toMillis(expiresAt);
            long now = System.currentTimeMillis();
            // refresh ten minutes before the access token expires
            long refreshtime = tokenExpiretime - TimeUnit.MINUTES.toMillis(10);
            long delay = refreshtime > now ? refreshtime - now : 0L;
            // When the refresh time has already passed, nothing is cancelled or queued, so any
            // earlier job with the tag stays scheduled.
            if (delay == 0) {
                return;
            }
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(MbidConfig.getApplicationContext());
            // cancel any pending refresh work before enqueueing a new one
            CancelWorkRunnable cancelRunnable = CancelWorkRunnable.forTag("refresh_token_work", workManager);
            workManager.getWorkTaskExecutor().executeOnBackgroundThread(cancelRunnable);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RefreshTokenWorker.class);
            builder.addTag("refresh_token_work");
            OneTimeWorkRequest workRequest = builder.setInitialDelay(delay, TimeUnit.MILLISECONDS).build();
            workManager.enqueue(Collections.singletonList(workRequest));
        }
    }

    public static void startActivityLogged(Context v, Intent intent) {
        // Logs a fixed message before every attempt, including the null-intent case, which returns
        // without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        v.startActivity(intent);
    }
}
