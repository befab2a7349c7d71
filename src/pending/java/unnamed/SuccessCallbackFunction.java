/*
 * Function1 that captures an ImageView and, when invoked with a Drawable, passes both to
 * WallpaperLoader.c and returns its result.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

public final class SuccessCallbackFunction implements Function1 {
   public final ImageView imageView;

   public SuccessCallbackFunction(ImageView imageView) {
      this.imageView = imageView;
   }

   @Override
   public final Object invoke(final Object drawable) {
      return WallpaperLoader.c(this.imageView, (Drawable)drawable);
   }
}
