/*
 * A Runnable that holds one of two deferred actions, chosen by which constructor ran. Type 0 calls
 * NexusWrapper.a with the wrapper, the config and the flag. Type 1 may show a "try again later"
 * toast and then resets a delete listener. The fields are stored as plain Objects and cast back in
 * run according to type.
 */
package unnamed;

import android.content.Context;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class DeferredTask3 implements Runnable
{
    public final Object target;
    public final boolean flag;
    public final Object argument;
    // 0: reconnect the Nexus wrapper, 1: report a failed delete.
    public final int type;

    public DeferredTask3(NexusWrapper nexusWrapper, NexusConfig nexusConfig, boolean flag) {
        this.type = 0;
        this.target = nexusWrapper;
        this.argument = nexusConfig;
        this.flag = flag;
    }

    public DeferredTask3(boolean flag, Context context, DeleteListener deleteListener) {
        this.type = 1;
        this.flag = flag;
        this.target = context;
        this.argument = deleteListener;
    }

    @Override
    public final void run() {
        // Every type other than 1 takes the Nexus branch. The casts there therefore assume the
        // objects came from the first constructor.
        switch (this.type) {
            default: {
                NexusWrapper.a((NexusWrapper)this.target, (NexusConfig)this.argument, this.flag);
                return;
            }
            case 1: {
                boolean showError = this.flag;
                Context context = (Context)this.target;
                DeleteListener deleteListener = (DeleteListener)this.argument;
                // The toast shows only when flag is true. The listener reset below runs whether or
                // not the toast was shown.
                if (showError) {
                    MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
                }
                // A null listener ends run without any further action.
                if (deleteListener != null) {
                    deleteListener.reset3();
                    return;
                }
                break;
            }
        }
    }
}
