package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class VirtualCurrencySettings {

    public static SharedPreferences preferences;
    /**
     * Opens VIRTUAL_CURRENCY_SETTING on the first call only. Later calls return that same instance
     * and ignore their context.
     */
    public static SharedPreferences getPreferences(@NonNull Context context) {
        if (preferences == null) {
            synchronized (VirtualCurrencySettings.class) {
                if (preferences == null) {
                    // Mode 0 is MODE_PRIVATE.
                    preferences = context.getSharedPreferences("VIRTUAL_CURRENCY_SETTING", 0);
                }
            }
        }
        return preferences;
    }

    public static void execute(Runnable runnable) {
        MainThreadDispatcher.execute(runnable);
    }
}
