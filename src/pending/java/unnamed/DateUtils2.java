/*
 * Formats a millisecond timestamp as a localized date in the default locale.
 */
package unnamed;

import android.os.Build;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils2 {
    public static String formatTimestamp(long fMaxTimestampMs) {
        Locale locale = Locale.getDefault();
        String formatted;
        // API 24 and above use the yMMMd skeleton (year, abbreviated month, day, in locale order);
        // older versions fall back to the MEDIUM date style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formatted = DateFormatCompat.forSkeleton(locale, "yMMMd").format(new Date(fMaxTimestampMs));
        } else {
            formatted = DateFormatCompat.dateInstance(DateFormat.MEDIUM, locale).format(new Date(fMaxTimestampMs));
        }

        return formatted;
    }
}
