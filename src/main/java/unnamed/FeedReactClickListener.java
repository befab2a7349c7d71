/*
 * Handles taps on an episode's reaction controls. Kind 0 opens the post's reaction list, and any
 * other kind toggles the like. The toggle updates the episode locally first, then sends the
 * matching react or undoReact request to the SocialFeed endpoint with a callback holding the
 * episode, page and view.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.view.View;

import lanmevia.mb32.MainPage;

public final class FeedReactClickListener implements View.OnClickListener {

    public final int kind;
    public final PodcastEpisode feed;

    public FeedReactClickListener(PodcastEpisode parent, int kind) {
        this.kind = kind;
        this.feed = parent;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PodcastEpisode episode = this.feed;
        switch (i) {
            case 0:
                // A negative like count leaves the tap unhandled.
                if (episode.likeCount < 0) {
                    return;
                }
                // Dialog failures are recorded to Crashlytics and swallowed, and the event is
                // logged only after show returns.
                try {
                    new ReactionListDialog(episode.page, episode.postId).show();
                    episode.logEvent("OpenEpisodeLikeList");
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            default:
                // The view's tag must hold a Boolean, and true takes the undo path; a missing tag
                // makes the unboxing throw.
                boolean b = (Boolean) view.getTag();
                MainPage context = episode.page;

                if (b) {
                    String token = episode.postId;
                    String url = String.format("%s&action=undoReact&objectId=%s&type=post", MixerBoxApi.buildUrl("SocialFeed", null), token);
                    episode.unlike();
                    MixerBoxApi.getIgnoringResult(url, new EpisodeUndoReactCallback(episode, context, view));
                } else {
                    episode.like();
                    String token = episode.postId;
                    String url = String.format("%s&action=react&objectId=%s&mode=%s&type=post", MixerBoxApi.buildUrl("SocialFeed", null), token, "like");
                    MixerBoxApi.getIgnoringResult(url, new ItemRequestCallback(episode, context, view));
                }
        }
    }
}
