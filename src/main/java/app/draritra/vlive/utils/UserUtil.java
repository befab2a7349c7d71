/*
 * User-facing helpers. They report a user as an analytics event plus a toast, read an upper-case
 * country code, validate first and last names and join them in locale order, and resolve the
 * external Documents/logs folder with the two log file paths inside it.
 */
package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;

import app.draritra.R;

import java.io.File;
import java.util.Locale;

public class UserUtil {
    /**
     * Folder and file names under the external documents directory, used by the log path helpers.
     */
    private static final String LOG_FOLDER_NAME = "logs";
    private static final String LOG_FILE_NAME_RTC = "draritra-rtc.log";
    private static final String LOG_FILE_NAME_RTM = "draritra-rtm.log";

    // user report
    public static final String USER_REPORT_TYPE_INCIDENT = "incident";
    public static final String USER_REPORT_TYPE_CYBERBULLYING = "cyberbullying";
    /**
     * Logs the report through AnalyticUtils, then shows a short toast ending with the target id.
     * activity must be non-null because a string resource is read from it.
     */
    public static void reportUser( Activity activity, String type, String reason, String target, String targetName, String roomId, String roomName )
    {
        // analytic
        AnalyticUtils.log(activity, AnalyticUtils.PATHNAME_REPORT_USER, AnalyticUtils.getReportUserParams(type, reason, target, targetName, roomId, roomName) );

        // show toast
        ViewUtils.showShortToast(activity, activity.getString(R.string.cr_toast_did_report_user) + " " + target);
    }




    /**
     * Prefers the network country and falls back to the default locale when that is null, empty or
     * the lookup throws. The result is upper-cased, so "us" becomes "US".
     */
    public static String getUserCountry(Context context) {
        String country;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = tm.getNetworkCountryIso();

            if (null == country || country.length() == 0) {
                country = Locale.getDefault().getCountry();
            }
        } catch (Exception e) {
            country = Locale.getDefault().getCountry();
        }

        return country.toUpperCase();
    }

    /**
     * Accepts only letters and spaces, and null and empty strings also pass. For example, "ab c"
     * is valid and "ab1" is not.
     */
    public static boolean isValidName (String s)
    {
        if (s == null) {
            return true;
        }

        char[] charArray = s.toCharArray();
        for (char ch : charArray) {
            if ( !Character.isLetter(ch) && ch != ' ' )
                return false;
        }
        return true;
    }

    public static boolean isLastNameFirstLanguage()
    {
        String locale = Locale.getDefault().getLanguage();    // language
        return locale.equals("ja") || locale.equals("zh") || locale.equals("ko");
    }

    /**
     * Both names must be non-null. In last-name-first languages they are joined with no space, so
     * ("A","B") gives "BA"; elsewhere the result is "A B". The outer trim drops the space when one
     * side is empty.
     */
    public static String concatName ( String firstName, String lastName )
    {
        firstName = firstName.trim();
        lastName = lastName.trim();

        if ( isLastNameFirstLanguage() )
        {
            return (lastName + firstName).trim();
        }

        return (firstName + " " + lastName).trim();
    }

    /**
     * This overload over two fields is true only when both hold non-blank text, and unlike the
     * String version it does not check characters.
     */
    public static boolean isValidName ( EditText first, EditText last )
    {
        return !first.getText().toString().trim().isEmpty() && !last.getText().toString().trim().isEmpty();
    }

    /**
     * Returns null when the folder is absent and cannot be created.
     */
    public static File appLogFolder(Context context) {
        File dir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                LOG_FOLDER_NAME);

        //create folder if not existing
        if (!dir.exists() && !dir.mkdirs()) {
            //mkdir failed
            return null;
        }

        return dir;
    }

    /**
     * If appLogFolder returned null, the File gets a null parent, so the path is the bare file
     * name made absolute against the working directory. "" is returned only when an existing
     * folder object has vanished and mkdir fails.
     */
    private static String logFilePath(Context context, String logFileName) {
        File logFolder = appLogFolder(context);
        if (logFolder != null) {
            //check and create folder again
            if (!logFolder.exists() && !logFolder.mkdir()) {
                //folder mkdir failed
                return "";
            }
        }
        File logFile = new File(logFolder, logFileName);
        return logFile.getAbsolutePath();
    }

    public static String rtcLogFilePath(Context context) {
        return logFilePath(context, LOG_FILE_NAME_RTC);
    }

    public static String rtmLogFilePath(Context context) {
        return logFilePath(context, LOG_FILE_NAME_RTM);
    }

    /**
     * Returns defaultValue for a null or empty name.
     */
    public static String getUserText(String defaultValue, String name)
    {
        if (TextUtils.isEmpty(name))
            return defaultValue;
        else
            return name;
    }
}
