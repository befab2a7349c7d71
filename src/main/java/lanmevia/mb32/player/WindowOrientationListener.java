package lanmevia.mb32.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import lanmevia.mb32.utils.AppUtils;

import unnamed.OverlayPermissionHelper;

public final class WindowOrientationListener extends OrientationEventListener {

    public final WindowMusicService service;

    public WindowOrientationListener(WindowMusicService _service, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        service = _service;
    }

    /**
     * Two-step switch: first wait for the device to reach one orientation band, then settle when
     * it returns to the other. ORIENTATION_UNKNOWN (-1, device flat) is ignored, so lying flat
     * neither arms nor settles a switch.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Normalizes negative orientations
        int degrees = (orientation + 360) % 360;



        // Landscape arms at 60–120 or 240–300, and portrait settles at 0–40 or 320–359. Portrait
        // arms at 0–45 or 300–359, and landscape settles at 60–130 or 240–300.
        if (null == service.orientationMode) {
            // No switching operations
            return;
        } else if (service.orientationMode ==
                AppUtils.OrientationSwitch.WATCH_FOR_LANDSCAPE_CHANGES &&
                ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300))) {
            service.orientationMode =
                    AppUtils.OrientationSwitch.SWITCH_FROM_LANDSCAPE_TO_STANDARD;
        } else if (service.orientationMode ==
                AppUtils.OrientationSwitch.SWITCH_FROM_LANDSCAPE_TO_STANDARD &&
                (degrees <= 40 || degrees >= 320)) {
            // Time to settle into standing portrait
            service.orientationMode = null;
            // The listener turns itself off once a switch completes, so no further callbacks
            // arrive until it is enabled again.
            service.orientationListener.disable();

            // Restore sensor based orientation of the fullscreen window
            if (service.playerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                // Set back
                if (!service.isAutoRotateOff()) {
                    // floatingParams is changed in place and reapplied to the player window.
                    WindowManager.LayoutParams params = service.floatingParams;
                    params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    service.addOrUpdateWindow(service.playerContainer, params);

                    // Fullscreen is exited only when overlay permission is needed.
                    if (OverlayPermissionHelper.isOverlayPermissionNeeded(service)) {
                        service.exitFullscreen();
                    }
                }
            }
        } else if (service.orientationMode ==
                AppUtils.OrientationSwitch.WATCH_FOR_POTRAIT_CHANGES &&
                ((degrees >= 300 && degrees <= 359) || (degrees >= 0 && degrees <= 45))) {
            service.orientationMode =
                    AppUtils.OrientationSwitch.SWITCH_FROM_POTRAIT_TO_STANDARD;
        } else if (service.orientationMode ==
                AppUtils.OrientationSwitch.SWITCH_FROM_POTRAIT_TO_STANDARD &&
                ((degrees <= 300 && degrees >= 240) || (degrees <= 130 && degrees >= 60))) {
            // Time to settle into landscape

            service.orientationMode = null;
            // The landscape path restores sensor orientation only for the enlarged state, and
            // never exits it.
            service.orientationListener.disable();

            // Restore sensor based orientation of the enlarged window
            if (service.playerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                // Set back
                if (!service.isAutoRotateOff()) {
                    WindowManager.LayoutParams params = service.floatingParams;
                    params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    service.addOrUpdateWindow(service.playerContainer, params);
                }
            }
        }
    }
}
