/*
 * Saves a JSON object as a string under KEY_COMMON_LIB_MAP in the owner's settings preferences; as
 * a Runnable, the write can be handed to whatever thread or executor runs it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class CommonLibMapWriter implements Runnable {
    public final JSONObject json;
    public final PreferenceCache owner;
    public final String prefKey;

    public CommonLibMapWriter(PreferenceCache owner, JSONObject json) {
        this.owner = owner;
        this.prefKey = "KEY_COMMON_LIB_MAP";
        this.json = json;
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void run() {
        SharedPreferences.Editor edit = this.owner.settingsPrefs.edit();
        edit.putString(this.prefKey, this.json.toString());
        // commit writes synchronously and blocks the running thread until the write is done,
        // unlike apply, which is why the lint warning is suppressed.
        edit.commit();
    }
}
