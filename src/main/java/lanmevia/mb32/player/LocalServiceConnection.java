/*
 * Keeps MixerBoxMusicPlayerService's handle on the local music service: on connect it stores the
 * binder and, if the player service already has a messenger, gives it to the local service as its
 * client messenger; on disconnect it clears the handle.
 */
package lanmevia.mb32.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

public final class LocalServiceConnection implements ServiceConnection {

    public final MixerBoxMusicPlayerService service;

    public LocalServiceConnection(MixerBoxMusicPlayerService _service) {
        service = _service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder p) {
        // Fetch the binder
        LocalMusicService.LocalPlayerBinder binder = (LocalMusicService.LocalPlayerBinder) p;
        service.localConnectionState = binder;

        // Hand over the messenger
        Messenger messenger = service.serviceMessenger;
        // If the messenger does not exist yet, the local service is left without one; nothing here
        // retries.
        if (null != messenger) {
            binder.localService.clientMessenger = messenger;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.localConnectionState = null;
    }
}
