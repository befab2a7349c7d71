/*
 * Checks that MainPage hands a push carrying the lottery tab extra to MainPageV4Activity by
 * starting it. A plain launch with no extras starts nothing.
 */
package app.fennetia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import lanmevia.mb32.MainPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostJoinTest {

    @Test
    public void aLotteryPushOpensTheGiftModuleFromTheMusicApp() {
        Intent push = new Intent().putExtra("tab", MainPage.TAB_LOTTERY);
        MainPage page = Robolectric.buildActivity(MainPage.class, push).setup().get();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(MainPageV4Activity.class.getName(), started.getComponent().getClassName());

        MainPage plain = Robolectric.buildActivity(MainPage.class).setup().get();
        // getNextStartedActivity returns null when no activity was started, so any redirect on a
        // plain launch fails here.
        assertNull(shadowOf(plain).getNextStartedActivity());
    }
}
