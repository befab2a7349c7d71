package app.fennetia.sdk.util;

import android.content.Context;

import unnamed.SdkPreferences;

/**
 * The gift module's settings under the name some of its files use (see unnamed.SdkPreferences).
 * getUserId here is the start time of the newest gift the user has seen in the list: gifts that
 * started later get the "new" mark.
 */
public class AppSettings {
    public static int getInt(Context context, String key) {
        return SdkPreferences.getConfigInt(context, key);
    }

    public static String getText(Context context, String key, String fallback) {
        return SdkPreferences.getString(context, key, fallback);
    }

    public static String getRemoteString(Context context, String key, String fallback) {
        return SdkPreferences.getString(context, key, fallback);
    }

    public static boolean hasSettings(Context context) {
        return SdkPreferences.hasSettings(context);
    }

    public static boolean isViewPagerSwipeEnabled(Context context) {
        return SdkPreferences.isViewPagerSwipeEnabled(context);
    }

    public static boolean isStandalone(Context context) {
        return SdkPreferences.isStandalone(context);
    }

    public static String getNativeAdSource(Context context) {
        return SdkPreferences.getNativeAdSource(context);
    }

    public static String getNativeAdUnitId(Context context) {
        return SdkPreferences.getNativeAdUnitId(context);
    }

    public static String getUserId(Context context) {
        return SdkPreferences.getLastGiftStartTime(context);
    }
}
