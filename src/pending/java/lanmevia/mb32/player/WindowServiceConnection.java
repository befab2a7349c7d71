package lanmevia.mb32.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import lanmevia.mb32.utils.AppUtils;

import unnamed.OverlayPermissionHelper;
import unnamed.vu0;

public final class WindowServiceConnection implements ServiceConnection {

    public final MixerBoxMusicPlayerService service;

    public WindowServiceConnection(MixerBoxMusicPlayerService _service) {
        service = _service;
    }

    /**
     * The binder must be a NotificationHolder. The registration made here is paired with the
     * removal on disconnect.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder p) {
        // Fetch the binder
        service.windowConnectionState = (WindowMusicService.NotificationHolder) p;

        // Register the service for events
        vu0.b().j(service);

        // With no messenger, the window service gets neither the messenger, the premium level nor
        // the client notice.
        Messenger messenger = service.serviceMessenger;
        if (null != messenger) {
            // Set messenger
            service.windowConnectionState.service.serviceMessenger = messenger;

            // Notify client window service is available
            service.sendToClient(AppUtils.PlayerMessage.MSG_WINDOW_PLAYER_INITIALIZED_DONE
                    .ordinal(), null);

            // Pass the premium level on to the window service
            if (service.premiumLevel > 0) {
                // Levels above 0 are passed on with nothing else changed.
                service.windowConnectionState.service.pendingPremiumLevel = service.premiumLevel;
            } else {
                // At level 0 or below, the level is still passed. The overlay prompt flag is also
                // cleared when overlay permission is needed.
                WindowMusicService window = service.windowConnectionState.service;
                window.pendingPremiumLevel = service.premiumLevel;
                if (OverlayPermissionHelper.isOverlayPermissionNeeded(window)) {
                    window.overlayPromptPending = false;
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        vu0.b().m(service);
        service.windowConnectionState = null;
    }
}
