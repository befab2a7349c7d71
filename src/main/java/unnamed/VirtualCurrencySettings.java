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

    /** Stores the promotions JSON text through execute (VirtualCurrencyInitService). */
    public static void savePromotions(Context context, String json) {
        execute(new SavePreferenceRunnable(context, json, 0));
    }

    /** Stores the shop's items (expenditures) JSON text through execute. */
    public static void saveExpenditures(Context context, String json) {
        execute(new SavePreferenceRunnable(context, json, 1));
    }

    /** Stores the bought items JSON text. */
    public static void saveBoughtExpenditures(Context context, String json) {
        getPreferences(context).edit().putString("boughtExpenditures", json).apply();
    }

    /** Stores whether a bought banner removal is in force. */
    public static void setRemoveBannerAd(Context context, boolean removed) {
        getPreferences(context).edit().putBoolean("removeBannerAd", removed).apply();
    }
}
