package lanmevia.mb32.virtualcurrency;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONObject;

import unnamed.AchievementStore;
import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.JsonCallback;
import unnamed.NetworkClient;
import unnamed.ThemePrefs;
import unnamed.VirtualCurrencyPrefs;

/**
 * Fetches virtual currency info, stores it in preferences and announces the outcome with one
 * broadcast before stopping.
 */
public class VirtualCurrencyInitService extends Service {

    public boolean initialized = false;

    public VirtualCurrencyInitService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            broadcastResult(false);
            return START_NOT_STICKY;
        }

        // Decides which action the result broadcast carries: a first run sends
        // "initVirtualCurrency", later runs "updateVirtualCurrency".
        initialized = intent.getBooleanExtra("hasInit", false);

        NetworkClient.enqueue(NetworkClient.createVirtualCurrencyInfoRequest(this), new VCInfoCallback());

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class VCInfoCallback extends JsonCallback {
        VCInfoCallback() {
            super(null, true, false);
        }

        @Override
        public void onFailure(String body, ApiRequest rawRequest, Throwable t) {
            super.onFailure(body, rawRequest, t);
            broadcastResult(false);
        }

        @Override
        public void onSuccess(String body, ApiRequest rawRequest, ApiResponse rawResponse) {
            try {
                JSONObject response = new JSONObject(body).getJSONObject("getVirtualCurrencyInfo");
                // A null "enabled" leaves every stored value untouched and still counts as
                // success.
                if (response.isNull("enabled")) {
                    broadcastResult(true);
                    return;
                }
                boolean enabled = response.getBoolean("enabled");
                SharedPreferences.Editor vcPrefsEditor = VirtualCurrencyPrefs.getPreferences(VirtualCurrencyInitService.this).edit();
                vcPrefsEditor.putBoolean("enabled", enabled);
                vcPrefsEditor.apply();
                // When disabled, the stored deposit, promotions, achievements and purchases keep
                // their earlier values.
                if (!enabled) {
                    broadcastResult(true);
                    return;
                }

                if (!response.isNull("deposit")) {
                    int deposit = response.getInt("deposit");
                    SharedPreferences.Editor depositEditor = VirtualCurrencyPrefs.getPreferences(VirtualCurrencyInitService.this).edit();
                    depositEditor.putInt("deposit", deposit);
                    depositEditor.apply();
                }

                // A missing section is stored as an empty object so old data from an earlier
                // response never lingers.
                if (!response.isNull("promotions")) {
                    VirtualCurrencyPrefs.savePromotions(VirtualCurrencyInitService.this, response.getJSONObject("promotions").toString());
                } else {
                    VirtualCurrencyPrefs.savePromotions(VirtualCurrencyInitService.this, "{}");
                }

                if (!response.isNull("achievements")) {
                    AchievementStore.setAchievements(response.getJSONObject("achievements"));
                } else {
                    AchievementStore.setAchievements(new JSONObject("{}"));
                }

                if (!response.isNull("expenditures")) {
                    // A section that is not an object falls back to an empty object rather than
                    // aborting the remaining steps.
                    try {
                        VirtualCurrencyPrefs.saveExpenditures(VirtualCurrencyInitService.this, response.getJSONObject("expenditures").toString());
                    } catch (Exception ev) {
                        VirtualCurrencyPrefs.saveExpenditures(VirtualCurrencyInitService.this, "{}");
                    }
                } else {
                    VirtualCurrencyPrefs.saveExpenditures(VirtualCurrencyInitService.this, "{}");
                }

                if (!response.isNull("boughtExpenditures")) {
                    try {
                        VirtualCurrencyPrefs.saveBoughtExpenditures(VirtualCurrencyInitService.this, response.getJSONObject("boughtExpenditures").toString());
                    } catch (Exception ev) {
                        VirtualCurrencyPrefs.saveBoughtExpenditures(VirtualCurrencyInitService.this, "{}");
                    }
                    try {
                        // Any entry under "removeBannerAd", whatever its value, turns banner
                        // removal on.
                        if (!response.getJSONObject("boughtExpenditures").isNull("removeBannerAd")) {
                            VirtualCurrencyPrefs.setRemoveBannerAd(VirtualCurrencyInitService.this, true);
                        } else {
                            VirtualCurrencyPrefs.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                        }
                    } catch (Exception ev) {
                        VirtualCurrencyPrefs.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                    }
                    try {
                        // The current theme stays only if it is among the bought themes; otherwise
                        // the default theme is restored.
                        if (!response.getJSONObject("boughtExpenditures").isNull("appTheme")) {
                            if (response.getJSONObject("boughtExpenditures").getJSONObject("appTheme").isNull(
                                    ThemePrefs.getString(VirtualCurrencyInitService.this,
                                            "apptabtheme", "appThemeDefault"))) {
                                ThemePrefs.putString(VirtualCurrencyInitService.this,
                                        "apptabtheme", "appThemeDefault");
                            }
                        } else {
                            ThemePrefs.putString(VirtualCurrencyInitService.this,
                                    "apptabtheme", "appThemeDefault");
                        }
                    } catch (Exception ev) {
                        // The current theme is kept when the check fails
                    }
                } else {
                    VirtualCurrencyPrefs.saveBoughtExpenditures(VirtualCurrencyInitService.this, "{}");
                    VirtualCurrencyPrefs.setRemoveBannerAd(VirtualCurrencyInitService.this, false);
                }

                // A failure here leaves spamWarn as it was but does not stop the success
                // broadcast.
                try {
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
     * Every path ends here exactly once, so the service always stops after reporting. A failure
     * always sends the update action, even on a first run.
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
