/*
 * Decoder that takes a Drawable source and wraps it in a DrawableTarget as it is; the requested
 * width and height play no part.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class DrawableDecoder implements DataDecoder {
    @Override
    public final boolean handles(@NonNull Object obj, @NonNull DecodeOptions options) throws IOException {
        // handles answers true for every input; the cast throws ClassCastException if the source
        // is not a Drawable.
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    @Nullable
    public final DecodedResource decode(@NonNull Object obj, int i, int i2, @NonNull DecodeOptions options) throws IOException {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new DrawableTarget(drawable);
        }
        // A null source gives no resource.
        return null;
    }
}
