package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to saving (following) an artist from its row (missing own class, written from
 * SuccessTask's kind 0): once the server took it the artist counts as saved, and on the UI thread
 * the progress bar that replaced the follow button goes, the button shows the saved state and the
 * rating prompt may follow (SuccessTask); a failed save only hides the progress bar and asks to try
 * again later.
 */
public final class SaveArtistTask extends RequestCallbackBase {
    public final ArtistItem artistItem;
    public final ProgressBar progressBar;
    public final View followView;
    public final MainPage mainPage;

    public SaveArtistTask(ArtistItem artistItem, ProgressBar progressBar, View followView, MainPage mainPage) {
        super(mainPage);
        this.artistItem = artistItem;
        this.progressBar = progressBar;
        this.followView = followView;
        this.mainPage = mainPage;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        artistItem.saved = true;
        runOnUIThread(new SuccessTask(this, progressBar, followView, mainPage, 0));
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getString(R.string.try_again_later), 0);
            }
        });
    }
}
