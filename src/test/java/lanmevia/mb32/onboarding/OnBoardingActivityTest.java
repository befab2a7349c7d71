/*
 * Drives the login onboarding screens with Robolectric against LocalBackend. The screens covered
 * are OnBoardingActivity for e-mail entry, code or link login and skip,
 * EmailVerificationLoginActivity for the check-your-mail page, and the launcher path through
 * MainPage, LoginBridge and NewOnboardingActivity. Each test first saves server settings with
 * settings(), which MbIdAccountPickerActivityTest also calls. In these tests onBoardingLoginMethod
 * 1 leads to the code page and 0 to the link page. Started activities are read from the shadow
 * application, and await polls for them while idling the main looper. forgetSettings ends
 * background work before it drops the preference cache.
 */
package lanmevia.mb32.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.AccountRoutes;
import backend.LocalBackend;

import com.google.gson.Gson;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.Sysinfo;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdConfig;
import unnamed.PreferenceCache;
import unnamed.SourceType;

/** The login onboarding: e-mail address to the six-digit code page, skip and the intro page to MainPage. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        // sentCodes is static on AccountRoutes. It is cleared so that each test sees only the
        // codes it sent itself.
        AccountRoutes.sentCodes.clear();
    }

    @After
    public void forgetSettings() throws Exception {
        // the test's late answers end first: one after the reset made the preferences anew from this test's
        unnamed.MusicTestSupport.endBackgroundWork();
        // the next test's application starts on its own preferences, not a login this test left
        PreferenceCache.instance = null;
    }

    /** The server's settings as the app keeps them (AdConfig); parts not sent keep their defaults. */
    public static void settings(String json) throws Exception {
        // This is public static because MbIdAccountPickerActivityTest resets the settings through
        // it as well.
        AdConfig.save(new Gson().fromJson(json, Sysinfo.class));
    }

    /** The intent MainPage's login banner starts (bindLoginBanner, not cross-app). */
    private static Intent fromLoginBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class);
        intent.putExtra("source", SourceType.NOT_LOGIN.ordinal());
        return intent;
    }

    /**
     * Returns the first started activity, or null once millis have passed. getNextStartedActivity
     * removes the intent from the shadow's queue, so a later call sees the next one.
     */
    private static Intent await(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void anEmailAddressGetsACodeAndOpensTheCodePage() throws Exception {
        settings("{\"onBoardingLoginMethod\":1,\"notLoginOnBoarding\":{\"enable\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        // A start from the login banner with the NOT_LOGIN source is recorded as oldUser, and that
        // value is passed on to the code page's from extra.
        assertEquals("oldUser", activity.fromSource);
        activity.binding.emailInput.setText("ann@example.com");
        // Once text is set the button is enabled. The address check only runs on click.
        assertTrue(activity.binding.continueButton.isEnabled());
        activity.binding.continueButton.performClick();
        // the address is confirmed in a dialog before the code is sent
        assertTrue(activity.confirmEmailDialog.isShowing());
        activity.confirmEmailDialog.findViewById(R.id.btn_dialog_yes).performClick();

        Intent next = await(app, 10000);
        assertNotNull(next);
        assertEquals(MBEmailVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", next.getStringExtra("userEmail"));
        assertEquals("oldUser", next.getStringExtra("from"));
        assertTrue(AccountRoutes.sentCodes.containsKey("ann@example.com"));
        // The mbid type marks a code login, while the link test below expects authorization.
        assertEquals("mbid", AccountRoutes.sentCodes.get("ann@example.com").type);
    }

    @Test
    public void anAddressThatIsNotOneIsRefusedOnTheScreen() throws Exception {
        settings("{\"onBoardingLoginMethod\":1,\"notLoginOnBoarding\":{\"enable\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        // The address has no top-level part and fails the check on click. The dialog is never
        // created, which is why it is null rather than hidden.
        activity.binding.emailInput.setText("ann@example");
        activity.binding.continueButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.errorText.getVisibility());
        assertNull(activity.confirmEmailDialog);
        // An empty sentCodes map shows that no request reached the server.
        assertTrue(AccountRoutes.sentCodes.isEmpty());
    }

    @Test
    public void aSecondCodeTooSoonIsRefusedByTheServerAndTheButtonComesBack() throws Exception {
        settings("{\"onBoardingLoginMethod\":1,\"notLoginOnBoarding\":{\"enable\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        // startEmailLogin is called directly, which skips the input field and the confirm dialog.
        activity.startEmailLogin("bob@example.com", "continue_with_email");
        assertEquals(MBEmailVerifyActivity.class.getName(), await(app, 10000).getComponent().getClassName());
        // The first code is kept so the later check can tell whether the server issued a new one.
        String first = AccountRoutes.sentCodes.get("bob@example.com").code;
        // the first answer gives the button back after the code page opens: a late one would end the wait below
        long end = System.currentTimeMillis() + 10000;
        while (!activity.binding.continueButton.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The second request goes out right after the first, inside the server's resend limit.
        activity.startEmailLogin("bob@example.com", "continue_with_email");
        end = System.currentTimeMillis() + 10000;
        while (!activity.binding.continueButton.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The button came back, no page was started, and the stored code is still the first one,
        // so the server refused the request rather than sending a new code.
        assertTrue(activity.binding.continueButton.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(first, AccountRoutes.sentCodes.get("bob@example.com").code);
    }

    @Test
    public void theLoginSettingsOpenTheEmailPickerByThemselves() throws Exception {
        settings("{\"onBoardingLoginMethod\":1,\"notLoginOnBoarding\":{\"enable\":true,\"autoShowAccountPicker\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        // Nothing is requested before the delay has passed.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        // half a second after the page is laid out, Play services' e-mail picker is asked for
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Idling for 600 ms covers the delay, and the request code identifies which intent sender
        // was asked for.
        assertEquals(OnBoardingActivity.RC_CREDENTIALS_PICKER, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void theLinkLoginOpensTheCheckYourMailPageForTheAddress() throws Exception {
        // Method 0 selects the link login, whose next page is the check-your-mail page rather than
        // the code page.
        settings("{\"onBoardingLoginMethod\":0,\"notLoginOnBoarding\":{\"enable\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        activity.binding.emailInput.setText("cy@example.com");
        activity.binding.continueButton.performClick();
        activity.confirmEmailDialog.findViewById(R.id.btn_dialog_yes).performClick();

        Intent next = await(app, 10000);
        assertNotNull(next);
        assertEquals(EmailVerificationLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("authorization", AccountRoutes.sentCodes.get("cy@example.com").type);
        // The model arrives as a JSON string extra, and its token must match the one the server
        // stored with the e-mail.
        lanmevia.mb32.model.EmailAuthorizationModel model = new Gson().fromJson(next.getStringExtra("emailAuthModel"),
                lanmevia.mb32.model.EmailAuthorizationModel.class);
        assertEquals(AccountRoutes.sentCodes.get("cy@example.com").token, model.getToken());
        EmailVerificationLoginActivity page = Robolectric.buildActivity(EmailVerificationLoginActivity.class, next).setup().get();
        assertEquals("cy@example.com", page.binding.messageView.getText().toString());
        // The confirm button only finishes the page.
        page.binding.confirmButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCheckYourMailPageAsksTheServerWithTheEmailTokenAndGoesOnOnceLoggedIn() throws Exception {
        // The page opens with only the address. Which token is sent comes from the preference set
        // on the following lines.
        Intent start = new Intent(app, EmailVerificationLoginActivity.class).putExtra("userEmail", "dan@example.com");
        // a token the server does not know: still not logged in, the page's button comes back
        PreferenceCache.putString(app, "emailtoken", "at-unknown");
        EmailVerificationLoginActivity page = Robolectric.buildActivity(EmailVerificationLoginActivity.class, start).setup().get();
        // Going by this test, tapping cancelButton sends the check. isRequesting stays true until
        // the answer arrives, and the loop below waits for that.
        page.binding.cancelButton.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (page.isRequesting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(page.binding.cancelButton.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());

        // signIn registers a user on the backend and returns an access token that the server
        // accepts for the check.
        PreferenceCache.putString(app, "emailtoken", AccountRoutes.signIn("u-dan", "dan@example.com").accessToken);
        page.binding.cancelButton.performClick();
        Intent next = await(app, 10000);
        // When logged in, the page moves on to LoginBridge and stores the e-mail login flag and
        // type read below.
        assertEquals(LoginBridge.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogIn", false));
        assertTrue(PreferenceCache.getBoolean(app, "isemaillogin", false));
        assertEquals("email", PreferenceCache.getString(app, "loginType", ""));
    }

    @Test
    public void theCheckYourMailPagesButtonComesBackWhenNoEmailTokenIsKept() throws Exception {
        Intent start = new Intent(app, EmailVerificationLoginActivity.class).putExtra("userEmail", "eve@example.com");
        EmailVerificationLoginActivity page = Robolectric.buildActivity(EmailVerificationLoginActivity.class, start).setup().get();
        page.binding.cancelButton.performClick(); // nothing to ask the server with
        shadowOf(Looper.getMainLooper()).idle();
        // With no token nothing is requested, and the progress bar is hidden again at once.
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.binding.cancelButton.getVisibility());
        assertTrue(page.binding.cancelButton.isEnabled()); // it can be tapped again
    }

    @Test
    public void skipOpensMainPage() throws Exception {
        settings("{\"notLoginOnBoarding\":{\"enable\":true}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        activity.binding.skipButton.performClick();
        // Skip records that the onboarding was shown, so it is not offered again.
        assertTrue(PreferenceCache.getBoolean(app, "hasshownewonboarding", false));
        assertEquals(MainPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFirstStartFromTheLauncherShowsTheIntroPageOnceThenMainPage() throws Exception {
        settings("{}");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainPage.class);
        // On a first launcher start MainPage finishes at once and hands over to LoginBridge.
        assertTrue(Robolectric.buildActivity(MainPage.class, launcher).setup().get().isFinishing());
        Intent bridge = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginBridge.class.getName(), bridge.getComponent().getClassName());
        Robolectric.buildActivity(LoginBridge.class, bridge).setup();
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(NewOnboardingActivity.class.getName(), intro.getComponent().getClassName());
        // The intro's main button starts MainPage, which this time stays open.
        Robolectric.buildActivity(NewOnboardingActivity.class, intro).setup().get().binding.tvMainCta.performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        MainPage page = Robolectric.buildActivity(MainPage.class, main).setup().get();
        assertFalse(page.isFinishing());
        // The page opens on the home tab.
        assertEquals("home", page.currentTabName);
        // the onboarding was shown: the next start from the launcher stays on MainPage
        assertFalse(Robolectric.buildActivity(MainPage.class, launcher).setup().get().isFinishing());
    }

    @Test
    public void theLoginBridgeOpensTheIntroPageWhoseButtonGoesOnToMainPage() throws Exception {
        // the server's defaults: no onboarding login (nor any other login-screen part) sent
        settings("{}");
        Intent start = new Intent(app, LoginBridge.class);
        start.putExtra("isLogIn", true);
        // isLogIn is true but no login is stored, so the bridge shows the intro page.
        Robolectric.buildActivity(LoginBridge.class, start).setup();
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(NewOnboardingActivity.class.getName(), intro.getComponent().getClassName());
        NewOnboardingActivity page = Robolectric.buildActivity(NewOnboardingActivity.class, intro).setup().get();
        page.binding.tvMainCta.performClick();
        assertTrue(PreferenceCache.getBoolean(app, "hasshownewonboarding", false));
        // no one logged in: on to MainPage, not through the bridge back to this page
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        // The isLogIn extra is passed through to MainPage unchanged.
        assertTrue(next.getBooleanExtra("isLogIn", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterAFinishedLoginTheLoginBridgeGoesOnToMainPage() throws Exception {
        // Even with the onboarding login enabled, a finished login makes the bridge skip the intro
        // page.
        settings("{\"onBoardingLogin\":{\"enable\":true}}");
        // as EmailLoginStatusCallback.onLoggedIn does once the e-mailed link was opened
        PreferenceCache.putBoolean(app, "isemaillogin", true);
        Intent start = new Intent(app, LoginBridge.class);
        start.putExtra("isLogIn", true);
        Robolectric.buildActivity(LoginBridge.class, start).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogIn", false));
    }

    @Test
    public void aDisabledOnboardingGoesStraightToMainPage() throws Exception {
        settings("{\"notLoginOnBoarding\":{\"enable\":false}}");
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, fromLoginBanner()).setup().get();
        // A disabled onboarding moves on before the layout is bound, so binding stays null. It
        // still records the onboarding as shown.
        assertNull(activity.binding);
        assertTrue(PreferenceCache.getBoolean(app, "hasshownewonboarding", false));
        assertEquals(MainPage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
