package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of the in-app ad request (AcpsWebHelper.requestInstallAppIds): the device and
 * app description (GeoCache.getDeviceInfo), the app ids to check that were saved on the first run,
 * whether the request is about installed apps, and the caller's extra fields.
 */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static JSONObject build(Activity activity, JSONObject instData, boolean isInstallApp) throws JSONException {
        JSONObject body = new JSONObject(GeoCache.getDeviceInfo(activity));
        SharedPreferences pref = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
        body.put("appIds", new JSONArray(pref.getString(activity.getString(StringKeys.iaa_app_ids), "[]")));
        body.put("isInstallApp", isInstallApp);
        if (instData != null) {
            for (Iterator<String> keys = instData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.put(key, instData.get(key));
            }
        }
        return body;
    }

    /**
     * Opens Play services' e-mail hint picker for the onboarding page (the continue button with an
     * empty field, the account picker line): the pick comes back to the page's onActivityResult as
     * RC_CREDENTIALS_PICKER; the opening is logged ("AccountPicker", action "impression", from).
     * When the picker cannot be opened the page takes it as a cancelled pick.
     */
    public static void showAccountPicker(lanmevia.mb32.onboarding.OnBoardingActivity activity, String from) {
        try {
            JSONObject event = new JSONObject();
            event.put("action", "impression");
            event.put("from", from);
            lanmevia.mb32.utils.MixerBoxUtils.trackEvent(activity, "AccountPicker", event);
        } catch (JSONException ignored) {
        }
        try {
            com.google.android.gms.auth.api.credentials.HintRequest hintRequest =
                    new com.google.android.gms.auth.api.credentials.HintRequest.Builder().setEmailAddressIdentifierSupported(true).build();
            android.app.PendingIntent intent =
                    com.google.android.gms.auth.api.credentials.Credentials.getClient(activity).getHintPickerIntent(hintRequest);
            activity.startIntentSenderForResult(intent.getIntentSender(), lanmevia.mb32.onboarding.OnBoardingActivity.RC_CREDENTIALS_PICKER, null, 0, 0, 0);
        } catch (Exception e) {
            activity.onActivityResult(lanmevia.mb32.onboarding.OnBoardingActivity.RC_CREDENTIALS_PICKER, Activity.RESULT_CANCELED, null);
        }
    }
}
