/*
 * Keeps the gift module's state in one private SharedPreferences file and reads it back, all
 * through static methods that open the file via sp. Register and login replies go through
 * saveAccount. It writes the account counters, a login timestamp and the reply's settings under
 * prefixed keys ("ad.", "str.", "drw.", "frm.", "cfg.") and sets has_settings. Readers such as
 * getConfigInt and getString then look up those prefixes with defaults of 0 or a caller's
 * fallback. Many getters and setters only forward to another one, so several names share a single
 * key. Each write uses apply, which updates the in-memory copy at once and saves to disk later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.result.UserFacebookConnectV4Result;
import app.fennetia.sdk.result.UserFacebookLoginV4Result;
import app.fennetia.sdk.result.UserLoginV4Result;
import app.fennetia.sdk.result.UserRegisterV4Result;
import app.fennetia.sdk.result.UserSetBasicInformationResult;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gift module's stored state (SharedPreferences "fennetia_sdk"): the account from register/login,
 * the settings the login reply carries (configs "cfg.", strings "str.", drawables "drw.", forms
 * "frm."), points and entry counts, and per-gift flags. The module's files named it under several
 * names; the ones in unnamed are joined here, the app.fennetia.sdk.util names (AppUtils, AppSettings,
 * PreferenceUtils) extend this class.
 */
public class SdkPreferences extends SdkUtils {
    /**
     * Every key below lives in this one file, so renaming it would leave all earlier saved state
     * behind.
     */
    public static final String FILE = "fennetia_sdk";
    /** Where the server list is fetched from before any API server is known. */
    public static final String SERVER_LIST_URL = "https://gift-config.example/fennetia/server_list.json";

    /**
     * Each accessor goes through here; Android hands back the same cached SharedPreferences for a
     * given name, so repeated calls do not reload the file.
     */
    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    // ---- account ----
    public static String getUsername(Context context) {
        // Defaults to the empty string when nothing was registered, which isRegistered reads as
        // not registered.
        return sp(context).getString("username", "");
    }

    public static String getPassword(Context context) {
        return sp(context).getString("password", "");
    }

    public static boolean isRegistered(Context context) {
        return !getUsername(context).isEmpty();
    }

    public static boolean isLoggedIn(Context context) {
        // Either a saved username or a non-empty Facebook token counts as logged in.
        return isRegistered(context) || isFacebookLogin(context);
    }

    public static int getUserId(Context context) {
        // 0 is the default and means no account was saved; isLoginCompleted treats 0 as not logged
        // in.
        return sp(context).getInt("uid", 0);
    }

    public static void saveRegisterResult(Context context, UserRegisterV4Result result) {
        // Only a register reply stores the credentials and clears register_pending; this is a
        // separate edit from the one saveAccount applies next.
        sp(context).edit().putString("username", result.getUsername()).putString("password", result.getPassword())
                .putBoolean("register_pending", false).apply();
        saveAccount(context, result.getUid(), result.getCurrent_point(), result.getEntered_times(),
                result.getFree_entry_limit(), result.getAd_info(), result.getStrings(), result.getDrawables(),
                result.getForms(), result.getConfigs());
    }

    public static void saveLoginResult(Context context, UserLoginV4Result result) {
        // Login replies carry the same account fields but leave the stored username and password
        // untouched.
        saveAccount(context, result.getUid(), result.getCurrent_point(), result.getEntered_times(),
                result.getFree_entry_limit(), result.getAd_info(), result.getStrings(), result.getDrawables(),
                result.getForms(), result.getConfigs());
    }

    public static void saveLoginResult(Context context, UserFacebookLoginV4Result result) {
        saveAccount(context, result.getUid(), result.getCurrent_point(), result.getEntered_times(),
                result.getFree_entry_limit(), result.getAd_info(), result.getStrings(), result.getDrawables(),
                result.getForms(), result.getConfigs());
    }

