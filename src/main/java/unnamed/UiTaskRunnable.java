package unnamed;

/**
 * A UI-thread task of a request callback, by kind. 22: the server rejected a Facebook session
 * (401), the Facebook relogin starts.
 */
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                // A playlist (un)subscribe request failed (SubscribePlaylistCallback): try again.
                android.content.Context context = (android.content.Context) this.target;
                lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(context, context.getString(mb32r.musica.gratis.music.player.free.download.R.string.try_again_later), android.widget.Toast.LENGTH_SHORT);
                return;
            case 6:
                // A playlist subscribe request succeeded (SubscribePlaylistCallback): the page
                // shown now is built again with the new playlists.
                if (this.target instanceof lanmevia.mb32.MainPage) {
                    ((lanmevia.mb32.MainPage) this.target).refreshPage();
                }
                return;
            case 22:
                RequestCallbackBase.runHandleFailureAction((RequestCallbackBase) this.target);
                return;
            default:
        }
    }
}
