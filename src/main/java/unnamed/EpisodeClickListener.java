package unnamed;

import android.content.Intent;
import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * Clicks on an episode row's action bar: kind 0 is the comment button (the episode page opens with
 * its comments), kind 1 the share icon (the episode's show, title and link go to the system share
 * sheet; the icon is shown only for episodes with a guid and a show title).
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final PodcastEpisode episode;
    public final int kind;

    public EpisodeClickListener(PodcastEpisode episode, int kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PodcastEpisode episode = this.episode;
        MainPage page = episode.page;
        switch (kind) {
            case 0:
                page.openEpisode(episode.toJson(), false, true, "");
                episode.logEvent("ClickEpisodeComment");
                return;
            default:
                String showId = episode.mbShowId.isEmpty() ? episode.showId : episode.mbShowId;
                String link = "https://www.share.example/podcast/" + showId + "?guid=" + episode.guid;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, episode.showTitle + " - " + episode.title);
                shareIntent.putExtra(Intent.EXTRA_TEXT, episode.title + "\n" + link);
                page.startActivity(Intent.createChooser(shareIntent, null));
                episode.logEvent("ShareEpisode");
        }
    }
}
