package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * A failed add-song request (MixerBoxUtils.addSongToPlaylist): tells the user to try again; when
 * the song was being liked, the like did not happen either.
 */
public final class AddSongFailureRunnable implements Runnable {
    public final boolean isLiked;
    public final Context context;

    public AddSongFailureRunnable(boolean isLiked, Context context) {
        this.isLiked = isLiked;
        this.context = context;
    }

    @Override
    public final void run() {
        String msg = this.context.getResources().getString(R.string.try_again_later);
        MixerBoxUtils.showToastMessage(this.context, msg, Toast.LENGTH_LONG);
    }
}
