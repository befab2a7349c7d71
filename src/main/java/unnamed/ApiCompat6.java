/*
 * Static one-line forwarders to framework calls for window insets, shortcut persons, notification
 * actions, display cutouts, blend-mode filters, font fallback, media-format keys, the magnifier
 * and RenderNode properties. No method keeps state or checks the SDK level itself.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.media.MediaFormat;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class ApiCompat6 {
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    /**
     * The four rects are passed straight through after the safe insets, in the constructor's order
     * of left, top, right and bottom bounds.
     */
    public static DisplayCutout createDisplayCutout(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4) {
        return new DisplayCutout(insets, rect, rect2, rect3, rect4);
    }

    /**
     * The int is the color that the filter applies with the given blend mode.
     */
    public static BlendModeColorFilter createBlendModeColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * Returns -1 when the format has no "bitrate" entry, because this getInteger overload returns
     * its second argument for a missing key.
     */
    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    /**
     * Returns -1 in the same way when "color-standard" is absent.
     */
    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    /**
     * Returns Long.MAX_VALUE when the key is absent, so a real offset is always smaller than the
     * missing-value result.
     */
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static void setMagnifierElevation(Magnifier.Builder builder, float f) {
        builder.setElevation(f);
    }

    /**
     * Forces a compositing layer, and the null second argument means no Paint is applied to that
     * layer.
     */
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    /**
     * Shifts the top and bottom edges by the same amount, so the height stays the same; a negative
     * value moves the node up.
     */
    public static void offsetVertically(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
