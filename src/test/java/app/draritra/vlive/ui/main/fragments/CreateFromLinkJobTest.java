/*
 * Checks that a room creation started by a link from the music app's library hides the module's
 * fragment when it is closed. Unlike the other tests, it builds MainPage directly with Robolectric
 * and enters the module only through the link's click.
 */
package app.draritra.vlive.ui.main.fragments;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import app.draritra.R;
import app.draritra.vlive.VliveTestAccess;
import lanmevia.mb32.MainPage;

@RunWith(RobolectricTestRunner.class)
public class CreateFromLinkJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void closingARoomCreationStartedFromTheMusicAppGoesBackToIt() throws Exception {
        VliveTestAccess.returningUser("@maker", "Maker");
        // A second reset before the activity is built, so the link, rather than an earlier
        // start(), is what brings the module up.
        VliveTestAccess.resetModule();
        MainPage a = Robolectric.buildActivity(MainPage.class).setup().get();
        // the music app's create-a-live-room link (as the library's menu asks: back to the music app after)
        new lanmevia.mb32.classes.CustomURLSpan("https://www.sampleapp.example/draritra?action=create&from=library&endWhenLeave=true", a)
                .onClick(new TextView(a));
        // The room type dialog appearing shows that the link opened the creation flow.
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_dialog_create_room_type_action_tv) != null);

        VliveTestAccess.click(a, R.id.cr_close_iv);
        // Found by its tag; closing is expected to hide the fragment rather than remove it, so it
        // is still found here.
        Fragment module = a.getSupportFragmentManager().findFragmentByTag("crTag");
        VliveTestAccess.waitFor(module::isHidden);
        assertTrue(module.isHidden());
    }
}
