/*
 * Decides, after an account lookup returns, whether to push a signed-out user toward login. It
 * exits when an account with user data was found or a stored login flag is set. It then starts
 * timed-out onboarding once the demo period has passed. Otherwise, at most once per configured
 * interval, it starts the not-logged-in onboarding or the login flow and records when it did so.
 */
package unnamed;

import android.accounts.Account;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MainPage;

public final class LoginResultHandler implements AccountManagerHelper.AccountCallback {
    public final MainPage mainPage;

    public LoginResultHandler(MainPage page) {
        mainPage = page;
    }

    @Override
    public final void onAccountLoaded(Account account, AccountUserData user) {
        // Only the case where both are non-null counts as signed in; if either is null, the checks
        // continue.
        if (account != null && user != null) {
            return;
        }
        boolean isLoggedIn = (PreferenceCache.getBoolean(mainPage, "keyisfacebooklogin", false) ||
                PreferenceCache.getBoolean(mainPage, "isemaillogin", false));
        if (isLoggedIn) {
            return;
        }

        long demoStartTime = PreferenceCache.getLong(0L, "firstdemoTime", mainPage);
        boolean isDemoTimedOut = false;
        // A zero start time means none was recorded, and it skips the demo check.
        if (AdConfig.getConfig().getDemoContent().getEnable() && demoStartTime != 0L) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            int demoDuration = AdConfig.getConfig().getDemoContent().getDemoTime();
            // Elapsed hours are truncated before the comparison. With a 48-hour demo, 48 h 59 min
            // gives 48, which is not over the limit; 49 hours times out.
            if ((int) TimeUnit.MILLISECONDS.toHours(currentTime - demoStartTime) > demoDuration) {
                isDemoTimedOut = true;
                if (AdConfig.isLoginSdkEnabled()) {
                    AccountManagerHelper.requestAccount(new AccountPickerCallback(1, mainPage));
                }
                mainPage.startOnboarding(OnboardingReason.DEMO_TIME_OUT);
            }
        }

        if (isDemoTimedOut) {
            return;
        }

        long promptTime = PreferenceCache.getLong(0L, "notLoginPromptDialogTime", mainPage);
        int minHours = AdConfig.getConfig().getNotLoginOnBoarding().getIntervalTime();
        // Zero means no prompt has been recorded; a stored time that is not earlier than now does
        // not block either.
        if (promptTime != 0L) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The last prompt is still within the interval
            if (promptTime < currentTime && (int) TimeUnit.MILLISECONDS.toHours(currentTime - promptTime) < minHours) {
                return;
            }
        }
        if (AdConfig.getConfig().getNotLoginOnBoarding().getEnable()) {
            if (AdConfig.getConfig().getNotLoginOnBoarding().getIntentToOnboarding()) {
                if (AdConfig.isLoginSdkEnabled()) {
                    AccountManagerHelper.requestAccount(new AccountPickerCallback2(mainPage));
                }
                mainPage.startOnboarding(OnboardingReason.NOT_LOGIN);
            } else {
                LoginFlow.start(mainPage, "oldUser");
            }
            // The timestamp is written only when this onboarding is enabled, so while it is
            // disabled the interval never starts.
            PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "notLoginPromptDialogTime", mainPage);
            PreferenceCache.putBoolean(mainPage, "checknotlogin", false);
        }
    }
}
