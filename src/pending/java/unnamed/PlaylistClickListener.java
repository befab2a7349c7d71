package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Click listener of the social feed's rows; kind selects the action and the class target is cast
 * to: 6 the new-post bar's playlist button (a playlist is picked for a new post), 7 a playlist
 * post's cover (the playlist opens), 8 a song post's content (the song plays).
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlaylistClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                FeedPostFragment fragment = (FeedPostFragment) target;
                MainPage mainPage = fragment.mainPage;
                WidgetUpdater.logEvent(mainPage, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager fragmentManager = mainPage.getSupportFragmentManager();
                // The picked playlist opens the new-post page (ContextHolder.onPlaylistSelected).
                new SelectPlaylistDialog(mainPage, new ContextHolder(fragment, 0))
                        .show(fragmentManager, "SelectPlaylistDialogFragment");
                return;
            }
            case 7: {
                ContentViewFragment item = (ContentViewFragment) target;
                if (item.playlist != null) {
                    item.onPlaylistClicked("thumbnail", item.playlist);
                }
                return;
            }
            case 8: {
                ShareFeedFragment item = (ShareFeedFragment) target;
                if (item.song != null) {
                    MixerBoxUtils.playPlaylistFrom(item.mainPage, null, item.song, true, null);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("PlaylistClickListener kind " + kind);
        }
    }
}
