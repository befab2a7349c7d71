/*
 * Decodes an ImageDecoder source into a Bitmap and wraps it in a BitmapResource. decode casts its
 * input to a Source and delegates to decodeBitmap, which hands the two int arguments and the
 * options to a BitmapDecodeListener. Every resource returned shares this decoder's single bitmap
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi
public final class BitmapImageDecoder implements ResourceDecoder {
    /**
     * One pool per decoder, handed to every BitmapResource it returns.
     */
    public final DefaultBitmapPool bitmapPool = new DefaultBitmapPool();

    public final BitmapResource decodeBitmap(@NonNull ImageDecoder.Source source, int i, int i2, @NonNull Options options) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new BitmapDecodeListener(i, i2, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        return new BitmapResource(decodeBitmap, this.bitmapPool);
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull Options options) throws IOException {
        // Returns true for any object that gets past ObjectChecks.requireNonNull; the type is
        // checked only by the cast in decode, which throws ClassCastException for anything that is
        // not a Source.
        ObjectChecks.requireNonNull(obj);
        return true;
    }

    @Override
    public final DecodedResource decode(@NonNull Object obj, int i, int i2, @NonNull Options options) throws IOException {
        return decodeBitmap((ImageDecoder.Source) obj, i, i2, options);
    }
}
