package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.fennetia.sdk.MainPageV4Activity;

import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.virtualcurrency.VirtualCurrencyInitService;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The connection checks and the virtual currency (coins) of the app under the names its callers
 * use: the connection state; the coin balance, the bought items ("boughtExpenditures": themes,
 * banner removal) and the shop's items ("expenditures") as VirtualCurrencyInitService stores them;
 * the missions (an action the user did, e.g. "doSearch", "createPlaylist", "submitToLeaderBoard",
 * is reported so its achievement counts); buying and redeeming; the coin page (the gift module).
 * Written from its callers (the first commit names it but does not hold it).
 */
public final class NetworkUtils {
    /** The preferences that VirtualCurrencyInitService fills (VirtualCurrencySettings'). */
    public static final String PREFS = "VIRTUAL_CURRENCY_SETTING";

    private NetworkUtils() {
    }

    // --- connection

    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasNetworkConnection(context);
    }

    public static boolean isOnline(Context context) {
        return hasNetworkConnection(context);
    }

    public static boolean isOffline(Context context) {
        return !hasNetworkConnection(context);
    }

    // --- coins and bought items

    public static SharedPreferences prefs(Context context) {
        return VirtualCurrencySettings.getPreferences(context);
    }

    public static int getCoinBalance(Context context) {
        return prefs(context).getInt("deposit", 0);
    }

    public static int getCoinAmount(Context context) {
        return getCoinBalance(context);
    }

    public static int getCoinCount(Context context) {
        return getCoinBalance(context);
    }

    /** The bought items as JSON text, "{}" when none are known. */
    public static String getPurchasedItems(Context context) {
        return prefs(context).getString("boughtExpenditures", "{}");
    }

    /** The shop's items as JSON text ("appTheme" holds the themes with their download info). */
    public static String getConfigJson(Context context) {
        return prefs(context).getString("expenditure", "{}");
    }

    public static long getRemoveAdUntil(Context context) {
        return prefs(context).getLong("removeAdUntil", 0L);
    }

    /** Ads are removed by a bought banner removal or while a referral's ad-free time lasts. */
    public static boolean isAdRemoved(Context context) {
        return prefs(context).getBoolean("removeBannerAd", false)
                || getRemoveAdUntil(context) > System.currentTimeMillis();
    }

    public static boolean isAdFree(Context context) {
        return isAdRemoved(context);
    }

    // --- loading from the server

    /** Loads the coin state the first time (the page starts). */
    public static void initialize(MainPage page) {
        startInfoService(page, false);
    }

    /** Loads the coin state again, e.g. after a redeem or a purchase. */
    public static void refresh(Context context) {
        startInfoService(context, true);
    }

    private static void startInfoService(Context context, boolean hasInit) {
        Intent intent = new Intent(context, VirtualCurrencyInitService.class);
        intent.putExtra("hasInit", hasInit);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- missions

    /** Reports a done mission action; the coins are loaded again when the server counted it. */
    public static void completeTask(final Context context, String action) {
        if (context == null || action == null) {
            return;
        }
        MixerBoxApi.get(MixerBoxApi.buildFuncUrl("completeAchievement") + "&action=" + encode(action),
                new RequestCallbackBase(context) {
                    @Override
                    public void success(String s, Response response, Request request) {
                        super.success(s, response, request);
                        refresh(context);
                    }
                });
    }

    public static void logAction(String action, MainPage page) {
        completeTask(page, action);
    }

    public static void reportAction(String action, MainPage page) {
        completeTask(page, action);
    }

    public static void reportAction(Context context, String action) {
        completeTask(context, action);
    }

    public static void recordAction(String action, MainPage page) {
        completeTask(page, action);
    }

    public static void trackEvent(String action, MainPage page) {
        completeTask(page, action);
    }

    public static void updateCachedProfile(String action, Context context) {
        completeTask(context, action);
    }

    /** A text the user entered (the nickname of the main fragment) completes its mission. */
    public static void submitText(Context context, String text) {
        completeTask(context, "updateNickname");
    }

    // --- buying, redeeming

    /**
     * Buys (or, for a bought one, applies) the item id of the category; the button shows the new
     * state when the server took it, and the coin state is loaded again.
     */
    public static void purchaseItem(final Context context, final String category, final String id,
            final JSONObject data, final TextView button) {
        MixerBoxApi.get(MixerBoxApi.buildFuncUrl("buyExpenditure") + "&category=" + encode(category)
                + "&id=" + encode(id), new RequestCallbackBase(context) {
                    @Override
                    public void success(String s, Response response, Request request) {
                        super.success(s, response, request);
                        refresh(context);
                        runOnUIThread(() -> {
                            if (button != null) {
                                button.setEnabled(false);
                            }
                            if ("appTheme".equals(category)) {
                                ThemeManager.applyTheme(context, id);
                            }
                        });
                    }

                    @Override
                    public void failure(String s, Response response, Throwable throwable) {
                        super.failure(s, response, throwable);
                        runOnUIThread(() -> MixerBoxUtils.showToastMessage(context,
                                context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG));
                    }
                });
    }

    public static void applyTheme(Context context, String category, String id, JSONObject data, TextView button) {
        purchaseItem(context, category, id, data, button);
    }

    public static void redeemCode(final MainPage page, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        MixerBoxApi.get(MixerBoxApi.buildFuncUrl("redeem") + "&code=" + encode(code), new RedeemCallback(page, page));
    }

    // --- coin page and messages

    /** Opens the coin page (the gift module above the page). */
    public static void openCoinPage(MainPage page) {
        page.startActivity(new Intent(page, MainPageV4Activity.class));
    }

    /** Shows the balance in the page's coin view, when there is one. */
    public static void bindCoinView(MainPage page, View coinView) {
        if (coinView instanceof TextView) {
            ((TextView) coinView).setText(String.valueOf(getCoinBalance(page)));
        }
    }

    /** A coin reward or achievement popup: its title and amount. */
    public static void post(Context context, String type, String title, String imageUrl, int amount) {
        MixerBoxUtils.showToastMessage(context, title + " +" + amount, Toast.LENGTH_LONG);
    }

    public static void showMessage(MainPage page, String message) {
        MixerBoxUtils.showToastMessage(page, message, Toast.LENGTH_LONG);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            return value;
        }
    }
}
