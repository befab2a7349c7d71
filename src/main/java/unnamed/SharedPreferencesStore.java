package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login SDK's own key store for secrets (database keys, refresh token): one private
 * preferences file; getString gives null for a missing key.
 */
public final class SharedPreferencesStore {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("mbid.secure", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
