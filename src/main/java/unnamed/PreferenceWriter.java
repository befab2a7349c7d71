/*
 * Runnable that stores one long value under a given key in the cache's settingsPrefs when it runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public final class PreferenceWriter implements Runnable {
    public PreferenceWriter(PreferenceCache preferenceCache, String str, long j) {
        this.cache = preferenceCache;
        key = str;
        value = j;
    }

    public final PreferenceCache cache;
    public final String key;
    public final long value;

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void run() {
        SharedPreferences.Editor editor = this.cache.settingsPrefs.edit();
        editor.putLong(key, value);
        // commit writes synchronously and its success result is dropped; the lint warning
        // preferring apply is suppressed above.
        editor.commit();
    }
}
