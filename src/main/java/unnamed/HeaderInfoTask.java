package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Posted on the song page's header once its texts are set: shows or hides the fans count and
 * refreshes the like button for the playlist now shown. Written for the build from its caller,
 * SongFragment (which passes kind 27).
 */
public final class HeaderInfoTask implements Runnable {
    public final int kind;
    public final SongFragment fragment;
    public final MainPage mainPage;

    public HeaderInfoTask(int kind, SongFragment fragment, MainPage mainPage) {
        this.kind = kind;
        this.fragment = fragment;
        this.mainPage = mainPage;
    }

    @Override
    public final void run() {
        SongFragment songFragment = this.fragment;
        if (songFragment.getActivity() == null || songFragment.fansText == null) {
            return;
        }
        songFragment.updateFansVisibility();
        songFragment.refreshLikeState();
    }
}
