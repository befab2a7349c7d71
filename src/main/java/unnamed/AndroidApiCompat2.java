/*
 * Static pass-through helpers over Android framework APIs. Apart from one empty method, each
 * forwards its arguments to a single platform method or constructor and returns that result
 * unchanged. The class holds no state, so the calls can be made in any order.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Magnifier;

import java.io.FileNotFoundException;

public final class AndroidApiCompat2 {
    public static int getEncoderPadding(MediaFormat format) {
        // When the format has no encoder-padding key, the value falls back to 0 instead of the
        // lookup failing.
        return format.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }

    public static AssetFileDescriptor openTypedAssetFile(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        // The MIME filter is fixed to any image type, and the null means no cancellation signal.
        // The call throws FileNotFoundException when the provider cannot open the URI.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static RenderNode createRenderNode() {
        // "Compose" is only the node's debugging name.
        return new RenderNode("Compose");
    }

    public static android.graphics.fonts.Font.Builder createFontBuilder(Resources resources, int resId) {
        return new android.graphics.fonts.Font.Builder(resources, resId);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle bundle) {
        return new MediaSession(context, tag, bundle);
    }

    public static void noOp() {
    }

    /**
     * The visibility comes first in the parameters, before the view it is applied to.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any notification delegate this app set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void setMagnifierSize(Magnifier.Builder builder, int width, int height) {
        // The width and height are the magnifier window size in pixels.
        builder.setSize(width, height);
    }
}
