/*
 * Starts the local backend, gives the device an ANDROID_ID and opens MainPage. It then clicks a
 * live-room CustomURLSpan and waits for the module's fragment, tagged "crTag". It checks that this
 * fragment is a MainFragment placed in the draritra container. It also checks that the identity
 * token it started with was both handed out by the backend's account routes and passed to the
 * module's client.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.ui.main.fragments.MainFragment;

import backend.LocalBackend;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomURLSpan;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraritraHostJoinTest {

    @Test
    public void aLiveRoomLinkInTheMusicAppOpensTheModulesPageWithAFreshIdentityToken() throws Exception {
        LocalBackend.start();
        // a device has an ANDROID_ID (the module sends it); Robolectric's settings start without one
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();

        // a live-room link in a post of the feed, as SocialFeedItem spans it
        new CustomURLSpan("https://www.sampleapp.example/draritra", page).onClick(new TextView(page));

        // The test checks for the fragment for up to 30 seconds. Idling the main looper runs the
        // work posted to it, and the short sleep gives background threads time to finish. If the
        // time runs out, the instanceof check below fails instead of the test hanging.
        long end = System.currentTimeMillis() + 30000;
        while (page.getSupportFragmentManager().findFragmentByTag("crTag") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Fragment room = page.getSupportFragmentManager().findFragmentByTag("crTag");
        assertTrue(room instanceof MainFragment);
        // Idling once more lets the fragment's view be attached before its parent's id is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.draritra_fragment_container, ((View) room.getView().getParent()).getId());
        // the module was started with the token the music API handed out
        assertTrue(backend.AccountRoutes.identityTokens.containsKey(DraritraManager2.identityToken));
        assertEquals(DraritraManager2.identityToken, DraritraManager.getInstance().client().idToken);
    }
}
