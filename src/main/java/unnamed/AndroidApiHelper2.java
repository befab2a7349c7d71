/*
 * Thin static wrappers that each forward a single call to an Android framework API.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/* обёртки над вызовами API Android */
public final class AndroidApiHelper2 {

    public static int getColorCompat(int id, Context context) {
        return context.getColor(id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the device-stats
     * permission, not a boolean.
     */
    public static int hasUpdateStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions) {
        // The fixed request code 200 is what onRequestPermissionsResult will report for this
        // request.
        activity.requestPermissions(permissions, 200);
    }

    public static void setLayoutMaxLines(StaticLayout.Builder builder, int maxLines){builder.setMaxLines(maxLines);}

    public static void setLayoutEllipsize(StaticLayout.Builder builder,TextUtils.TruncateAt at){builder.setEllipsize(at);}

    /**
     * Break strategy 0 is Layout.BREAK_STRATEGY_SIMPLE.
     */
    public static void disableLineBreaking(TextView view){view.setBreakStrategy(0);}
}