    static void saveAccount(Context context, int uid, int point, int enteredTimes, int freeEntryLimit,
                            UserRegisterV4Result.AdInfoBean adInfo, List<UserRegisterV4Result.StringsBean> strings,
                            List<UserRegisterV4Result.DrawablesBean> drawables, List<UserRegisterV4Result.FormsBean> forms,
                            List<UserRegisterV4Result.ConfigsBean> configs) {
        // One editor collects every field and a single apply at the end commits them together.
        SharedPreferences.Editor e = sp(context).edit();
        // login_time is the current wall-clock time in milliseconds; has_settings turns true after
        // any register or login reply.
        e.putInt("uid", uid).putInt("point", point).putInt("entered_times", enteredTimes)
                .putInt("free_entry_limit", freeEntryLimit).putBoolean("has_settings", true)
                .putLong("login_time", System.currentTimeMillis());
        // A reply without ad info keeps the ad ids saved by an earlier reply.
        if (adInfo != null) {
            e.putString("ad.interstitial", adInfo.getInterstitial_ad_unit_id())
                    .putString("ad.native", adInfo.getNative_ad_unit_id())
                    .putString("ad.full_span", adInfo.getFull_span_native_placement_id())
                    .putString("ad.source", adInfo.getNative_ad_source());
        }
        // The prefix keeps each list in its own namespace, so a strings key "title" is stored as
        // "str.title". A key repeated within one list keeps its last value. A null list is skipped
        // and leaves its earlier entries in place.
        if (strings != null) for (UserRegisterV4Result.StringsBean s : strings) e.putString("str." + s.getKey(), s.getValue());
        if (drawables != null) for (UserRegisterV4Result.DrawablesBean d : drawables) e.putString("drw." + d.getKey(), d.getUrl());
        if (forms != null) for (UserRegisterV4Result.FormsBean f : forms) e.putString("frm." + f.getKey(), f.getUrl());
        // Config values are stored as ints; getConfigInt and putInt use the same "cfg." keys.
        if (configs != null) for (UserRegisterV4Result.ConfigsBean c : configs) e.putInt("cfg." + c.getKey(), c.getValue());
        e.apply();
    }

    public static void setRegisterPending(Context context, boolean pending) {
        sp(context).edit().putBoolean("register_pending", pending).apply();
    }

    /** The login runs in the bar at the top (a returning user) rather than in the blocking dialog. */
    public static boolean isLandscape(Activity activity) {
        // True when the activity is not a MainPageV4Activity, or when it is one without a
        // loadingDialog.
        return !(activity instanceof MainPageV4Activity) || ((MainPageV4Activity) activity).loadingDialog == null;
    }

    public static boolean isLoginCompleted(Context context) {
        // Needs both a non-zero uid and setup_done to be true.
        return getUserId(context) != 0 && isSetupDone(context);
    }

    public static boolean isLoginLogged(Context context) {
        return sp(context).getBoolean("login_logged", false);
    }

    public static void markLoginLogged(Context context) {
        sp(context).edit().putBoolean("login_logged", true).apply();
    }

    public static String getLoginData(Context context) {
        // For example uid 42, username "ann" and 7 points give "uid=42&username=ann&point=7";
        // Locale.US keeps the digits in ASCII.
        return String.format(Locale.US, "uid=%d&username=%s&point=%d", getUserId(context), getUsername(context), getPoint(context));
    }

    public static String getDebugData(Context context) {
        // Calling this also creates and saves the seed if none exists yet.
        return String.format(Locale.US, "server=%s&seed=%d", MainPageV4Activity.apiBaseUrl, getUserSeed(context));
    }

    public static String getCountryCode(Context context) {
        // Ignores the context and returns the country of the device's default locale, which can be
        // empty.
        return Locale.getDefault().getCountry();
    }

    /** A random number fixed per installation; picks the API server and the native-ad layouts. */
    public static int getUserSeed(Context context) {
        SharedPreferences sp = sp(context);
        // -1 marks a missing seed. nextInt(Integer.MAX_VALUE) never returns a negative value, so
        // once saved the seed stays fixed for the life of the stored data.
        int seed = sp.getInt("seed", -1);
        if (seed < 0) {
            seed = new Random().nextInt(Integer.MAX_VALUE);
            sp.edit().putInt("seed", seed).apply();
        }
        return seed;
    }

    public static void init(Context context) {
        // Only makes sure the seed exists before anything reads it.
        getUserSeed(context);
    }

    public static boolean hasStartupFlag(Context context) {
        return sp(context).getBoolean("startup_flag", false);
    }

    // ---- facebook ----
    public static boolean isFacebookLogin(Context context) {
        return !getFacebookToken(context).isEmpty();
    }

    public static String getFacebookId(Context context) {
        return sp(context).getString("fb_id", "");
    }

    public static String getFacebookToken(Context context) {
        return sp(context).getString("fb_token", "");
    }

    public static void setFacebookConnected(Context context, boolean connected) {
        sp(context).edit().putBoolean("fb_connected", connected).apply();
    }

    public static boolean isFacebookConnected(Context context) {
        return sp(context).getBoolean("fb_connected", false);
    }

    public static void saveConnectResult(Context context, UserFacebookConnectV4Result result) {
        // A connect reply overwrites the points, nickname and avatar; the other account fields
        // stay as they were.
        sp(context).edit().putInt("point", result.getCurrent_point()).putString("nickname", result.getNickname())
                .putString("avatar", result.getAvatar_picture()).apply();
    }

