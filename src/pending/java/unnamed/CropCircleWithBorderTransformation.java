/*
 * Crops a bitmap to a circle through BitmapUtils.circleCrop, then strokes an anti-aliased circle
 * of the configured width and color onto the result as a border. The cache key, equals and
 * hashCode all depend on the border size and color only. Two instances with the same pair are
 * therefore interchangeable for caching. The no-argument constructor derives a border width from
 * the system display density and uses a fixed default color.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class CropCircleWithBorderTransformation extends BitmapTransformation {
   public final int borderSize;
   public final int borderColor;

   public CropCircleWithBorderTransformation() {
      // The density is truncated to int before scaling, so a density of 2.75 gives 2 and a border
      // of 8 pixels rather than 11.
      int density = (int)Resources.getSystem().getDisplayMetrics().density;
      this.borderSize = 4 * density;
      this.borderColor = -16777216;
   }

   @Override
   public final Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int width, int height) {
      Bitmap result = BitmapUtils.circleCrop(pool, bitmap, width, height);
      // Gives the output bitmap the same density as the source, so both are scaled alike when
      // drawn.
      result.setDensity(bitmap.getDensity());
      Paint paint = new Paint();
      paint.setColor(this.borderColor);
      Paint.Style style = Paint.Style.STROKE;
      paint.setStyle(style);
      int size = this.borderSize;
      paint.setStrokeWidth((float)size);
      paint.setAntiAlias(true);
      Canvas canvas = new Canvas(result);
      float centerX = (float)width / 2.0F;
      float centerY = (float)height / 2.0F;
      // The radius uses the larger side. For a 100x100 target with an 8-pixel border, the centre
      // is (50,50) and the radius is 50. The circle is drawn at radius 46, so the stroke covers 42
      // to 50.
      float radius = (float)Math.max(width, height) / 2.0F;
      float halfStroke = (float)size / 2.0F;
      // inset the circle by half the stroke so the border stays inside the bitmap
      canvas.drawCircle(centerX, centerY, radius - halfStroke, paint);
      return result;
   }

   /**
    * The border width is taken in pixels as given; unlike the no-argument constructor, no density
    * scaling is applied.
    */
   public CropCircleWithBorderTransformation(int borderSize, @ColorInt int borderColor) {
      this.borderSize = borderSize;
      this.borderColor = borderColor;
   }

   @Override
   public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
      // Builds the key as the fixed prefix with the decimal border size and color appended. Its
      // bytes in CacheKey.CHARSET are then fed to the digest.
      StringBuilder builder = new StringBuilder("jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1");
      int size = this.borderSize;
      builder.append(size);
      int color = this.borderColor;
      builder.append(color);
      String key = builder.toString();
      Charset charset = CacheKey.CHARSET;
      byte[] bytes = key.getBytes(charset);
      digest.update(bytes);
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another instance with the same border size and color. Any other type,
      // including null, gives false.
      boolean isSameType = other instanceof CropCircleWithBorderTransformation;
      boolean result = false;
      if (isSameType) {
         CropCircleWithBorderTransformation transformation = (CropCircleWithBorderTransformation)other;
         int otherSize = transformation.borderSize;
         int size = this.borderSize;
         if (otherSize == size) {
            int otherColor = transformation.borderColor;
            int color = this.borderColor;
            if (otherColor == color) {
               return true;
            }
         }

         return result;
      } else {
         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Adds size times 100, a fixed offset, the color and 10, with int wraparound. Equal
      // instances share size and color, so their hashes match as equals requires. For example,
      // size 8 and color 0 give 882653055.
      int scaledSize = this.borderSize * 100;
      int base = scaledSize + 882652245;
      int color = this.borderColor;
      int sum = base + color;
      return sum + 10;
   }
}
