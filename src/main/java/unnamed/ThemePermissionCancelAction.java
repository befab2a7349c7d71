package unnamed;

import android.content.Context;

/** The no button of the theme read-permission prompt: the default theme is used. */
public final class ThemePermissionCancelAction implements Runnable {
    public final Context context;

    public ThemePermissionCancelAction(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PreferenceCache.putString(this.context, "apptabtheme", "appThemeDefault");
    }
}
