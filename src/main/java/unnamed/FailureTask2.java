package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Run on the UI thread when a vector page's request failed: the loading indicators stop and the
 * user is asked to try again later. The kind is kept for its caller (VectorFragment passes 0).
 * Written for the build from its caller.
 */
public final class FailureTask2 implements Runnable {
    public final VectorFragment fragment;
    public final boolean isRefresh;
    public final MainPage mainPage;
    public final int kind;

    public FailureTask2(VectorFragment fragment, boolean isRefresh, MainPage mainPage, int kind) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.mainPage = mainPage;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.onLoadFinished(isRefresh);
        if (mainPage != null && !mainPage.isFinishing()) {
            MixerBoxUtils.showToastMessage(mainPage, mainPage.getString(R.string.try_again_later), 0);
        }
    }
}
