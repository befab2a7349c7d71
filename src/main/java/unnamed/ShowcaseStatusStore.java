package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Handle showcase persistent status using SharedPreferences
 */
public final class ShowcaseStatusStore {
    public Context context;
    public String showcaseId = null;

    /**
     * @param context Context object.
     */
    public ShowcaseStatusStore(Context context) {
        this.context = context;
        this.showcaseId = "podcasthint";
    }
    /**
     * Save showcase status to Shared Preferences
     *
     * @param status status value
     */
    public final void saveStatus(int status) {
        // Stored as "status_podcasthint" in a private prefs file; apply() writes asynchronously,
        // so a read right after sees the in-memory value.
        SharedPreferences savedPrefs = context.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = savedPrefs.edit();
        sharedPreferencesEditor.putInt("status_" + showcaseId, status);
        sharedPreferencesEditor.apply();
    }
}
