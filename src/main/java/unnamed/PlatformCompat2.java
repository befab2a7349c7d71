/*
 * Static wrappers that forward each call straight to an Android platform API on MediaFormat,
 * RenderNode, WindowInsets.Builder, Magnifier.Builder or Trace, with no logic of their own. The
 * three MediaFormat readers use the two-argument getInteger, so they return -1 when the format
 * lacks the key instead of throwing.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class PlatformCompat2 {

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_COLOR_RANGE, -1);
    }

    public static void noOpStub() {
        // 空实现方法
    }

    /**
     * Takes the cookie first but passes it second, in the order the platform method expects;
     * ending the section needs the same name and cookie.
     */
    public static void beginAsyncTrace(int i, String str) {
        android.os.Trace.beginAsyncSection(str, i);
    }

    public static void applyOverlappingRendering(RenderNode renderNode) {
        // Always sets the flag to true; nothing in this class can clear it.
        renderNode.setHasOverlappingRendering(true);
    }

    public static void applyTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyInitialZoom(Magnifier.Builder builder, float f) {
        builder.setInitialZoom(f);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    public static void noOpStub2() {
        // 空实现方法
    }

    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }
}
