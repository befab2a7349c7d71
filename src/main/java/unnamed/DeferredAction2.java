package unnamed;

import android.view.View;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * Runnable that carries a deferred action, chosen by kind. Target and payload are stored
 * as Object and cast back in run, so each constructor fixes their types.
 */
public final class DeferredAction2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public DeferredAction2(PlaylistCommentCallback callback, boolean flag, MainPage mainPage) {
        this.kind = 1;
        this.target = callback;
        this.flag = flag;
        this.payload = mainPage;
    }

    @Override
    public void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;
        Object target = this.target;
        // Kind 1 is handled in the default branch.
        switch (kind) {
            default: {
                PlaylistCommentCallback callback = (PlaylistCommentCallback) target;
                MainPage mainPage = (MainPage) payload;

                CommentsFragment2 fragment = callback.commentFetcher;
                // True reloads the comments from page 0 with the progress bar shown. False only
                // shows a try-again toast.
                if (flag) {
                    fragment.commentInput.setText(""); // the posted comment leaves the box, as the episode comments box's does
                    String endpoint = MixerBoxApi.playlistCommentsUrl(0, fragment.playlistId);
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    MixerBoxApi.getIgnoringResult(endpoint, new PlaylistCommentsCallback(fragment, mainPage, mainPage));
                } else {
                    Toast.makeText(mainPage, fragment.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                }

                break;
            }
        }
    }
}
