package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The UI step after the server confirmed a playlist's removal (LoadCallback2's success; the
 * failure is FallbackUiTask kind 25): an import dialog that waits for it (listener) is marked
 * done, a caller's callback (session) is told, and without either the user sees that the
 * playlist was deleted. key is the caller's tag, tag the removed playlist's id.
 */
public final class SuccessUiTask implements Runnable {
    public final Context context;
    public final DeleteListener session;
    public final String key;
    public final String tag;
    public final TaskOwner listener;

    public SuccessUiTask(Context context, DeleteListener session, String key, String tag, TaskOwner listener) {
        this.context = context;
        this.session = session;
        this.key = key;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener != null) {
            ((ImportDialogHost) listener).markSuccess();
        }
        if (session != null) {
            session.onDeleteSuccess();
        }
        if (listener == null && session == null && context != null) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.playlist_delete_success), 0);
        }
    }
}
