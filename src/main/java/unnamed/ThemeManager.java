/*
 * Holds the app's theme state in static fields and derives colors and tab icons from it. The
 * dark/light mode lives in themeMode, which is read from a stored preference at class load and
 * changed by setDarkMode; the color getters read it on every call. applyTheme picks a tab theme.
 * On first use it applies fixed colors and starts downloading every theme listed in the remote
 * config. Later it reads a theme's encrypted config from external storage, fills the color fields
 * and icon paths, and calls loadIcons to decrypt five bitmaps, falling back to the default theme
 * when that fails. A missing theme is fetched through downloadTheme with a listener that rereads
 * its config and reapplies it.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeManager {
    /**
     * Cached results of the color getters below; each getter recomputes its field from themeMode
     * on every call before returning it, and setDarkMode also writes backgroundColor.
     */
    public static int backgroundColor;
    public static int titleColor;
    public static int textColor;
    public static int subtitleColor;
    /**
     * Zero means not yet set: getActionBarColor treats an actionBarColor of 0 as unset and returns
     * a resource color instead. applyTheme fills these six colors from fixed values or from a
     * theme config.
     */
    public static int statusBarColor = 0;
    public static int actionBarColor = 0;
    /**
     * Absolute file paths of the current theme's tab icons, built in applyTheme from the theme
     * directory plus names from its config; null means the theme has no custom icons, which makes
     * getTabIconBitmap return null.
     */
    public static String[] normalIcons = null;
    public static String[] pressedIcons = null;
    /**
     * Decrypted icon bitmaps at indexes 0 to 4, filled by loadIcons from normalIcons only;
     * getTabIconBitmap reads both normal and pressed tab states from this one list.
     */
    public static ArrayList<Bitmap> iconBitmaps;
    public static int backgroundNormalColor = 0;
    public static int backgroundPressedColor = 0;
    public static int textNormalColor = 0;
    public static int textPressedColor = 0;
    /**
     * Ids of themes whose downloads have been enqueued by downloadThemeList; additions are made
     * under a lock on the set itself, and other code touching it needs the same lock.
     */
    public static final HashSet<String> downloadingIds = new HashSet<>();

    /**
     * Stored as the enum ordinal, so comparisons use ThemeMode.X.ordinal(); the initial value
     * comes from the same preference key that setDarkMode saves, read when the class is first
     * loaded.
     */
    public static int themeMode = PreferenceCache.getBoolean(MyApplication.instance, "turnondarktheme", false) ? ThemeMode.Dark.ordinal() : ThemeMode.Light.ordinal();

    public enum ThemeMode {
        Dark, Light
    }

    /**
     * Eighteen tab states that getTabIconBitmap maps onto the five icon slots; several states
     * share a slot, and NORMAL_TV matches no branch and yields null.
     */
    public enum TabIcon {
        NORMAL_PLAYLISTS,
        NORMAL_FOR_YOU,
        NORMAL_DISCOVER,
        NORMAL_MORE,
        NORMAL_GENRE,
        NORMAL_SOCIAL_FEED,
        NORMAL_TV,
        PRESSED_PLAYLISTS,
        PRESSED_FOR_YOU,
        PRESSED_DISCOVER,
        PRESSED_MORE,
        PRESSED_GENRE,
        PRESSED_SOCIAL_FEED,
        PRESSED_TV,
        PRESSED_HOME,
        PRESSED_MUSIC_AND_SHOW,
        PRESSED_SPONSOR,
        NORMAL_WEB
    }

    static {
         // The 5 is only the initial capacity; the list starts empty, and loadIcons replaces it
         // with a new list anyway.
         ThemeManager.iconBitmaps = new ArrayList<>(5);
    }

    /**
     * Switches light/dark mode and refreshes the screen. themeMode is updated before applyTheme
     * runs because the default theme's action bar color is chosen from it. UI work is posted to
     * the main thread with runOnUiThread; the default-theme reapply, the extra refresh runnables
     * and the account fetch happen only when the stored tab theme is appThemeDefault. The choice
     * is persisted last, and a null activity changes nothing, not even the preference.
     */
    public static void setDarkMode(MainPage activity, boolean turnonDarkTheme) {

        if (activity == null)
            return;

        if (turnonDarkTheme) {
            backgroundColor = activity.getResources().getColor(R.color.background_dark);
            themeMode = ThemeMode.Dark.ordinal();
        } else {
            backgroundColor = activity.getResources().getColor(R.color.white);
            themeMode = ThemeMode.Light.ordinal();
        }

        activity.runOnUiThread(new ThemeUiRunnable(
                4,
                activity
        ));

        // Falls back to appThemeDefault when no tab theme has been saved; applyTheme's later
        // branch stores the chosen name under this key.
        String tabTheme = PreferenceCache.getString(activity, "apptabtheme", "appThemeDefault");
        if (tabTheme.equals("appThemeDefault")) {
            applyTheme(activity, tabTheme);
            activity.runOnUiThread(new ThemeRefreshRunnable(
                    0,
                    activity
            ));

            activity.runOnUiThread(new ThemeUiRunnable(
                    0,
                    activity
            ));

            AccountManagerHelper.fetchAccountData(new AccountPickerCallback(
                    0,
                    activity
            ));
        }
        PreferenceCache.putBoolean(activity, "turnondarktheme", turnonDarkTheme);
    }

    /**
     * Rebuilds iconBitmaps from the five paths in normalIcons; with no custom icons the list stays
     * empty. Each existing file is decrypted with AES under the same fixed key as readThemeConfig,
     * read in 8-byte chunks, decoded with BitmapFactory and inserted at its slot. A missing or
     * failing file is reported to Crashlytics and skipped. Because add(i, bm) throws once an
     * earlier slot is missing, every later slot then fails too. The list therefore ends shorter
     * than five, and applyTheme treats the theme as broken.
     */
    public static void loadIcons() {

        iconBitmaps = new ArrayList<>(5);
        if (normalIcons == null) {
            return;
        }

        for (int i = 0; i < 5; ++i) {
            File iconFile = new File(normalIcons[i]);

            if (iconFile.exists()) {
                try {

                    FileInputStream fis = new FileInputStream(iconFile);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    SecretKeySpec aesKey = new SecretKeySpec("PLACEHOLDER_KEY_".getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, aesKey);
                    CipherInputStream cis = new CipherInputStream(fis, cipher);
                    byte[] bytes = new byte[8];

                    // read returns -1 only at end of stream; only the b bytes actually read are
                    // copied, since the last chunk may be partial.
                    for (int b = cis.read(bytes); b != -1; b = cis.read(bytes)) {
                        baos.write(bytes, 0, b);
                    }

                    baos.flush();
                    cis.close();

                    byte[] data = baos.toByteArray();
                    Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                    baos.close();
                    iconBitmaps.add(i, bm);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception(normalIcons[i] + " doesn't exist"));
            }
        }
    }

    /**
     * Chooses and applies a tab theme by name, in one of two modes keyed on the
     * allthemehasdownloaded preference. Before that flag is set, fixed default colors are applied
     * and all themes are downloaded, either at once when storage permission is held or through the
     * dialog's yes action. Afterwards the name is saved and the theme's config on disk decides the
     * colors. context must be an Activity, since it is cast for isFinishing.
     */
    public static void applyTheme(Context context, String themeName) {

        if (!PreferenceCache.getBoolean(context, "allthemehasdownloaded", false))
        {
            actionBarColor = Color.parseColor("#2CB8ED");
            // darkenColor keeps hue and saturation and scales brightness by 0.85; for #2CB8ED each
            // channel scales proportionally, giving about #259CC9.
            statusBarColor = darkenColor(actionBarColor);
            backgroundNormalColor = Color.parseColor("#111111");
            backgroundPressedColor = Color.parseColor("#353535");
            textNormalColor = Color.parseColor("#FFFFFF");
            textPressedColor = Color.parseColor("#FFFFFF");
            normalIcons = null;
            pressedIcons = null;

            if (!PreferenceCache.getBoolean(context, "allthemehasdownloaded", false)) {

                if (!PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Dialog dialog = DialogFactory.createSimpleDialog(
                            context,
                            null,
                            context.getResources().getString(R.string.download_whole_bought_themes_content),
                            context.getResources().getString(R.string.dialog_yes),
                            context.getResources().getString(R.string.dialog_no),
                            new PermissionRequestRunnable(context, themeName),
                            new ThemeCancelRunnable(context)
                    );

                    // Showing a dialog on a finishing activity would fail, so it is skipped in
                    // that case.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }

                } else {
                    PreferenceCache.putBoolean(context, "allthemehasdownloaded", true);
                    downloadAllThemes(context, themeName);
                }
            }

            // Stored on every path of this branch, including when only the permission dialog was
            // shown, so the next call takes the else branch.
            PreferenceCache.putBoolean(context, "allthemehasdownloaded", true);
        } else {

            // Saved first, so a later fallback call with appThemeDefault overwrites it with the
            // default name.
            PreferenceCache.putString(context, "apptabtheme", themeName);

            // Null when the config file is missing or cannot be decrypted or parsed; that null
            // selects the download path below.
            JSONObject themeConfig = readThemeConfig(context, themeName);
            if (!themeName.equals("appThemeDefault") && themeConfig != null) {
                try {
                    String themeDir = getThemeDirectory(context, themeName);

                    // Each color is taken only when present in the config; a missing key keeps the
                    // value from the previously applied theme.
                    if (!themeConfig.isNull("actionBarColor")) {
                        actionBarColor = Color.parseColor(themeConfig.getString("actionBarColor"));
                    }

                    // Recomputed even when the config has no action bar color, from whatever
                    // actionBarColor currently holds.
                    statusBarColor = darkenColor(actionBarColor);

                    if (!themeConfig.isNull("backgroundNormalColor")) {
                        backgroundNormalColor = Color.parseColor(themeConfig.getString("backgroundNormalColor"));
                    }

                    if (!themeConfig.isNull("backgroundPressedColor")) {
                        backgroundPressedColor = Color.parseColor(themeConfig.getString("backgroundPressedColor"));
                    }

                    if (!themeConfig.isNull("textNormalColor")) {
                        textNormalColor = Color.parseColor(themeConfig.getString("textNormalColor"));
                    }

                    if (!themeConfig.isNull("textPressedColor")) {
                        textPressedColor = Color.parseColor(themeConfig.getString("textPressedColor"));
                    }

                    if (!themeConfig.isNull("normalIcons")) {
                        JSONArray normalIconsJson = themeConfig.getJSONArray("normalIcons");
                        // With four names in the config the array gets five slots: 0 to 3 from the
                        // config and slot 4 set to djs.png in the theme directory, matching the
                        // five paths loadIcons reads.
                        normalIcons = new String[normalIconsJson.length() + 1];

                        for (int i = 0; i < normalIconsJson.length(); i++) {
                            normalIcons[i] = themeDir + normalIconsJson.getString(i);
                        }
                        normalIcons[4] = themeDir + "djs.png";
                    }

                    if (!themeConfig.isNull("pressedIcons")) {
                        JSONArray pressedIconsJson = themeConfig.getJSONArray("pressedIcons");
                        pressedIcons = new String[pressedIconsJson.length() + 1];
                        for (int i = 0; i < pressedIconsJson.length(); i++) {
                            pressedIcons[i] = themeDir + pressedIconsJson.getString(i);
                        }
                        pressedIcons[4] = themeDir + "djs.png";
                    }

                    loadIcons();

                    // Any icon that failed to load leaves fewer than five bitmaps; the default
                    // theme then replaces this one, which also overwrites the saved apptabtheme,
                    // and a SetThemeFailure event is tracked.
                    if (iconBitmaps.size() != 5) {
                        applyTheme(context, "appThemeDefault");
                        MixerBoxUtils.trackEvent(context, "SetThemeFailure", null);
                    }
                } catch (JSONException e) {
                    // A malformed config stops parsing partway; colors already set stay applied
                    // and icons are not reloaded.
                    e.printStackTrace();
                }
            } else {
                // Default theme, or a named theme whose files are missing: the action bar color
                // follows the dark/light mode and the other colors are fixed.
                if (themeMode == ThemeMode.Dark.ordinal()) {
                    actionBarColor = context.getResources().getColor(R.color.bg_dark_theme);
                } else {
                    actionBarColor = context.getResources().getColor(R.color.blue);
                }

                statusBarColor = darkenColor(actionBarColor);
                backgroundNormalColor = Color.parseColor("#111111");
                backgroundPressedColor = Color.parseColor("#353535");
                textNormalColor = Color.parseColor("#FFFFFF");
                textPressedColor = Color.parseColor("#FFFFFF");
                normalIcons = null;
                pressedIcons = null;

                // A named theme with no config on disk is fetched only when storage permission is
                // held; its downloadUrl is read from the remote config at appTheme.<name>.info.
                if (themeConfig == null && !themeName.equals("appThemeDefault")) {
                    try {
                        if (PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            String result = NetworkUtils.getConfigJson(context);

                            JSONObject themeData = new JSONObject(result).getJSONObject("appTheme");
                            String downloadUrl = themeData.getJSONObject(themeName).getJSONObject("info").getString("downloadUrl");
                            // The listener rereads the config when called; if the files are now
                            // present the theme is applied and message 3 is sent to MainPage's
                            // uiHandler, otherwise the default theme is used. The cast requires
                            // context to be a MainPage.
                            downloadTheme(context, new DeleteListener() {
                                @Override
                                public final void onDone() {

                                    JSONObject themeConfig1 = readThemeConfig(context, themeName);
                                    if (themeConfig1 != null) {
                                        applyTheme(context, themeName);
                                        Message msg = new Message();
                                        msg.what = 3;
                                        ((MainPage) context).uiHandler.sendMessage(msg);
                                    } else {
                                        applyTheme(context, "appThemeDefault");
                                    }
                                }
                            }, themeName, downloadUrl);
                        }
                    } catch (JSONException e) {
                        // Reached when the remote config lacks this theme or its downloadUrl; the
                        // dialog built here is posted to the UI thread for showing, unless the
                        // activity is finishing.
                        final AlertDialog dialog = DialogFactory.createSimpleDialog(context, context.getResources().getString(R.string.recover_theme_title), context.getResources().getString(R.string.recover_theme_content), context.getResources().getString(R.string.go_to_page), context.getResources().getString(R.string.use_default_theme), new ThemeRecoverRunnable(1), new ThemeUseDefaultRunnable(context, 1)
                        );

                        Activity activity = (Activity) context;
                        if (!activity.isFinishing()) activity.runOnUiThread(new DispatchRunnable5(dialog, 13));

                    }
                }
            }
        }
    }

    /**
     * Maps a tab state to one of the five slots in iconBitmaps. Normal and pressed states return
     * the same bitmaps and differ only in which path array is null-checked. Unlisted states such
     * as NORMAL_TV return null, and so does any exception, such as an index past a short list.
     * Callers must therefore handle null.
     */
    public static Bitmap getTabIconBitmap(TabIcon tab) {
        try {
            if (tab == TabIcon.NORMAL_PLAYLISTS) {
                if (normalIcons == null) {
                    return null;
                }
                return iconBitmaps.get(0);
            } else if (tab == TabIcon.NORMAL_FOR_YOU || tab == TabIcon.PRESSED_TV || tab == TabIcon.NORMAL_WEB) {
                if (normalIcons == null) {
                    return null;
                }
                return iconBitmaps.get(1);
            } else if (tab == TabIcon.NORMAL_DISCOVER || tab == TabIcon.PRESSED_MUSIC_AND_SHOW) {
                if (normalIcons == null) {
                    return null;
                }
                return iconBitmaps.get(2);
            } else if (tab == TabIcon.NORMAL_MORE || tab == TabIcon.NORMAL_SOCIAL_FEED || tab == TabIcon.PRESSED_SPONSOR) {
                if (normalIcons == null) {
                    return null;
                }
                return iconBitmaps.get(3);
            } else if (tab == TabIcon.NORMAL_GENRE || tab == TabIcon.PRESSED_HOME) {
                if (normalIcons == null) {
                    return null;
                }

                return iconBitmaps.get(4);
            } else if (tab == TabIcon.PRESSED_PLAYLISTS) {
                if (pressedIcons == null) {
                    return null;
                }
                return iconBitmaps.get(0);
            } else if (tab == TabIcon.PRESSED_FOR_YOU) {
                if (pressedIcons == null) {
                    return null;
                }
                return iconBitmaps.get(1);
            } else if (tab == TabIcon.PRESSED_DISCOVER) {
                if (pressedIcons == null) {
                    return null;
                }
                return iconBitmaps.get(2);
            } else if (tab == TabIcon.PRESSED_MORE || tab == TabIcon.PRESSED_SOCIAL_FEED) {
                if (pressedIcons == null) {
                    return null;
                }
                return iconBitmaps.get(3);
            } else if (tab == TabIcon.PRESSED_GENRE) {
                if (normalIcons == null) {
                    return null;
                }
                return iconBitmaps.get(4);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A zero actionBarColor means no theme has set it yet, so the dark theme's background resource
     * stands in.
     */
    public static int getActionBarColor(Context context) {
        if (actionBarColor == 0) {
            return context.getResources().getColor(R.color.bg_dark_theme);
        }
        return actionBarColor;
    }

    /**
     * Masking with 0xffffff drops the alpha byte and %06x pads to six lowercase digits, so an
     * opaque 0xFF0A0B0C becomes #0a0b0c. Without a context, fixed hex strings are returned.
     */
    public static String getBackgroundColorHex(Context context) {

        if (themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                return String.format("#%06x", ContextCompat.getColor(context, R.color.background_dark) & 0xffffff);
            } else {
                return "#222222";
            }
        } else {

            if (context != null) {
                return String.format("#%06x", ContextCompat.getColor(context, R.color.white) & 0xffffff);
            } else {
                return "#ffffff";
            }
        }
    }

    /**
     * Builds <app external files dir>/Theme/<name>/ with a trailing slash, so callers can append
     * file names directly, as applyTheme does for icon names.
     */
    public static String getThemeDirectory(Context context, String name) {
        return context.getExternalFilesDir(null) + "/Theme/" + name + "/";
    }

    /**
     * Sends an asynchronous GET for the theme archive, with a User-Agent of android, through the
     * shared OkHttp client wrapped for Firebase Performance monitoring. The response is handled by
     * ThemeArchiveCallback with the listener, URL and name, so nothing is on disk yet when this
     * method returns.
     */
    public static void downloadTheme(Context context, DeleteListener deleteListener, String themeName, String themeDownloadUrl) {

        ThemeArchiveCallback cb = new ThemeArchiveCallback(context, deleteListener, themeDownloadUrl, themeName);
        Request request = new Request.Builder().url(themeDownloadUrl).header("User-Agent", "android").build();
        FirebasePerfOkHttpClient.enqueue(MixerBoxApi.client.newCall(request), cb);
    }

    public static boolean isDarkTheme() {
        return themeMode == ThemeMode.Dark.ordinal();
    }

    /**
     * Recomputes backgroundColor from themeMode on each call, overwriting what setDarkMode stored;
     * with a null context, hard-coded colors replace the resources.
     */
    public static int getBackgroundColor(Context context) {

        if (themeMode == ThemeMode.Dark.ordinal()) {

            if (context != null) {
                backgroundColor = context.getResources().getColor(R.color.background_dark);
            } else {
                backgroundColor = Color.parseColor("#222222");
            }
        } else {
            if (context != null) {
                backgroundColor = context.getResources().getColor(R.color.white);
            } else {
                backgroundColor = Color.parseColor("#ffffff");
            }
        }

        return backgroundColor;
    }

    /**
     * Same pattern as getBackgroundColor: the field is refreshed from themeMode on each call, with
     * literal colors when context is null.
     */
    public static int getTextColor(Context context) {

        if (themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                textColor = context.getResources().getColor(R.color.text_dark_theme);
            } else {
                textColor = Color.parseColor("#7f7f7f");
            }
        } else {
            if (context != null) {
                textColor = context.getResources().getColor(R.color.black);
            } else {
                textColor = Color.parseColor("#000000");
            }
        }

        return textColor;
    }

    /**
     * White in dark mode and black in light mode; the cached field is rewritten on every call.
     */
    public static int getTitleColor(Context context) {
        if (themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                titleColor = context.getResources().getColor(R.color.white);
            } else {
                titleColor = Color.parseColor("#ffffff");
            }
        } else {

            if (context != null) {
                titleColor = context.getResources().getColor(R.color.black);
            } else {
                titleColor = Color.parseColor("#000000");
            }
        }

        return titleColor;
    }

    /**
     * In light mode the subtitle uses plain black, the same as text; the dark-mode fallback
     * #CCFFFFFF is white with partial alpha.
     */
    public static int getSubtitleColor(Context context) {

        if (themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                subtitleColor = context.getResources().getColor(R.color.subtitle_dark_theme);
            } else {
                subtitleColor = Color.parseColor("#CCFFFFFF");
            }
        } else {

            if (context != null) {
                subtitleColor = context.getResources().getColor(R.color.black);
            } else {
                subtitleColor = Color.parseColor("#000000");
            }
        }

        return subtitleColor;
    }

    /**
     * Converts to HSV, multiplies the value component by 0.85 and converts back, darkening by 15
     * percent while keeping hue and saturation. The alpha byte is not carried over, so the result
     * is opaque.
     */
    public static int darkenColor(int color) {
        float[] colorHSL = new float[3];
        Color.colorToHSV(color, colorHSL);
        colorHSL[2] *= 0.85f;
        return Color.HSVToColor(colorHSL);
    }

    /**
     * Reads <theme dir>/config, decrypts it with AES under the same fixed key loadIcons uses, and
     * parses the bytes as JSON using the platform default charset. Returns null when the file is
     * absent or when decryption or parsing throws, which callers treat as the theme not being
     * installed.
     */
    public static JSONObject readThemeConfig(Context context, String themeName) {

        String themeDir = getThemeDirectory(context, themeName);
        File configFile = new File(themeDir, "config");
        if (!configFile.exists()) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(configFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_KEY_".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            CipherInputStream cis = new CipherInputStream(fis, cipher);
            byte[] bytes = new byte[8];
            for (int b = cis.read(bytes); b != -1; b = cis.read(bytes)) {
                bos.write(bytes, 0, b);
            }
            bos.flush();
            cis.close();
            String themeConfigJson = bos.toString();
            bos.close();
            return new JSONObject(themeConfigJson);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a non-cancelable spinner while every theme in the remote config is downloaded. Each
     * key under appTheme whose value is an object becomes {id, info}, and other values are
     * skipped. A key without info, or an unparsable config, throws, dismisses the dialog and
     * starts no downloads. The list goes to downloadThemeList with changeTheme true and the name
     * to switch to.
     */
    public static void downloadAllThemes(Context context, final String name) {
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgessDialog);
        progressDialog.setMessage(context.getResources().getString(R.string.download_whole_theme_progress_hint));
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        progressDialog.setProgressStyle(0);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);

        if(!((Activity)context).isFinishing()){
            progressDialog.show();
        }

        String result = NetworkUtils.getConfigJson(context);
        try {
            JSONObject themeJson = new JSONObject(result).getJSONObject("appTheme");
            ArrayList<JSONObject> themeArr = new ArrayList<>();
            for (Iterator<String> keys = themeJson.keys(); keys.hasNext(); ) {
                String nameIt = keys.next();
                if (themeJson.get(nameIt) instanceof JSONObject) {
                    JSONObject infoJson = ((JSONObject) themeJson.get(nameIt)).getJSONObject("info");
                    JSONObject newJsonObj = new JSONObject();
                    newJsonObj.put("id", nameIt);
                    newJsonObj.put("info", infoJson);
                    themeArr.add(newJsonObj);
                }
            }
            downloadThemeList(context, themeArr, progressDialog, true, name);
        } catch (Exception ignored) {
            progressDialog.dismiss();
        }
    }

    /**
     * Works in two passes. The first reads every id and downloadUrl and records each id in
     * downloadingIds under its lock. The second enqueues one download per theme, each with a
     * ThemeDownloadListener sharing the progress dialog. Because the passes are separate, an entry
     * missing its id or downloadUrl stops the method before any request is sent, though ids read
     * before it stay in downloadingIds. On that error the dialog is dismissed if present.
     */
    public static void downloadThemeList(Context context, ArrayList<JSONObject> themes, ProgressDialog progressDialog, Boolean changeTheme, String name) {

        try {
            ArrayList<String> themeIds = new ArrayList<>();
            ArrayList<String> themeDownloadUrls = new ArrayList<>();

            for (JSONObject theme : themes) {
                String id = theme.getString("id");
                themeIds.add(id);
                themeDownloadUrls.add(theme.getJSONObject("info").getString("downloadUrl"));

                synchronized (downloadingIds) {
                    downloadingIds.add(id);
                }
            }

            for (int i = 0; i < themeIds.size(); ++i) {
                String id = themeIds.get(i);
                String downloadUrl = themeDownloadUrls.get(i);
                downloadTheme(context, new ThemeDownloadListener(id, changeTheme, context, progressDialog, name), id, downloadUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the catalog entry for the built-in theme: id appThemeDefault, cost 0, marked as
     * bought, localized title and description, and an info object with color #9bdcf5. If a put
     * fails, the partly built object is still returned.
     */
    public static JSONObject getDefaultThemeJson(FragmentActivity activity) {

        JSONObject json = new JSONObject();
        try {

            String defaultThemeId = "appThemeDefault";
            json.put("id", defaultThemeId);
            json.put("cost", 0);
            json.put("title", activity.getResources().getString(R.string.theme_default_title));
            json.put("subText", activity.getResources().getString(R.string.theme_default_des));
            json.put("isBought", true);
            JSONObject infoJson = new JSONObject();
            infoJson.put("color", "#9bdcf5");
            json.put("info", infoJson);
        } catch (JSONException ignored) {
        }

        return json;
    }
}
