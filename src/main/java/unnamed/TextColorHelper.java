package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small text helpers R8 put together: colouring a TextView from a colour resource (under the names
 * its callers use) and joining a message with a value. Written for the build from its callers.
 */
public final class TextColorHelper {
    private TextColorHelper() {
    }

    /** Sets the text colour of textView to the colour resource colorRes. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        setTextColor(context, colorRes, textView);
    }

    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        setTextColor(context, colorRes, textView);
    }

    public static void applyColor(Context context, int colorRes, TextView textView) {
        setTextColor(context, colorRes, textView);
    }

    /** The message followed by the value, e.g. concat("cannot parse ", 3) is "cannot parse 3". */
    public static String concat(String message, Object value) {
        return message + value;
    }

    public static String format(String message, Object value) {
        return concat(message, value);
    }
}
