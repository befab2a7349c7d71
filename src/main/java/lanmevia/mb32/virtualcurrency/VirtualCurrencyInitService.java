/*
 * Fetches the server's virtual-currency state, stores it in preferences and static stores, then
 * broadcasts the outcome. onStartCommand records whether initialization already happened and
 * issues the request. VCInfoCallback parses the reply and writes each section. broadcastResult
 * reads the recorded flag to pick the broadcast action. Each shown path through onStartCommand and
 * the callback ends in broadcastResult, which also stops the service.
 */
package lanmevia.mb32.virtualcurrency;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.AchievementStore;
import unnamed.MixerBoxApi;
import unnamed.PreferenceCache;
import unnamed.RequestCallbackBase;
import unnamed.VirtualCurrencySettings;

public class VirtualCurrencyInitService extends Service {

    /**
     * Shared between the request start and broadcastResult: while false, a successful result is
     * announced as a first initialization.
     */
    public boolean initialized = false;

    public VirtualCurrencyInitService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            broadcastResult(false);
            return START_NOT_STICKY;
        }

        // An intent without the hasInit extra is treated as not yet initialized.
        initialized = intent.getBooleanExtra("hasInit", false);

        MixerBoxApi.get(MixerBoxApi.buildFuncUrl("getVirtualCurrencyInfo"), new VCInfoCallback());

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Success and failure both end in broadcastResult, so the service never outlives one request.
     */
    private class VCInfoCallback extends RequestCallbackBase {
        VCInfoCallback() {
            super(VirtualCurrencyInitService.this, true);
        }

        @Override
        public void failure(String body, Response rawResponse, Throwable t) {
            super.failure(body, rawResponse, t);
            broadcastResult(false);
        }

        @Override
        public void success(String body, Response rawResponse, Request rawRequest) {
            try {
                // The payload sits under a key named after the called function. If that key is
                // missing, getJSONObject throws, and the outer catch still broadcasts success.
                JSONObject response = new JSONObject(body).getJSONObject("getVirtualCurrencyInfo");
                // A missing or null enabled flag leaves every stored setting untouched.
                if (response.isNull("enabled")) {
                    broadcastResult(true);
                    return;
                }
                boolean enabled = response.getBoolean("enabled");
                SharedPreferences.Editor vcPrefsEditor = VirtualCurrencySettings.getPreferences(VirtualCurrencyInitService.this).edit();
                vcPrefsEditor.putBoolean("enabled", enabled);
                vcPrefsEditor.apply();
                // When disabled, only the flag is saved. Deposit, promotions and the other
                // sections keep whatever values were stored before.
                if (!enabled) {
                    broadcastResult(true);
                    return;
                }

                // An absent deposit keeps the previously stored amount rather than resetting it.
                if (!response.isNull("deposit")) {
                    int deposit = response.getInt("deposit");
                    SharedPreferences.Editor depositEditor = VirtualCurrencySettings.getPreferences(VirtualCurrencyInitService.this).edit();
                    depositEditor.putInt("deposit", deposit);
                    depositEditor.apply();
                }

                // Unlike deposit, absent sections below are overwritten with an empty object,
                // which clears stale values.
                if (!response.isNull("promotions")) {
                    VirtualCurrencySettings.savePromotions(VirtualCurrencyInitService.this, response.getJSONObject("promotions").toString());
                } else {
                    VirtualCurrencySettings.savePromotions(VirtualCurrencyInitService.this, "{}");
                }

                if (!response.isNull("achievements")) {
                    AchievementStore.setAchievements(response.getJSONObject("achievements"));
                } else {
                    AchievementStore.setAchievements(new JSONObject("{}"));
                }

                if (!response.isNull("expenditures")) {
                    // If expenditures is present but not a JSON object, an empty object is stored
                    // instead of aborting the rest of the update.
                    try {
                        VirtualCurrencySettings.saveExpenditures(VirtualCurrencyInitService.this, response.getJSONObject("expenditures").toString());
                    } catch (Exception ev) {
                        VirtualCurrencySettings.saveExpenditures(VirtualCurrencyInitService.this, "{}");
                    }
                } else {
                    VirtualCurrencySettings.saveExpenditures(VirtualCurrencyInitService.this, "{}");
                }

                if (!response.isNull("boughtExpenditures")) {
                    try {
                        VirtualCurrencySettings.saveBoughtExpenditures(VirtualCurrencyInitService.this, response.getJSONObject("boughtExpenditures").toString());
                    } catch (Exception ev) {
                        VirtualCurrencySettings.saveBoughtExpenditures(VirtualCurrencyInitService.this, "{}");
                    }
                    try {
                        // The banner ad is removed only when boughtExpenditures holds a non-null
                        // removeBannerAd entry. Its value is not inspected.
                        if (!response.getJSONObject("boughtExpenditures").isNull("removeBannerAd")) {
                            VirtualCurrencySettings.setRemoveBannerAd(VirtualCurrencyInitService.this, true);
                        } else {
                            VirtualCurrencySettings.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                        }
                    } catch (Exception ev) {
                        VirtualCurrencySettings.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                    }
                    try {
                        // The stored apptabtheme value, defaulting to appThemeDefault, is looked
                        // up as a key inside appTheme. For example, stored theme "x" with appTheme
                        // {"y": …} resets the theme to appThemeDefault, because "x" was not
                        // bought.
                        if (!response.getJSONObject("boughtExpenditures").isNull("appTheme")) {
                            if (response.getJSONObject("boughtExpenditures").getJSONObject("appTheme").isNull(
                                    PreferenceCache.getString(VirtualCurrencyInitService.this,
                                            "apptabtheme", "appThemeDefault"))) {
                                PreferenceCache.putString(VirtualCurrencyInitService.this,
                                        "apptabtheme", "appThemeDefault");
                            }
                        } else {
                            // With no appTheme purchases at all, any selected theme falls back to
                            // the default.
                            PreferenceCache.putString(VirtualCurrencyInitService.this,
                                    "apptabtheme", "appThemeDefault");
                        }
                    } catch (Exception ev) {
                        // The current theme is kept when the check fails
                    }
                } else {
                    // No purchases means both the stored purchase list and the banner removal are
                    // cleared.
                    VirtualCurrencySettings.saveBoughtExpenditures(VirtualCurrencyInitService.this, "{}");
                    VirtualCurrencySettings.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                }

                try {
                    // spamWarn is a static field. It is reset to false when absent, and it keeps
                    // its prior value if the entry cannot be read as a boolean.
                    if (!response.isNull("spamWarn")) {
                        AchievementStore.spamWarn = response.getBoolean("spamWarn");
                    } else {
                        AchievementStore.spamWarn = false;
                    }
                } catch (Exception ignored) {}

                broadcastResult(true);
            } catch (Exception e) {
                // A response that cannot be parsed still ends with a success broadcast
                broadcastResult(true);
            }
        }
    }

    /**
     * Ends the service after telling listeners the outcome. initVirtualCurrency is used only for a
     * success before initialization. For example, hasInit=false with a failed request yields
     * updateVirtualCurrency carrying success=false.
     */
    public final void broadcastResult(boolean succeeded) {
        Intent resultIntent = new Intent();
        if (succeeded && !initialized) {
            resultIntent.setAction("initVirtualCurrency");
        } else {
            resultIntent.setAction("updateVirtualCurrency");
        }
        resultIntent.putExtra("success", succeeded);
        sendBroadcast(resultIntent);
        stopSelf();
    }
}
