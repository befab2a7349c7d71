/*
 * Checks the loading dialog shown before an interstitial ad. A two-second loading time is saved
 * into AdConfig before each test. The dialog then shows a hint and a countdown, calls its listener
 * once when the countdown ends, and closes about a second later. It never appears over an activity
 * that is already finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import lanmevia.mb32.model.Sysinfo;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialDialogTest {

    @Before
    public void loadingTimeOfTwoSeconds() {
        // Saved before every test, so each dialog built afterwards reads a loading time of 2 from
        // the shared AdConfig.
        AdConfig.save(new Gson().fromJson("{\"ad\":{\"interstitial\":{\"interstitialLoadingTimeInSecond\":2}}}", Sysinfo.class));
    }

    @Test
    public void countsDownThenCallsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] finished = {0};
        InterstitialDialog dialog = new InterstitialDialog(activity, () -> finished[0]++, false, true);
        dialog.show();
        // Runs the main looper so that the work posted by show() is done before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.preparing_your_search_res),
                ((TextView) dialog.findViewById(R.id.ad_loading_hint)).getText().toString());
        // The countdown text starts at the configured 2 seconds.
        assertEquals(activity.getString(R.string.ad_loading_countdown, 2),
                ((TextView) dialog.findViewById(R.id.ad_loading_text)).getText().toString());

        // After 2.5 s the countdown has passed its 2 s, so the listener has run once, but the
        // dialog is still up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, finished[0]);
        assertTrue(dialog.isShowing());

        // One more second closes the dialog, and the count stays at 1, so the listener is not
        // called a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, finished[0]);
    }

    @Test
    public void finishingActivityGetsNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is finished before show(), so the dialog is expected to stay hidden.
        activity.finish();
        InterstitialDialog dialog = new InterstitialDialog(activity, null, true, false);
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
