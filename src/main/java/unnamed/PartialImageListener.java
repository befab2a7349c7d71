/*
 * Returning false from onPartialImage makes ImageDecoder fail the decode with the exception
 * instead of keeping a partially decoded image.
 */
package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
        return false;
    }
}
