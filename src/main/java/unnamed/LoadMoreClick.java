package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener for several screens; kind picks the target's type:
 * <ul>
 * <li>2: the podcast card of a social feed post (SocialFeedPodcastItem, the podcast's id): opens the show;</li>
 * <li>3: the post button of a playlist's comments page (CommentsFragment2, its MainPage): sends the
 * typed comment;</li>
 * <li>4: the "load more" row of an episode's comments (EpisodeCommentsFragment, its LoadMoreItem):
 * asks for the next page;</li>
 * <li>any other: "Select song" of the post editor (WidgetUpdater, a LayoutInflater): opens the song
 * picker, whose search lists songs (SearchVideoCallback); the chosen song is attached to the post.</li>
 * </ul>
 */
public final class LoadMoreClick implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LoadMoreClick(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                SocialFeedPodcastItem item = (SocialFeedPodcastItem) target;
                item.mainPage.openPodcastShow((String) argument, PodcastShowFragment.PodcastSourceType.MB_ID, "feed_podcast", false, -1);
                return;
            }
            case 3: {
                postPlaylistComment((CommentsFragment2) target, (MainPage) argument);
                return;
            }
            case 4: {
                EpisodeCommentsFragment fragment = (EpisodeCommentsFragment) target;
                // No next page (requestJson null) means every comment is shown already.
                if (fragment.isAdded() && fragment.requestJson != null) {
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.objectCommentsUrl(fragment.requestJson),
                            new SocialFeedCallback(fragment, fragment.mainPage));
                }
                return;
            }
            default:
                selectSong((WidgetUpdater) target, (LayoutInflater) argument);
        }
    }

    /**
     * Sends the typed comment on the fragment's playlist. Blank text sends nothing; while it is on
     * its way the post button is disabled. The answer goes to the fragment's next step
     * (PlaylistCommentCallback, then DeferredAction2).
     */
    static void postPlaylistComment(CommentsFragment2 fragment, MainPage mainPage) {
        if (fragment.commentInput == null || mainPage == null) {
            return;
        }
        String message = fragment.commentInput.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("playlistId", fragment.playlistId);
            body.put("comment", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.postButton.setEnabled(false);
        mainPage.hideKeyboard();
        String url = MixerBoxApi.buildUrl("AddPlaylistComments", null) + "&playlistId=" + fragment.playlistId;
        MixerBoxApi.postJsonObjectAsync(url, body, new PlaylistCommentCallback(fragment, mainPage, mainPage));
    }

    static void selectSong(final WidgetUpdater fragment, final LayoutInflater inflater) {
        WidgetUpdater.logEvent(fragment.activity, "ClickFeedNewPostSelectObject", "music", null);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) return;
        fragment.activity.hideKeyboard();
        new SelectSongDialog2(fragment.activity, (SongItem song) -> {
            JSONObject data = new JSONObject();
            try {
                data.put("ytId", song.youtubeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WidgetUpdater.logEvent(fragment.activity, "FeedNewPostSelectObjectDone", "music", data);
            fragment.songItem = song;
            fragment.inflateSongContent(inflater);
        }).show(fragmentManager, "SelectSongDialogFragment");
    }
}
