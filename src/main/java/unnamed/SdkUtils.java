/*
 * Helpers for the gift module's reporting, messages, date text, network checks, unit conversion,
 * link encoding, the installed state of the MESSENGER_PACKAGE app and announcement dialogs. The
 * report and log names are aliases that all end in one logcat warning or one Toast. The methods
 * keep no state between calls and need no call order, apart from the Context or Activity each one
 * is handed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the gift module: reporting, messages, dates and the network state. The module's
 * files named them under several names; the ones in unnamed are joined here, the app.fennetia.sdk.util
 * names (Utils, CommonUtils, Logs, EventLogger) extend this class.
 */
public class SdkUtils {
    /**
     * The tag of every logcat line these helpers write.
     */
    static final String TAG = "fennetia";
    static final String MESSENGER_PACKAGE = "com.facebook.orca";

    /**
     * Writes a warning with the exception's message and its stack trace; nothing is sent anywhere
     * else.
     */
    public static void logException(Exception e) {
        Log.w(TAG, e.getMessage(), e);
    }

    public static void reportException(Exception e) {
        logException(e);
    }

    public static void report(Exception e) {
        logException(e);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Despite its name, this shows a short Toast rather than writing to logcat, so it needs a
     * thread with a Looper, such as the UI thread.
     */
    public static void log(Context context, String message) {
        showMessage(context, message);
    }

    /** Server times come as "yyyy-MM-dd HH:mm:ss"; shown as "yyyy/MM/dd HH:mm". Other text is kept. */
    public static String formatDate(String time) {
        if (time == null) {
            return "";
        }
        try {
            // New formatters are made on each call, so no SimpleDateFormat instance is shared
            // between threads. Locale.US keeps the digits ASCII whatever the device locale is.
            // Both formats use the default time zone, so the clock time is kept and only the
            // seconds and the separators change.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            // Text that does not begin with the server pattern is returned unchanged.
            return time;
        }
    }

    public static String formatTime(String time) {
        return formatDate(time);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, or no active network, the result is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Hook for screen changes of MainPageV4Activity's fragment stack; only logged. */
    public static void onFragmentChanged(Activity activity) {
        Log.d(TAG, "fragment changed");
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the screen density; 16 dp on a density-2 screen gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String encodeLink(String link) {
        try {
            // Uses form encoding, so a space becomes "+" and "/" becomes "%2F"; the result is fit
            // only for a query value.
            return URLEncoder.encode(link, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return link;
        }
    }

    public static boolean isMessengerInstalled(Context context) {
        try {
            // A missing package throws NameNotFoundException, which is the only way this returns
            // false.
            context.getPackageManager().getPackageInfo(MESSENGER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void installMessenger(Activity activity) {
        try {
            // Opens the store page through a market: URI. With no app to handle it, the error is
            // only logged and the user sees nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MESSENGER_PACKAGE)));
        } catch (android.content.ActivityNotFoundException e) {
            logException(e);
        }
    }

    public static void showAnnouncement(Activity activity, String image, String acceptText, String acceptTextColor,
                                        String acceptBackgroundColor, String cancelTextColor, String cancelBackgroundColor) {
        // The dialog is built and shown at once, so the activity must still be able to show
        // windows.
        Dialogs.createAnnouncementDialog(activity, image, acceptText, acceptTextColor, acceptBackgroundColor,
                cancelTextColor, cancelBackgroundColor).show();
    }

    public static void showAnnouncementDialog(Activity activity, String image, String acceptText, String acceptTextColor,
                                              String acceptBackgroundColor, String cancelTextColor, String cancelBackgroundColor) {
        showAnnouncement(activity, image, acceptText, acceptTextColor, acceptBackgroundColor, cancelTextColor, cancelBackgroundColor);
    }

    public static void logEvent(String event) {
        Log.d(TAG, "event " + event);
    }
}
