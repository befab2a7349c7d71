/*
 * Receives the outcome of the location permission prompt in the OneSignal permissions activity.
 * Loading the class registers an instance under the "LOCATION" key. Grant calls v.h with true and
 * PERMISSION_GRANTED, then v.i. Denial calls v.h with PERMISSION_DENIED, may show a settings
 * dialog, then calls v.c.
 */
package unnamed;

import android.app.Activity;

import com.onesignal.PermissionsActivity;

import mb32r.musica.gratis.music.player.free.download.R;

public final class LocationPermissionListener implements PermissionsActivity.b {
    public static final int PERMISSION_INDEX;

    static {
        PERMISSION_INDEX = 0;
        LocationPermissionListener listener = new LocationPermissionListener();
        PermissionsActivity.h.put("LOCATION", listener);
    }

    @Override
    public final void a() {
        com.onesignal.v.h(true, com.onesignal.e2.y.PERMISSION_GRANTED);
        com.onesignal.v.i();
    }

    @Override
    public final void b(boolean shouldPrompt) {
        com.onesignal.v.h(true, com.onesignal.e2.y.PERMISSION_DENIED);
        // The settings dialog appears only when shouldPrompt is true and a current activity
        // exists; otherwise denial just records the status.
        if (shouldPrompt) {
            Activity activity = com.onesignal.e2.k();
            if (activity != null) {
                String title = activity.getString(R.string.location_permission_name_for_title);
                NullChecks.checkNotNullValue(title, "activity.getString(R.str\u2026ermission_name_for_title)");
                String message = activity.getString(R.string.location_permission_settings_message);
                NullChecks.checkNotNullValue(message, "activity.getString(R.str\u2026mission_settings_message)");
                DialogHelper.show(activity, title, message, new SettingsOpenListener(activity));
            }
        }

        com.onesignal.v.c();
    }
}
