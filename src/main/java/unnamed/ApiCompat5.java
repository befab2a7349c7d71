/*
 * Static one-call wrappers over Android framework methods: they read a media format's pixel aspect
 * ratio, build a font family, set a trace counter, a render node's spot shadow color, force-dark
 * permission, tappable insets and a magnifier's corner radius. No state is shared, so the calls
 * can run in any order.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class ApiCompat5 {
    /**
     * If the format lacks this key, 1.0 is returned, meaning square pixels.
     */
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static FontFamily.Builder createFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOp() {
    }

    /**
     * The value comes first here, but Trace.setCounter takes the counter name first, so the
     * arguments are swapped when passed on.
     */
    public static void setTraceCounter(long value, String str) {
        Trace.setCounter(str, value);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void applyCornerRadius(Magnifier.Builder builder, float radius) {
        builder.setCornerRadius(radius);
    }
}
