package unnamed;

import android.content.Context;

import lanmevia.mb32.MyApplication;

/**
 * The app's own record of who the user is: after the shared uuid ("uniqueuuidv2") was copied into
 * the preferences, the running application takes it over.
 */
public final class UserIdentity {
    private UserIdentity() {
    }

    /** The application's uuid becomes the one stored now. */
    public static void onUuidChanged(Context context) {
        MyApplication app = MyApplication.instance;
        if (app != null) {
            app.uniqueUuid = PreferenceCache.getString(context, "uniqueuuidv2", "");
        }
    }
}
