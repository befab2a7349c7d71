/*
 * Decides, once a Boolean result arrives, which podcast prompt the main page shows for a song
 * item. A true result with showPrompt builds prompt JSON and posts PromptRunnable. Otherwise the
 * item's podcastImage is compared with the last prompted id in preferences: a mismatch posts
 * OtherPodcastRunnable, and a match uses a coin flip to choose between RandomPromptRunnable with
 * the same JSON and SamePodcastRunnable. Every outcome is posted through runOnUiThread.
 */
package unnamed;

import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class PodcastPromptConsumer implements Listener2 {
    public final MainPage mainPage;
    public final boolean showPrompt;
    public final SongItem songItem;

    public PodcastPromptConsumer(final MainPage mainPage, final boolean showPrompt, final SongItem songItem) {
        this.mainPage = mainPage;
        this.showPrompt = showPrompt;
        this.songItem = songItem;
    }

    @Override
    public final void accept(Object o) throws JSONException {
        // Unboxing throws NullPointerException if the result is null. A false result, or true with
        // showPrompt off, takes the else branch.
        Boolean b = (Boolean) o;
        int flag = MainPage.defaultFlag;
        this.mainPage.getClass();
        if (b && this.showPrompt) {
            final JSONObject promptData = new JSONObject();
            promptData.put("promptTime", "close_player");
            promptData.put("podcastId", this.songItem.podcastId);
            promptData.put("title", this.songItem.podcastName);
            promptData.put("imageUrl", this.songItem.thumbnailUrl);
            promptData.put("publisher", this.songItem.podcastPublisher);
            // The item's podcastImage field is sent as mbPodcastId. The same value is later
            // compared with the stored last prompt id.
            promptData.put("mbPodcastId", this.songItem.podcastImage);
            promptData.put("redirectFrom", this.songItem.redirectFrom);
            promptData.put("postId", this.songItem.podcastDescription);
            promptData.put("", this.songItem.episodeDescription);
            promptData.put("episodeId", this.songItem.episodeId);
            promptData.put("episodeName", this.songItem.getName());
            this.mainPage.runOnUiThread(new MainPage.PromptRunnable(this.mainPage, promptData));
        }
        else {
            // When nothing is stored, the default is an empty string.
            String lastPromptId = PrefsUtils.getString(this.mainPage, "lastpodcastpromptid", "");
            int i = 0;
            if (!this.songItem.podcastImage.equals(lastPromptId)) {
                this.mainPage.runOnUiThread(new MainPage.OtherPodcastRunnable(this.mainPage, this.songItem));
            }
            else {
                int nextInt;
                // nextInt(2) returns 0 or 1 with equal chance. A matching podcast therefore gets
                // the random prompt about half the time when showPrompt is true, and always gets
                // SamePodcastRunnable when showPrompt is false.
                if (new Random().nextInt(2) == 0) {
                    nextInt = 1;
                }
                else {
                    nextInt = i;
                }
                if (nextInt != 0 && this.showPrompt) {
                    final JSONObject promptData2 = new JSONObject();
                    promptData2.put("promptTime", "close_player");
                    promptData2.put("podcastId", this.songItem.podcastId);
                    promptData2.put("title", this.songItem.podcastName);
                    promptData2.put("imageUrl", this.songItem.thumbnailUrl);
                    promptData2.put("publisher", this.songItem.podcastPublisher);
                    promptData2.put("mbPodcastId", this.songItem.podcastImage);
                    promptData2.put("redirectFrom", this.songItem.redirectFrom);
                    promptData2.put("postId", this.songItem.podcastDescription);
                    promptData2.put("", this.songItem.episodeDescription);
                    promptData2.put("episodeId", this.songItem.episodeId);
                    promptData2.put("episodeName", this.songItem.getName());
                    this.mainPage.runOnUiThread(new MainPage.RandomPromptRunnable(this.mainPage, promptData2));
                }
                else {
                    this.mainPage.runOnUiThread(new MainPage.SamePodcastRunnable(this.mainPage, this.songItem));
                }
            }
        }
    }
}
