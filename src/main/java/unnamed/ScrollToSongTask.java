package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Scrolls the song page's list to a row once it is laid out (the first song on first show) and
 * marks that first scroll done in the page's view model. Written for the build from its caller,
 * SongFragment (which passes kind 1).
 */
public final class ScrollToSongTask implements Runnable {
    public final int position;
    public final SongFragment fragment;
    public final MainPage mainPage;
    public final int kind;

    public ScrollToSongTask(int position, SongFragment fragment, MainPage mainPage, int kind) {
        this.position = position;
        this.fragment = fragment;
        this.mainPage = mainPage;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SongFragment songFragment = this.fragment;
        if (songFragment.getActivity() == null || songFragment.songListView == null) {
            return;
        }
        songFragment.libraryViewModel.initialScrollDone = true;
        songFragment.songListView.setSelection(position + songFragment.songListView.getHeaderViewsCount());
    }
}
