/*
 * Forwards analytics callbacks from the Draritra SDK to MixerBoxUtils.trackEvent as JSONObject
 * payloads with event names prefixed "Draritra_"; an exception becomes one "Draritra_exception"
 * event carrying only the throwable's message.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Map;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class AnalysisLogger implements DraritraSDK.AnalysisListener {

    @Override
    public final void sendExceptionLog(Context context, Throwable th) {
        // Any failure while building or tracking the event is swallowed, so reporting an error
        // never throws back into the SDK.
        try {
            JSONObject data = new JSONObject();
            data.put("error", th.getMessage());
            MixerBoxUtils.trackEvent(context, "Draritra_exception", data);
        } catch (Exception e) {
        }

    }

    @Override
    public final void sendLog(Context context, String action, Map<String, Object> map) {
        JSONObject data = new JSONObject(map);
        // Event names get the "Draritra_" prefix.
        MixerBoxUtils.trackEvent(context, "Draritra_" + action, data);
    }
}
