/*
 * Checks AccountHelper's address check and how it finishes a login: a stored user id alone is not
 * a login, while handleLogin marks the user logged in and starts MainPage with isLogIn set.
 */
package lanmevia.mb32.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class AccountHelperTest {

    @Test
    public void addressesThatAreNotEmailsAreRejected() {
        // An address needs text on both sides of the at sign and no spaces; an empty string is
        // refused.
        assertTrue(AccountHelper.isValidEmail("ann@example.com"));
        assertFalse(AccountHelper.isValidEmail("ann@"));
        assertFalse(AccountHelper.isValidEmail("ann example.com"));
        assertFalse(AccountHelper.isValidEmail(""));
    }

    @Test
    public void finishedLoginIsRememberedAndOpensMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceCache.putString(app, "userid", "u-1");
        assertFalse(AccountHelper.isLoggedIn(app));

        // The second argument names the page the login finished on, here the code-check page.
        AccountHelper.handleLogin(app, "MBEmailVerifyActivity");

        assertTrue(AccountHelper.isLoggedIn(app));
        // Taken off Robolectric's queue of started activities; it must be MainPage.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isLogIn", false));
    }
}