    public static boolean hasShownConnectPrompt(Context context) {
        return sp(context).getBoolean("connect_prompt_shown", false);
    }

    public static void markConnectPromptShown(Context context) {
        sp(context).edit().putBoolean("connect_prompt_shown", true).apply();
    }

    public static boolean isLoginEnabled(Context context) {
        // Only a config value of exactly 1 enables this, so a server that sends nothing leaves it
        // off.
        return getConfigInt(context, "enable_facebook_login") == 1;
    }

    // ---- profile ----
    public static String getNickname(Context context) {
        return sp(context).getString("nickname", "");
    }

    public static String getAvatarUrl(Context context) {
        // The default here is null rather than "", so callers can tell a missing avatar from an
        // empty one.
        return sp(context).getString("avatar", null);
    }

    public static void saveBasicInformation(Context context, UserSetBasicInformationResult result) {
        sp(context).edit().putString("nickname", result.getNickname()).putInt("gender", result.getGender())
                .putInt("age", result.getAge()).apply();
    }

    public static void setBasicInformationFilled(Context context, boolean filled) {
        sp(context).edit().putBoolean("basic_information_filled", filled).apply();
    }

    public static void saveMail(Context context, String mail) {
        sp(context).edit().putString("mail", mail).apply();
    }

    public static String getMail(Context context) {
        return sp(context).getString("mail", "");
    }

    // ---- settings from the login reply ----
    public static boolean hasSettings(Context context) {
        return sp(context).getBoolean("has_settings", false);
    }

    public static int getConfigInt(Context context, String key) {
        // A config the server never sent reads as 0. getInt and getIntSetting just forward here.
        return sp(context).getInt("cfg." + key, 0);
    }

    public static int getInt(Context context, String key) {
        return getConfigInt(context, key);
    }

