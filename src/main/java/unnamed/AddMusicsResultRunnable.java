package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Every song of an add-musics request was accepted: the page's playlists reload, and the user is
 * told when the request shows its results (showToast).
 */
public final class AddMusicsResultRunnable implements Runnable {
    public final boolean showToast;
    public final Context context;

    public AddMusicsResultRunnable(boolean showToast, Context context) {
        this.showToast = showToast;
        this.context = context;
    }

    @Override
    public final void run() {
        if (showToast) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), Toast.LENGTH_SHORT);
        }
        if (context instanceof MainPage) {
            ((MainPage) context).refreshPlaylists();
        }
    }
}
