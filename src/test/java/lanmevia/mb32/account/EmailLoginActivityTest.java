/*
 * Runs the e-mail login against LocalBackend. sendCodeTo opens the select-login dialog, follows
 * its e-mail row to EmailLoginActivity and submits an address; enter types the code into
 * MBEmailVerifyActivity's six boxes; await polls for the next started activity. AccountRoutes is
 * read and driven directly: sentCodes gives the code the backend issued, down makes the backend
 * fail, and signIn adds a sign-in from elsewhere. The tests cover a right code, a wrong code, a
 * failed check that is retried, an invalid address, and the MbId path, which also stores an
 * Android account that log-out removes.
 */
package lanmevia.mb32.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import backend.AccountRoutes;
import backend.LocalBackend;

import com.synelix.mbid.loginsdk.ReLoginNotifyActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivityTest;
import lanmevia.mb32.onboarding.OnBoardingActivityTest;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DialogFactory;
import unnamed.PreferenceCache;

/** E-mail login from the select-login dialog: the address, the code sent, the six digits checked. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        app = RuntimeEnvironment.getApplication();
        // This static map would otherwise keep codes from earlier tests. Clearing it lets the
        // tests assert that it is empty and that a used code is gone.
        AccountRoutes.sentCodes.clear();
        // The remote settings every test starts from; the MbId tests replace them with a version
        // that adds enableMbIdLogin.
        OnBoardingActivityTest.settings("{\"onBoardingLoginMethod\":1}");
    }

    @After
    public void forgetSettings() throws Exception {
        // the test's late answers and its login's sync end first: one after the reset made the preferences anew from this test's
        unnamed.MusicTestSupport.endBackgroundWork();
        // A test that made the server fail leaves this static flag set, and the next test expects
        // answers.
        AccountRoutes.down = false;
        PreferenceCache.instance = null; // the next test's application starts on its own preferences, not this test's login
        unnamed.MessageQueue.mq = null; // the login sync's queue, which keeps the page it first ran for
    }

    /**
     * Polls for at most millis of real time. Each round runs the main looper's pending work, then
     * takes the next started activity off Robolectric's queue, so a returned intent is used up and
     * a later call will not see it. Returns null on time-out; the 50 ms sleep gives the backend's
     * threads time to answer.
     */
    private Intent await(long millis) throws InterruptedException {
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

    /** The login prompt's "e-mail" row opens the address page; the address is sent and the code page opens. */
    private Intent sendCodeTo(String email) throws Exception {
        // Ten seconds is long enough for the backend's answer; a caller that expects nothing
        // passes a shorter wait.
        return sendCodeTo(email, 10000);
    }

    private Intent sendCodeTo(String email, long wait) throws Exception {
        // A bare AppCompat activity is enough to host the dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // "myPage" is the source name, carried on to the code page as its from extra, which the
        // first test checks.
        AlertDialog dialog = DialogFactory.createSelectLoginDialog(host, "log in", "myPage");
        dialog.show();
        dialog.findViewById(R.id.ll_dialog_mail).performClick();
        // The row starts EmailLoginActivity at once, so the intent is read without waiting.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(EmailLoginActivity.class.getName(), start.getComponent().getClassName());
        EmailLoginActivity page = Robolectric.buildActivity(EmailLoginActivity.class, start).setup().get();
        page.binding.emailInput.setText(email);
        page.binding.continueButton.performClick();
        // Returns the code page's intent, or null if the address was refused and nothing started
        // in time.
        return await(wait);
    }

    private static void type(EditText input, String digit) {
        // Focus moves to each box before its digit is set, in the order a user types.
        input.requestFocus();
        input.setText(digit);
    }

    /**
     * Builds the code page from the intent and types the first six characters of code, one per box
     * in order; a code shorter than six characters makes substring throw. No button is pressed:
     * the tests rely on the sixth digit starting the check.
     */
    private static MBEmailVerifyActivity enter(Intent codePage, String code) {
        MBEmailVerifyActivity page = Robolectric.buildActivity(MBEmailVerifyActivity.class, codePage).setup().get();
        EditText[] inputs = {page.codeInput1, page.codeInput2, page.codeInput3, page.codeInput4, page.codeInput5, page.codeInput6};
        for (int i = 0; i < 6; i++) {
            type(inputs[i], code.substring(i, i + 1));
        }
        return page;
    }

    @Test
    public void theCodeSentToTheAddressLogsInAndOpensMainPage() throws Exception {
        Intent codePage = sendCodeTo("ann@example.com");
        assertNotNull(codePage);
        assertEquals(MBEmailVerifyActivity.class.getName(), codePage.getComponent().getClassName());
        assertEquals("ann@example.com", codePage.getStringExtra("userEmail"));
        assertEquals("myPage", codePage.getStringExtra("from"));
        // The backend records each code it sends under the address, so the test reads it there
        // rather than from a mail.
        String code = AccountRoutes.sentCodes.get("ann@example.com").code;

        MBEmailVerifyActivity page = enter(codePage, code);
        assertEquals("ann@example.com", page.emailVerifyBinding.emailText.getText().toString());
        // The check runs asynchronously, and MainPage is started only when it succeeds.
        Intent main = await(10000);
        assertNotNull(main);
        assertEquals(MainPage.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isLogIn", false));
        assertTrue(PreferenceCache.getBoolean(app, "islogin", false));
        assertTrue(PreferenceCache.getString(app, "emailtoken", "").startsWith("at-"));
        // the login answer kept carries the address where the login check reads it (authLogin.data.email)
        assertEquals("ann@example.com", new org.json.JSONObject(PreferenceCache.getString(app, "authloginstatus", "{}")).getJSONObject("data").getString("email"));
        // the code is used up
        assertNull(AccountRoutes.sentCodes.get("ann@example.com"));

        // MainPage's start fetches the user's record: the address and the first launch are stored
        Robolectric.buildActivity(MainPage.class, main).setup();
        // The user record is fetched in the background, so the test waits for the account address
        // to appear.
        MbIdAccountPickerActivityTest.waitFor(() -> AccountHelper.getCurrentAccount(app).equals("ann@example.com"));
        // The backend gives the first launch in seconds and the app stores milliseconds: a value
        // of 5 would be stored as 5000.
        assertEquals(AccountRoutes.firstLaunch.get() * 1000, PreferenceCache.getLong(0L, "firstlaunchtime", app));
    }

    @Test
    public void anMbIdLoginStoresTheAccountOnTheDeviceAndDismissingTheReLoginNoticeRemovesIt() throws Exception {
        OnBoardingActivityTest.settings("{\"onBoardingLoginMethod\":1,\"enableMbIdLogin\":true}");
        Intent codePage = sendCodeTo("cy@example.com");
        enter(codePage, AccountRoutes.sentCodes.get("cy@example.com").code);
        assertEquals(MainPage.class.getName(), await(10000).getComponent().getClassName());
        AccountManager accounts = AccountManager.get(app);
        String type = app.getString(R.string.mixerbox_account_type);
        // The account is added off the main thread, so its count is polled. Exactly one account of
        // the app's type must exist, named by the address.
        MbIdAccountPickerActivityTest.waitFor(() -> accounts.getAccountsByType(type).length == 1);
        assertEquals("cy@example.com", accounts.getAccountsByType(type)[0].name);

        // log-out: the re-login notice is dismissed
        Robolectric.buildActivity(ReLoginNotifyActivity.class).setup();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The notice's negative button is the log-out path; removing the account is again
        // asynchronous.
        MbIdAccountPickerActivityTest.waitFor(() -> accounts.getAccountsByType(type).length == 0);
    }

    @Test
    public void theMoreTabsAccountRowOpensTheAccountPageWhoseLogOutRemovesTheAccountAndItsTokens() throws Exception {
        OnBoardingActivityTest.settings("{\"onBoardingLoginMethod\":1,\"enableMbIdLogin\":true}");
        Intent codePage = sendCodeTo("dora@example.com");
        enter(codePage, AccountRoutes.sentCodes.get("dora@example.com").code);
        MainPage page = Robolectric.buildActivity(MainPage.class, await(10000)).setup().get();
        AccountManager accounts = AccountManager.get(app);
        String type = app.getString(R.string.mixerbox_account_type);
        // Waits for the account before opening More, so that the login row shows the address.
        MbIdAccountPickerActivityTest.waitFor(() -> accounts.getAccountsByType(type).length == 1);

        // btnWeb puts the More page into the fragment container.
        page.tabBar.btnWeb.performClick();
        android.view.View more = page.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        assertEquals("dora@example.com", ((android.widget.TextView) more.findViewById(R.id.btn_settings_login_tv)).getText().toString());
        AccountRoutes.signIn("u-eve", "eve@example.com"); // someone signs in last, on another device
        more.findViewById(R.id.btn_settings_login).performClick();
        // Runs the fragment transaction that the click started, so the account page is found in
        // the container.
        shadowOf(Looper.getMainLooper()).idle();
        // the page lists the account used on this device (getRelatedUsers, its login token's): its e-mail and the user's coins
        unnamed.AccountFragment accountPage = (unnamed.AccountFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // it is added over the More page: its own background hides More's rows
        assertEquals(android.graphics.PixelFormat.OPAQUE, accountPage.getView().getBackground().getOpacity());
        // Two adapter entries; the test reads the account row at position 1.
        MbIdAccountPickerActivityTest.waitFor(() -> accountPage.listView.getAdapter().getCount() == 2);
        // getView builds the row straight from the adapter, without the list laying it out.
        android.view.View row = accountPage.listView.getAdapter().getView(1, null, accountPage.listView);
        assertEquals("dora@example.com", ((android.widget.TextView) row.findViewById(R.id.content_account_identifier)).getText().toString());
        // The coins shown must equal the value ScreensRoutes serves.
        assertEquals(String.valueOf(backend.ScreensRoutes.coins), ((android.widget.TextView) row.findViewById(R.id.content_account_deposit)).getText().toString());
        MbIdAccountPickerActivityTest.waitFor(() -> PreferenceCache.contains(app, "myinfo")); // this start's record is in
        // The container now holds the account page, so its log-out button is found there.
        page.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.btn_account_logout).performClick();

        // Log-out removes the device account and clears the login flag, the token and the address
        // in preferences.
        MbIdAccountPickerActivityTest.waitFor(() -> accounts.getAccountsByType(type).length == 0);
        assertFalse(AccountHelper.isLoggedIn(app));
        assertEquals("", PreferenceCache.getString(app, "mbidtoken", ""));
        assertEquals("", PreferenceCache.getString(app, "useremail", ""));
        assertFalse(PreferenceCache.getBoolean(app, "islogin", true));
        // the app opens anew through LoginBridge, and its More tab offers the log-in again
        Intent bridge = shadowOf(app).getNextStartedActivity();
        assertEquals(lanmevia.mb32.LoginBridge.class.getName(), bridge.getComponent().getClassName());
        // The intent resolves only if LoginBridge is declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(bridge, 0));
        // Removing the record means the next wait can see only the record written by the following
        // MainPage start.
        PreferenceCache.remove(app, "myinfo");
        // A MainPage with no intent extras, as on a fresh start.
        MainPage next = Robolectric.buildActivity(MainPage.class).setup().get();
        // the next start's record of the user brings no address back
        MbIdAccountPickerActivityTest.waitFor(() -> PreferenceCache.contains(app, "myinfo"));
        assertEquals("", PreferenceCache.getString(app, "useremail", ""));
        next.tabBar.btnWeb.performClick();
        // With no address left, the More row shows the log-in label again.
        assertEquals(app.getString(R.string.settings_btn_login), ((android.widget.TextView) next.getSupportFragmentManager()
                .findFragmentById(R.id.fragment).getView().findViewById(R.id.btn_settings_login_tv)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedAndMarkedOnTheInputs() throws Exception {
        Intent codePage = sendCodeTo("bob@example.com");
        String code = AccountRoutes.sentCodes.get("bob@example.com").code;
        // Worked number: a code of 041999 gives 042000, and 999999 wraps to 000000. The typed code
        // therefore always differs from the real one and keeps six digits.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        MBEmailVerifyActivity page = enter(codePage, wrong);
        long end = System.currentTimeMillis() + 10000;
        int red = app.getResources().getColor(android.R.color.holo_red_dark);
        // Polls until the last box turns red or ten seconds pass; the assert that follows checks
        // the first box as well.
        while (page.codeInput6.getCurrentTextColor() != red && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(red, page.codeInput1.getCurrentTextColor());
        // A refused code opens nothing and leaves the user logged out.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferenceCache.getBoolean(app, "islogin", false));
        // the right code still works afterwards
        assertNotNull(AccountRoutes.sentCodes.get("bob@example.com"));
    }

    /** The code is checked while the server answers with a page that is not JSON: the wait ends with its message, and the code can be entered again. */
    private void aCheckTheServerCannotAnswerIsReportedAndCanBeRetried(String email) throws Exception {
        Intent codePage = sendCodeTo(email);
        String code = AccountRoutes.sentCodes.get(email).code;
        // From here on, the backend answers the check with a page that is not JSON.
        AccountRoutes.down = true;
        MBEmailVerifyActivity page = enter(codePage, code);
        long end = System.currentTimeMillis() + 10000;
        // The progress bar going away marks the end of the failed check.
        while (page.progressBar.getVisibility() != android.view.View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(android.view.View.GONE, page.progressBar.getVisibility());
        // The toast carries the server's status text.
        assertEquals("Service Unavailable", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferenceCache.getBoolean(app, "islogin", false));

        AccountRoutes.down = false;
        // Only the last digit is typed again, with the other five still in their boxes, and that
        // one key starts a new check.
        type(page.codeInput6, code.substring(5));
        assertEquals(MainPage.class.getName(), await(10000).getComponent().getClassName());
    }

    @Test
    public void anEmailCodeCheckTheServerCannotAnswerIsReportedAndCanBeRetried() throws Exception {
        // The same failure and retry on the plain e-mail login.
        aCheckTheServerCannotAnswerIsReportedAndCanBeRetried("fay@example.com");
    }

    @Test
    public void anMbIdCodeCheckTheServerCannotAnswerIsReportedAndCanBeRetried() throws Exception {
        // enableMbIdLogin sends the check through the MbId login instead.
        OnBoardingActivityTest.settings("{\"onBoardingLoginMethod\":1,\"enableMbIdLogin\":true}");
        aCheckTheServerCannotAnswerIsReportedAndCanBeRetried("gus@example.com");
    }

    @Test
    public void anAddressThatIsNotOneSendsNothing() throws Exception {
        // One second is enough because no page is expected; the backend must have recorded no code
        // for the refused address.
        assertNull(sendCodeTo("bob at example.com", 1000));
        assertTrue(AccountRoutes.sentCodes.isEmpty());
    }
}
