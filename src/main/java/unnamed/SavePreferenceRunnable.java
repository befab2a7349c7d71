/*
 * Writes one string into the virtual-currency preferences when run, choosing the key by mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SavePreferenceRunnable implements Runnable {
    public final Context context;
    public final String value;
    public final int mode;

    public SavePreferenceRunnable(Context context, String value, int mode) {
        this.mode = mode;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void run() {
        // Mode 0 stores the value under promotion; every other mode, such as 1 or -1, stores it
        // under expenditure.
        switch (mode) {
            case 0:
                SharedPreferences.Editor editor = VirtualCurrencySettings.getPreferences(context).edit();
                editor.putString("promotion", value);
                // apply updates memory at once and writes to disk in the background, so run
                // returns without waiting on storage.
                editor.apply();
                break;
            default:
                SharedPreferences.Editor editor1 = VirtualCurrencySettings.getPreferences(context).edit();
                editor1.putString("expenditure", value);
                editor1.apply();
                break;
        }
    }
}