    public static int getIntSetting(Context context, String key) {
        return getConfigInt(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        // Writes into the same "cfg." namespace, so a later login reply that carries this key
        // overwrites the local value.
        sp(context).edit().putInt("cfg." + key, value).apply();
    }

    public static boolean hasSetting(Context context, String key) {
        // True when the key exists as either a text or a drawable setting.
        return sp(context).contains("str." + key) || sp(context).contains("drw." + key);
    }

    public static String getStringSetting(Context context, String key) {
        SharedPreferences sp = sp(context);
        // A text setting wins over a drawable URL with the same key; when neither exists the
        // result is "".
        return sp.contains("str." + key) ? sp.getString("str." + key, "") : sp.getString("drw." + key, "");
    }

    /** A text the server sent for key, or fallback when it sent none. */
    public static String getString(Context context, String key, String fallback) {
        // The fallback is used only when the key is absent. A saved empty string is returned as it
        // is. getText, getRemoteString and getTranslation all end here.
        return sp(context).getString("str." + key, fallback);
    }

    public static String getText(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    public static String getRemoteString(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    public static String getTranslation(Context context, String key, String fallback) {
        return getString(context, key, fallback);
    }

    /** Content screens (wish form, disclaimers) are shown unless the server turned them off. */
    public static boolean isContentEnabled(Context context) {
        // The missing-config default of 0 leaves content on; only a value of 1 turns it off. The
        // swipe flag below works the same way.
        return getConfigInt(context, "disable_content") != 1;
    }

    public static boolean isLogDisabled(Context context) {
        // Logging stays on unless the server sends exactly 1.
        return getConfigInt(context, "disable_log") == 1;
    }

    public static boolean isViewPagerSwipeEnabled(Context context) {
        return getConfigInt(context, "disable_viewpager_swipe") != 1;
    }

    /** The module runs inside the music app, not as an app of its own. */
    public static boolean isStandalone(Context context) {
        return false;
    }

    public static String serverUrl(Context context) {
        // Ignores the context and always returns the fixed server-list address.
        return SERVER_LIST_URL;
    }

    public static String interstitialAdUnitId(Context context) {
        // Stays "" until a reply that carries ad info has been saved. getAdUnitId returns the same
        // value.
        return sp(context).getString("ad.interstitial", "");
    }

    public static String getAdUnitId(Context context) {
        return interstitialAdUnitId(context);
    }

    public static String getNativeAdUnitId(Context context) {
        return sp(context).getString("ad.native", "");
    }

    public static String getNativeAdSource(Context context) {
        return sp(context).getString("ad.source", "");
    }

    public static String getFullSpanNativePlacementId(Context context) {
        return sp(context).getString("ad.full_span", "");
    }

    // ---- points and entries ----
    public static int getPoint(Context context) {
        return sp(context).getInt("point", 0);
    }

    public static int getPoints(Context context) {
        return getPoint(context);
    }

    public static void setPoint(Context context, int point) {
        sp(context).edit().putInt("point", point).apply();
    }

    public static void setEnteredTimes(Context context, int times) {
        sp(context).edit().putInt("entered_times", times).apply();
    }

    public static void setFreeEntryLimit(Context context, int limit) {
        sp(context).edit().putInt("free_entry_limit", limit).apply();
    }

    public static int getParticipatedCount(Context context) {
        return sp(context).getInt("entered_times", 0);
    }

    public static int getParticipateLimit(Context context) {
        return sp(context).getInt("free_entry_limit", 0);
    }

    /** The day's entries start again from 0 on a new day. */
    public static void refreshEntryState(Context context) {
        SharedPreferences sp = sp(context);
        // Counts whole days since the epoch in UTC. For example, 1,000,000,000,000 ms / 86,400,000
        // gives day 11574.
        long day = System.currentTimeMillis() / 86_400_000L;
        // With the current day as the default, the first call never resets anything. Later calls
        // reset entered_times to 0 only when the saved day differs; the day is then saved in a
        // separate apply.
        if (sp.getLong("entry_day", day) != day) {
            sp.edit().putInt("entered_times", 0).apply();
        }
        sp.edit().putLong("entry_day", day).apply();
    }

    // ---- gifts ----
    public static void setLastGiftStartTime(Context context, String time) {
        sp(context).edit().putString("last_gift_start_time", time).apply();
    }

    public static String getLastGiftStartTime(Context context) {
        return sp(context).getString("last_gift_start_time", "");
    }

    public static void setGiftViewed(Context context, int giftId) {
        setGiftViewed(context, giftId, true);
    }

    public static void setGiftSeen(Context context, int giftId) {
        setGiftViewed(context, giftId, true);
    }

    public static void setGiftViewed(Context context, int giftId, boolean viewed) {
        // All the viewed and seen setters and getters share the key "viewed.<giftId>", so they
        // read and write one flag per gift.
        sp(context).edit().putBoolean("viewed." + giftId, viewed).apply();
    }

    public static boolean isGiftViewed(Context context, int giftId) {
        return sp(context).getBoolean("viewed." + giftId, false);
    }

    public static void setGiftSeen(Context context, int giftId, boolean seen) {
        setGiftViewed(context, giftId, seen);
    }

    public static boolean isGiftSeen(Context context, int giftId) {
        return isGiftViewed(context, giftId);
    }

    public static boolean isGiftSelectActionDone(Context context) {
        return sp(context).getBoolean("gift_select_done", false);
    }

    public static void setExpressSheetFilled(Context context, int giftId, boolean filled) {
        // Kept per gift under "express.<giftId>"; hasExpressSheet reads the same key and defaults
        // to false.
        sp(context).edit().putBoolean("express." + giftId, filled).apply();
    }

    public static boolean hasExpressSheet(Context context, int giftId) {
        return sp(context).getBoolean("express." + giftId, false);
    }

    public static void setLastGiftState(Context context, int state) {
        sp(context).edit().putInt("last_gift_state", state).apply();
    }

    public static int getPendingGiftId(Context context) {
        // -1 means no gift is pending.
        return sp(context).getInt("pending_gift_id", -1);
    }

    public static void setPendingGiftId(Context context, int giftId) {
        sp(context).edit().putInt("pending_gift_id", giftId).apply();
    }

    // ---- first runs ----
    public static boolean isSetupDone(Context context) {
        return sp(context).getBoolean("setup_done", false);
    }

    public static void setSetupDone(Context context, boolean done) {
        sp(context).edit().putBoolean("setup_done", done).apply();
    }

    public static int getLoginCount(Context context) {
        return sp(context).getInt("login_count", 0);
    }

    public static void incrementLoginCount(Context context) {
        // Reads the current count and writes it back plus one, so two calls move a count of 0 to
        // 2.
        sp(context).edit().putInt("login_count", getLoginCount(context) + 1).apply();
    }

    public static boolean isExitDialogShown(Context context) {
        return sp(context).getBoolean("exit_dialog_shown", false);
    }

    public static void setExitDialogShown(Context context, boolean shown) {
        sp(context).edit().putBoolean("exit_dialog_shown", shown).apply();
    }

    // ---- extras re-sent on every start ----
    public static Map<String, String> getUserExtras(Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            // Extras are saved as one JSON object string; the "{}" default yields an empty map.
            JSONObject json = new JSONObject(sp(context).getString("extras", "{}"));
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            // Bad saved JSON, or a value that getString cannot return, is logged, and the map
            // holds whatever entries were read before the failure.
            logException(e);
        }
        return map;
    }
}
