package unnamed;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * UI-thread updates of the main page after a request, by kind. 8: the popular search terms came
 * back; the search drop-down shows them as its top results. 10: a list request got no answer;
 * the try-again toast shows.
 */
public final class MainPageUpdateTask implements Runnable {
    public final int kind;
    public final MainPage page;

    public MainPageUpdateTask(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                if (page.searchAdapter != null && page.popularMusicTerms != null) {
                    page.searchAdapter.updateResults(new java.util.ArrayList<>(page.popularMusicTerms), false);
                }
                return;
            default:
                MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again_later), 0);
        }
    }
}
