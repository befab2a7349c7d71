/*
 * Forwards analytics events as text lines to a log listener. Each event's name and Bundle
 * parameters are serialized to JSON and prefixed with "$A$:". Nothing is forwarded until
 * setListener supplies a listener, and setting null stops forwarding.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsBridge implements AnalyticsListener2, CrashlyticsListener {
    @Nullable
    public LogEvent listener;

    @NonNull
    public static String buildEventJson(@NonNull Bundle bundle, @NonNull String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override // unnamed.AnalyticsListener2
    public final void setListener(@Nullable LogEvent listener2) {
        this.listener = listener2;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override // unnamed.AnalyticsListener2
    public final void onEvent(@NonNull String str, @NonNull Bundle bundle) {
        LogEvent listener2 = this.listener;
        if (listener2 != null) {
            try {
                // A JSONException during serialization drops the event without logging anything.
                listener2.log("$A$:" + buildEventJson(bundle, str));
            } catch (JSONException unused) {
            }
        }
    }
}
