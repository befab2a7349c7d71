/*
 * Reads an "artists" array and a "music" array from a response and starts one MainPage
 * WorkerThread per entry. Each thread runs a MainPageTask that is handed a countdown runnable on a
 * latch sized by "count". Artist tasks get a name, a detail, a source and the flag true; music
 * tasks get a title, a source, a null detail and false. If the number of threads started equals
 * count, run blocks until the latch reaches zero and then posts a FailureTask to the UI thread. A
 * null response, a count of zero or less, or any exception ends run without posting.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MusicJsonLoader implements Runnable {
    public final JSONObject response;
    public final MainPage page;

    @Override
    public final void run() {
        if (this.response != null) {
            try {
                JSONArray artists = this.response.optJSONArray("artists");
                JSONArray music = this.response.optJSONArray("music");
                int count = this.response.optInt("count", 0);
                // A missing count defaults to 0, in which case no latch is made and no thread is
                // started.
                if (count > 0) {
                    CountDownLatch latch = new CountDownLatch(count);
                    int started = 0;
                    if (artists != null) {
                        for (int i = 0; i < artists.length(); i++) {
                            JSONObject artist = artists.getJSONObject(i);
                            String name = artist.optString("name");
                            String detail = artist.optString("");
                            String source = artist.optString("source");
                            this.page.new WorkerThread(new MainPageTask(this.page, name, detail, source, true, new ArtistCountDown(latch))).start();
                            started++;
                        }
                    }
                    if (music != null) {
                        for (int i = 0; i < music.length(); i++) {
                            JSONObject track = music.getJSONObject(i);
                            String title = track.optString("");
                            String source = track.optString("source");
                            this.page.new WorkerThread(new MainPageTask(this.page, title, null, source, false, new MusicCountDown(latch))).start();
                            started++;
                        }
                    }
                    // Example: count 3 with two artists and one track gives started 3, so run
                    // waits. With only two entries, started is 2, so there is no wait and nothing
                    // is posted, although both threads still run.
                    if (started == count) {
                        // wait until every started loader has counted down
                        latch.await();
                        this.page.runOnUiThread(new FailureTask(this, 16));
                    }
                }
            } catch (Exception ignored) {
                // loading errors are ignored
            }
        }
    }

    public MusicJsonLoader(MainPage mainPage, JSONObject jSONObject) {
        this.page = mainPage;
        this.response = jSONObject;
    }
}
