/*
 * When run, stores a string under the fixed key KEY_SYSINFO in the owner's settings preferences.
 * commit writes synchronously, blocking the calling thread until the write ends, and its success
 * flag is ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public final class SaveSysInfoTask implements Runnable {
    public final String key;

    public final PreferenceCache owner;
    public final String value;

    public SaveSysInfoTask(PreferenceCache prefsUtils, String str) {
        this.owner = prefsUtils;
        this.key = "KEY_SYSINFO";
        this.value = str;
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void run() {
        SharedPreferences.Editor editor;
        editor = this.owner.settingsPrefs.edit();
        editor.putString(this.key, this.value);
        editor.commit();
    }
}
