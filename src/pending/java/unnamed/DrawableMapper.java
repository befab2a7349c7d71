/*
 * Function adapter that casts its single argument to Drawable and returns WallpaperLoader.b's
 * result for it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

public final class DrawableMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object p1) {
        return WallpaperLoader.b((Drawable) p1);
    }
}
