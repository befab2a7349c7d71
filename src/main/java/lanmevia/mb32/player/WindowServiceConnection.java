/*
 * Links MixerBoxMusicPlayerService to the window music service. On connect it stores the binder
 * and registers the player service on the default EventBus. If the player service has a messenger,
 * it gives it to the window service, tells the client the window player is ready and copies
 * activeClientCount into returnedToApp. On disconnect it unregisters and clears the binder, so
 * connects and disconnects must alternate, since EventBus refuses to register the same subscriber
 * twice.
 */
package lanmevia.mb32.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import lanmevia.mb32.utils.AppUtils;

import unnamed.OverlayPermissionHelper;
import org.greenrobot.eventbus.EventBus;

public final class WindowServiceConnection implements ServiceConnection {

    public final MixerBoxMusicPlayerService service;

    public WindowServiceConnection(MixerBoxMusicPlayerService _service) {
        service = _service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder p) {
        // Fetch the binder
        service.windowConnectionState = (WindowMusicService.PlayerBinder) p;

        // Register the service for events
        EventBus.getDefault().register(service);

        Messenger messenger = service.serviceMessenger;
        if (null != messenger) {
            // Set messenger
            service.windowConnectionState.windowService.serviceMessenger = messenger;

            // Notify client window service is available
            service.sendToClient(AppUtils.PlayerMessage.MSG_WINDOW_PLAYER_INITIALIZED_DONE
                    .ordinal(), null);

            // Pass the premium level on to the window service
            if (service.activeClientCount > 0) {
                service.windowConnectionState.windowService.returnedToApp = service.activeClientCount;
            } else {
                // With no active clients the count is copied the same way, and a pending overlay
                // prompt is cleared if overlay permission is still needed.
                WindowMusicService window = service.windowConnectionState.windowService;
                window.returnedToApp = service.activeClientCount;
                if (OverlayPermissionHelper.isOverlayPermissionNeeded(window)) {
                    window.overlayPromptPending = false;
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        EventBus.getDefault().unregister(service);
        service.windowConnectionState = null;
    }
}
