/*
 * Checks the music recognition page opened from the widget's action. With recording allowed, a tap
 * starts listening. The unanswered recognition ends with a no-results text and only the start
 * button visible. A result message sent to the client's handler then fills in the title and
 * artist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicRecognitionFragmentTest {

    @Test
    public void theWidgetsRecognitionButtonOpensThePageWhichListensAndShowsItsResult() throws Exception {
        backend.LocalBackend.start();
        // These extras mark the launch as coming from the widget with its
        // resume-play-and-recognise action, which is expected to open the recognition page.
        Intent widget = new Intent().putExtra("widgetTrigger", true)
                .putExtra("widgetAction", AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal());
        MainPage main = Robolectric.buildActivity(MainPage.class, widget).setup().get();
        // The permission is granted before the start tap so that recording may begin.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MusicRecognitionFragment page = MusicTestSupport.shown(main, MusicRecognitionFragment.class, f -> f.getView() != null);

        page.startButton.performClick();
        // the recognition service's stand-in recognises nothing: the page ends on "no results", ready again
        MusicTestSupport.await(() -> !main.acrRecognizing);
        assertEquals(main.getString(R.string.no_results), page.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, page.startButton.getVisibility());
        assertEquals(View.GONE, page.cancelButton.getVisibility());
        assertEquals(View.GONE, page.searchButton.getVisibility());

        // an answer with songs: "music" wins over "humming", and the first entry with a title and an artist is shown
        Handler results = main.acrClient.resultHandler;
        results.obtainMessage(1001, new RecognitionResult("{\"status\":{\"code\":0},\"metadata\":{"
                + "\"humming\":[{\"title\":\"Hum\",\"artists\":[{\"name\":\"H\"}]}],"
                + "\"music\":[{\"title\":\"\",\"artists\":[{\"name\":\"X\"}]},{\"title\":\"Blue\",\"artists\":[{\"name\":\"Ann\"}]}]}}")).sendToTarget();
        // The search button becomes visible only once a song has been taken from the result, so
        // the test waits on it before reading the texts.
        MusicTestSupport.await(() -> page.searchButton.getVisibility() == View.VISIBLE);
        assertEquals("Blue", page.descriptionText.getText().toString());
        assertEquals("Ann", page.artistText.getText().toString());
    }
}
