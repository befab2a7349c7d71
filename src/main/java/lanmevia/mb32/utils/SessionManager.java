package lanmevia.mb32.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * Keeps the user's uuid ("uniqueuuidv2") in a store of its own that the system backs up, so that a
 * new install of the app on the same account can take the uuid back. MainPage holds one; on a
 * fresh install with nothing kept yet, the page's uuid is saved into it.
 */
public final class SessionManager {
    private static final String STORE = "mb_session";
    private static final String KEY_UUID = "uuid";

    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
    }

    private SharedPreferences store() {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Whether the store can be used: the owner's context is attached (an activity before onCreate is not). */
    public boolean isReady() {
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
            return false;
        }
        return context.getApplicationContext() != null;
    }

    /** The uuid kept in the store, "" when none is. */
    public String getUuid() {
        return store().getString(KEY_UUID, "");
    }

    /** Keeps uuid in the store (blocking; run off the main thread). */
    public void saveUuid(String uuid) {
        store().edit().putString(KEY_UUID, uuid).commit();
    }
}
