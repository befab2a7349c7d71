/*
 * Static one-call wrappers around newer Android platform APIs, so callers reach each one through a
 * plain static method; each forwards its arguments unchanged except where noted.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class ApiCompat7 {
    public static void noOp() {
    }

    public static void disableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void endAsyncSection(int i, String str) {
        // Parameters arrive as cookie then name, but Trace takes the name first, so the order is
        // swapped here.
        Trace.endAsyncSection(str, i);
    }

    public static float getFrameRate(MediaFormat format) {
        // Returns -1.0f when the format has no frame-rate entry; getColorTransfer below likewise
        // yields -1 for a missing color-transfer key.
        return format.getFloat("frame-rate", -1.0f);
    }

    public static int getColorTransfer(MediaFormat format) {
        return format.getInteger("color-transfer", -1);
    }

    public static void setClippingEnabled(Magnifier.Builder builder, boolean clippingEnabled) {
        builder.setClippingEnabled(clippingEnabled);
    }

    public static void setPivotY(RenderNode renderNode, float v) {
        renderNode.setPivotY(v);
    }

    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
