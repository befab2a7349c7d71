/*
 * Static wrappers around two Android framework calls: one builds a DisplayCutout from safe insets,
 * four bounding rectangles and waterfall insets, and one adds the remote group playback feature
 * string to a media route builder.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.media.MediaRoute2Info;
import android.view.DisplayCutout;

public final class PlatformCompat {
    public static DisplayCutout createDisplayCutout(Insets safeInsets, Rect leftRect, Rect topRect, Rect rightRect, Rect bottomRect, Insets waterfallInsets) {
        return new DisplayCutout(safeInsets, leftRect, topRect, rightRect, bottomRect, waterfallInsets);
    }

    public static void addRemoteGroupPlaybackFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.REMOTE_GROUP_PLAYBACK");
    }
}
