/*
 * Static, stateless wrappers that each forward their arguments to a single Android platform call.
 * Three set a boolean parameter on a MediaParser by its string key, two fill media routing
 * builders, and two act on window insets. No method checks its arguments.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.media.MediaRoute2Info;
import android.media.RoutingSessionInfo;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class PlatformApiHelper {
    public static void setExposeDummySeekMap(MediaParser mediaParser, Boolean bool) {
        // The Boolean goes through as the parameter value unchanged, so a null would be passed on
        // as is.
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", bool);
    }

    public static void setRouteExtras(MediaRoute2Info.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void addSelectedRoute(RoutingSessionInfo.Builder builder, String str) {
        builder.addSelectedRoute(str);
    }

    public static void setWindowInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void showSystemBars(WindowInsetsController windowInsetsController) {
        // The type mask 8 is fixed here and goes to the controller unchanged, so changing it
        // changes which inset types are shown.
        windowInsetsController.show(8);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }

    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", bool);
    }
}
