package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The server's answer to a like request (LikeStateCallback): "like" true means the songs are now
 * liked, so the liked list is loaded again (my page data) and, when asked, the liked toast is shown;
 * false shows the try-again toast when asked.
 */
public final class LikeStateRunnable implements Runnable {
    public final boolean liked;
    public final boolean needToNotify;
    public final Context context;
    public final ArrayList songs;

    public LikeStateRunnable(boolean liked, boolean needToNotify, Context context, ArrayList songs) {
        this.liked = liked;
        this.needToNotify = needToNotify;
        this.context = context;
        this.songs = songs;
    }

    @Override
    public final void run() {
        if (this.liked) {
            MixerBoxUtils.loadMyPageData(this.context);
            if (this.needToNotify) {
                String msg = this.context.getResources().getString(R.string.song_liked);
                MixerBoxUtils.showToastMessage(this.context, msg, Toast.LENGTH_LONG);
            }
        } else if (this.needToNotify) {
            String msg = this.context.getResources().getString(R.string.try_again_later);
            MixerBoxUtils.showToastMessage(this.context, msg, Toast.LENGTH_LONG);
        }
    }
}
