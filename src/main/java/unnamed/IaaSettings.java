/*
 * Holds the look and behaviour of one prompt together with four tracking strings, and persists
 * them: an image, accept and cancel button texts and colours, a store url, text style and size, a
 * minimum display duration and an auto-redirect flag. save() resolves every preference key from
 * string resources through the activity. It then writes the display fields and the tracking
 * strings in two separate edits.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

public final class IaaSettings implements IaaTypes.IaaConfig {
    public final String acceptBtnBgColor;
    public final String acceptBtnText;
    public final int acceptBtnTextSize;
    public final String acceptBtnTextColor;
    public final String acceptBtnTextStyle;
    public final boolean autoRedirect;
    public final String cancelBtnBgColor;
    public final String cancelBtnTextColor;
    public final String imageUrl;
    public final String marketUrl;
    /**
     * buildIaaConfig sets this to -1 when the JSON lacks the key; there acceptBtnTextSize defaults
     * to 0 and autoRedirect to false.
     */
    public final int minDisplayDuration;
    public final SettingsProvider tracking;

    public IaaSettings(String imageUrl, String acceptBtnText, String acceptBtnTextColor, String acceptBtnBgColor, String cancelBtnTextColor, String cancelBtnBgColor, String marketUrl, String acceptBtnTextStyle, int acceptBtnTextSize, int minDisplayDuration, boolean autoRedirect, SettingsProvider tracking) {
        this.imageUrl = imageUrl;
        this.acceptBtnText = acceptBtnText;
        this.acceptBtnTextColor = acceptBtnTextColor;
        this.acceptBtnBgColor = acceptBtnBgColor;
        this.cancelBtnTextColor = cancelBtnTextColor;
        this.cancelBtnBgColor = cancelBtnBgColor;
        this.marketUrl = marketUrl;
        this.acceptBtnTextStyle = acceptBtnTextStyle;
        this.acceptBtnTextSize = acceptBtnTextSize;
        this.minDisplayDuration = minDisplayDuration;
        this.autoRedirect = autoRedirect;
        this.tracking = tracking;
    }

    public final void save(Activity activity, SharedPreferences sharedPreferences) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // acceptBtnTextStyle is null when the JSON had no style key, and putString with null
        // removes that preference rather than storing a value.
        sharedPreferences.edit().putString(activity.getString(StringKeys.pref_key_imageUrl), this.imageUrl).putString(activity.getString(StringKeys.pref_key_acceptBtnText), this.acceptBtnText).putString(activity.getString(StringKeys.pref_key_acceptBtnBgColor), this.acceptBtnBgColor).putString(activity.getString(StringKeys.pref_key_acceptBtnTextColor), this.acceptBtnTextColor).putString(activity.getString(StringKeys.pref_key_cancelBtnTextColor), this.cancelBtnTextColor).putString(activity.getString(StringKeys.pref_key_cancelBtnBgColor), this.cancelBtnBgColor).putString(activity.getString(StringKeys.pref_key_marketUrl), this.marketUrl).putString(activity.getString(StringKeys.pref_key_acceptBtnTextStyle), this.acceptBtnTextStyle).putInt(activity.getString(StringKeys.pref_key_acceptBtnTextSize), this.acceptBtnTextSize).putInt(activity.getString(StringKeys.pref_key_iaa_minDisplayDuration), this.minDisplayDuration).putBoolean(activity.getString(StringKeys.pref_key_iaa_autoRedirect), this.autoRedirect).apply();
        SettingsProvider settingsProvider = this.tracking;
        // The four tracking values are cast to String, so a non-String in first to fourth throws
        // ClassCastException. This batch is applied separately from the first, so the two are not
        // written as one unit.
        sharedPreferences.edit().putString(activity.getString(StringKeys.pref_key_iaaName), (String) settingsProvider.first).putString(activity.getString(StringKeys.pref_key_appFrom), (String) settingsProvider.second).putString(activity.getString(StringKeys.pref_key_appTo), (String) settingsProvider.third).putString(activity.getString(StringKeys.pref_key_variantName), (String) settingsProvider.fourth).apply();
    }
}
