package unnamed;

import android.content.Context;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Lock screen state for the player service and the dialogs shown over the player window.
 */
public final class LockScreenChecker {

    /**
     * True while the service's lock screen view is on screen, so it can take the player's
     * messages in place of an activity.
     */
    public static boolean isActive(MixerBoxMusicPlayerService service) {
        return service.miniPlayer != null && service.miniPlayer.showing;
    }

    /**
     * The user's lock screen setting, off until turned on.
     */
    public static boolean isLockScreenEnabled(Context context) {
        return PreferenceCache.getBoolean(context, "turnonlockscreen", false);
    }

    /**
     * Window type for dialogs that must show above the floating player.
     */
    public static int getDialogWindowType() {
        return OverlayPermissionHelper.getOverlayType();
    }

    /**
     * Window type for bottom sheets over the floating player; below API 26 it uses the error
     * window type, as the sheets must stay above the system alert window of the player.
     */
    public static int getSheetWindowType() {
        return OverlayPermissionHelper.getLegacyOverlayType();
    }
}
