package unnamed;

import android.content.Context;

/** Whether the gift list shows a full-span native ad, and at which position (settings from the login). */
public class NativeAdSettings {
    public static boolean isEnabled(Context context) {
        return SdkPreferences.getConfigInt(context, "enable_full_span_native") == 1;
    }

    public static int getPosition(Context context) {
        return SdkPreferences.getConfigInt(context, "full_span_native_position");
    }
}
