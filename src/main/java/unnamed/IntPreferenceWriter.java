/*
 * Holds one key and int value and, when run, stores them in the cache's settings preferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

/**
 * Writes one int preference when run, as PreferenceWriter does for a long.
 */
public final class IntPreferenceWriter implements Runnable {
    public final PreferenceCache cache;
    public final String key;
    public final int value;

    public IntPreferenceWriter(PreferenceCache preferenceCache, String str, int i) {
        this.cache = preferenceCache;
        this.key = str;
        this.value = i;
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void run() {
        SharedPreferences.Editor editor = this.cache.settingsPrefs.edit();
        editor.putInt(key, value);
        // commit() writes synchronously and blocks whichever thread runs this; the annotation
        // silences the lint warning that prefers apply().
        editor.commit();
    }
}
