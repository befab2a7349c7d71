/*
 * Sets up one device account through the login SDK's auto-initializer and AccountManagerHelper,
 * then drives MbIdAccountPickerActivity. The activity must start the SDK's AccountPickerActivity
 * for a result, and that picker's result, passed back by hand, decides whether a code is sent and
 * the code page opens or the onboarding login opens instead. waitFor idles the main looper until a
 * condition holds and throws after thirty seconds. setUp runs in order: backend, SDK
 * initialization, default settings, then the account, which it waits for before any test opens the
 * picker.
 */
package lanmevia.mb32.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backend.AccountRoutes;
import backend.LocalBackend;

import com.synelix.mbid.loginsdk.AccountPickerActivity;
import com.synelix.mbid.loginsdk.MBIDAutoInitializer;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import java.util.concurrent.Callable;

import lanmevia.mb32.account.MBEmailVerifyActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MbidConfig;

/** The cross-app account picker: the MB ID account on the device is shown, picked or skipped. */
@RunWith(RobolectricTestRunner.class)
public class MbIdAccountPickerActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        // The authority has the form of the app's package name followed by the initializer suffix.
        info.authority = "mb32r.musica.gratis.music.player.free.download.mbidautoinitializer";
        MbidConfig.applicationContext = null; // set by MyApplication already: cleared, the wait below tells when the provider's init ran
        // attachInfo makes the provider run its onCreate, and that is what sets
        // MbidConfig.applicationContext again.
        new MBIDAutoInitializer().attachInfo(app, info);
        waitFor(() -> MbidConfig.applicationContext == app);
        // Empty settings leave every server-controlled part at its default.
        OnBoardingActivityTest.settings("{}");
        AccountRoutes.sentCodes.clear();
        // The wait below checks that exactly one account of the app's type exists before the
        // picker reads it.
        AccountManagerHelper.addLocalAccount(new MbId(0, "uuid-7", "ann", "ann@example.com", "", "token-7"));
        String type = app.getString(R.string.mixerbox_account_type);
        waitFor(() -> AccountManager.get(app).getAccountsByType(type).length == 1);
    }

    /**
     * Unlike the other helpers, this one throws when the limit passes. It checks the condition
     * before idling, so a condition that is already true returns at once.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** MainPage's cross-app banner opens the picker screen, which opens the SDK's picker with the device's account. */
    private AccountPickerActivity openPicker(ActivityController<MbIdAccountPickerActivity> screen) throws Exception {
        screen.setup();
        // The screen must start the SDK picker for a result. A plain startActivity would leave
        // nothing to read here.
        Intent sdk = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(AccountPickerActivity.class.getName(), sdk.getComponent().getClassName());
        AccountPickerActivity picker = Robolectric.buildActivity(AccountPickerActivity.class, sdk).setup().get();
        // The address shows up in the picker's binding only after the account has been read, so
        // this wait is the sign that the picker is ready.
        waitFor(() -> "ann@example.com".equals(picker.binding.mbAccountEmail.getText().toString()));
        return picker;
    }

    private static Intent fromBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MbIdAccountPickerActivity.class);
        // source is passed as the ordinal of SourceType.NOT_LOGIN, so readers compare int extras.
        intent.putExtra("source", unnamed.SourceType.NOT_LOGIN.ordinal());
        return intent;
    }

    @Test
    public void thePickedAccountGoesOnToTheCodePage() throws Exception {
        ActivityController<MbIdAccountPickerActivity> screen = Robolectric.buildActivity(MbIdAccountPickerActivity.class, fromBanner());
        AccountPickerActivity picker = openPicker(screen);
        picker.binding.mbAccountContinue.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not pass results between separately built activities, so the picker's
        // code and intent are handed to the screen along with the request that started the picker.
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).peekNextStartedActivity(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // a code is sent to the picked address, then the code page opens for it
        Intent[] next = new Intent[1];
        // The loop takes each started activity in turn until the code page appears, skipping any
        // others that were started before it.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MBEmailVerifyActivity.class.getName()));
        assertEquals("mbid", AccountRoutes.sentCodes.get("ann@example.com").type);
        assertEquals("ann@example.com", next[0].getStringExtra("userEmail"));
        // CROSS tells the code page that the login came from an account on the device.
        assertEquals(MBEmailVerifyActivity.VerifyLoginType.CROSS, next[0].getSerializableExtra("verifyLoginType"));
        assertEquals(true, screen.get().isFinishing());
    }

    @Test
    public void skippingThePickerOpensTheOnboardingLogin() throws Exception {
        ActivityController<MbIdAccountPickerActivity> screen = Robolectric.buildActivity(MbIdAccountPickerActivity.class, fromBanner());
        AccountPickerActivity picker = openPicker(screen);
        // Skip produces the result that is passed back here whatever its code is, and the screen
        // decides from it.
        picker.binding.mbAccountSkip.performClick();
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).peekNextStartedActivity(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes the check fail if the source extra was not passed on to the
        // onboarding.
        assertEquals(unnamed.SourceType.NOT_LOGIN.ordinal(), next.getIntExtra("source", -1));
    }
}
