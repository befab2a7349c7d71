/*
 * Shows the "unliked" toast using the host dialog's context, posts BusEvent(22) on the default
 * EventBus, then closes the host's dialog.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class UnlikedNotifier extends BackgroundTask {
    public final EditPlaylistsDialog state;

    public UnlikedNotifier(EditPlaylistsDialog dialogHost) {
        super();
        this.state = dialogHost;
    }

    /**
     * The context is used without a null check, so the host must have one; the dialog may be null
     * and is then left alone.
     */
    @Override
    public final void reset3() {
        EditPlaylistsDialog dialogHost = this.state;
        Context context = dialogHost.context;
        MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.unliked), 1);
        EventBus.getDefault().post(new BusEvent(22));
        AppCompatDialog dialog = dialogHost.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
