/*
 * Static holder for ad-config state, plus helpers that describe the app and device. getDeviceInfo
 * builds a map of platform, SDK level, package id, Android id, language, locale, country, version
 * name and code, a fixed library number, manufacturer and model. It uses getVersionCode with -1 as
 * the fallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class GeoCache {
    /** The packages the ad config subscribes to (reset to a new empty list by Analytics.init). */
    public static ArrayList<String> subscribeList = new ArrayList<>();
    /** Whether the ad config has been loaded since the last Analytics.init. */
    public static boolean configLoaded;
    /** The cached geo result: the country code of the last config, null until one is loaded. */
    public static String cachedConfig;

    public static final HashMap getDeviceInfo(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(str, "{\n            context.pa\u2026 0).versionName\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If this package cannot be found, the version name is stored as an empty string
            // instead of the whole map failing.
            str = "";
        }
        // Every later put adds to this one map, which already holds platform=android.
        HashMap hashMapSingleton = BundleUtils.singletonMap("platform", "android");
        hashMapSingleton.put("platformVersion", Integer.valueOf(Build.VERSION.SDK_INT));
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        hashMapSingleton.put("appId", packageName);
        hashMapSingleton.put("uuid", AcpsWebHelper.getAndroidId(context));
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        hashMapSingleton.put("language", language);
        // Example: English with country US gives "en-US"; with no country set, the value is "en-".
        hashMapSingleton.put("locale", Locale.getDefault().getLanguage() + '-' + Locale.getDefault().getCountry());
        hashMapSingleton.put("country", AcpsWebHelper.getCountryCode(context));
        hashMapSingleton.put("versionName", str);
        // -1 is used if the lookup fails, and it is stored as a string, unlike the Integer values
        // platformVersion and commonLibVersion.
        hashMapSingleton.put("versionCode", String.valueOf(getVersionCode(-1, context)));
        hashMapSingleton.put("commonLibVersion", 11202);
        String MANUFACTURER = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "MANUFACTURER");
        hashMapSingleton.put("manufacturer", MANUFACTURER);
        String MODEL = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
        hashMapSingleton.put("model", MODEL);
        return hashMapSingleton;
    }

    public static final int getVersionCode(int i, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long code is cast to int, which keeps only its low 32 bits:
            // 4294967301 (major 1, code 5) becomes 5.
            if (Build.VERSION.SDK_INT >= 28) {
                return (int) packageInfo.getLongVersionCode();
            }
            // Below API 28, the int field is the only source.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return i;
        }
    }
}
