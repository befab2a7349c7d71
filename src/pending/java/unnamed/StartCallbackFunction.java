/*
 * Casts its argument to Drawable and returns WallpaperLoader.a's result; a non-Drawable argument
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

public final class StartCallbackFunction implements DrawableCallback {
    @Override
    public final Object invoke(final Object drawable) {
        return WallpaperLoader.a((Drawable) drawable);
    }
}
