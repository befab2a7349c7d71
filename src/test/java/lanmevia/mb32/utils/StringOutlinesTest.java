/*
 * Checks two string helpers against literal expectations: the follow URL must equal
 * MixerBoxApi.buildUrl's result with "&userId=u42" appended, and wrapIndex must put the index
 * between the given prefix and suffix.
 */
package lanmevia.mb32.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MixerBoxApi;

@RunWith(RobolectricTestRunner.class)
public class StringOutlinesTest {

    @Test
    public void theFollowUrlIsTheApiUrlWithTheUserIdAppended() {
        String url = StringOutlines.buildUrlWithParam("follow", null, new StringBuilder(), "&userId=", "u42");
        assertEquals(MixerBoxApi.buildUrl("follow", null) + "&userId=u42", url);
        // The URL is passed as the message, so a failure shows the whole string.
        assertTrue(url, url.contains("api/follow?platform=android&lang="));
    }

    @Test
    public void formKeysCarryTheSongIndex() {
        assertEquals("musics[3][_id]", StringOutlines.wrapIndex("musics[", 3, "][_id]"));
    }
}
