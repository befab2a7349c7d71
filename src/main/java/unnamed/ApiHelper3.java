/*
 * Thin static wrappers around newer platform calls: turning on TLS session tickets for a socket,
 * taking a font family's first font, building a LocusId or a WindowInsets.Builder seeded from
 * existing insets, reading a MediaFormat's encoder delay, and setting alpha, outline and outline
 * clipping on a RenderNode. Each method forwards its arguments to a single platform call and keeps
 * no state.
 */
package unnamed;

import android.content.LocusId;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class ApiHelper3 {
    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static Font getFont(FontFamily fontFamily) {
        // Index 0 is the first font added to the family.
        return fontFamily.getFont(0);
    }

    public static LocusId createLocusId(String str) {
        return new LocusId(str);
    }

    public static WindowInsets.Builder createInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        // Gives 0 when the format carries no encoder delay entry.
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }
}
