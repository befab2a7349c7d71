package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * Holds the four install-attribution strings of an in-app ad: iaa name, app from, app to and
 * variant name (first to fourth). (The R8-merged transport-runtime factory cases of this class,
 * which only the library's component built, are not kept.)
 */
public final class SettingsProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SettingsProvider(FragmentActivity fragmentActivity, SharedPreferences sharedPreferences) {
        // Missing preferences leave the fields null.
        this.first = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_iaaName), null);
        this.second = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_appFrom), null);
        this.third = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_appTo), null);
        this.fourth = sharedPreferences.getString(fragmentActivity.getString(StringKeys.pref_key_variantName), null);
    }

    public SettingsProvider(JSONObject jSONObject, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        // optString gives "" and not null for absent keys, unlike the preferences constructor.
        this.first = jSONObject.optString(context.getString(StringKeys.iaa_name));
        this.second = jSONObject.optString(context.getString(StringKeys.iaa_appFrom));
        this.third = jSONObject.optString(context.getString(StringKeys.iaa_appTo));
        this.fourth = jSONObject.optString(context.getString(StringKeys.iaa_variantName));
    }
}
