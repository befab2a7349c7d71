/*
 * Holds the visual settings for an action: icon, icon size, padding, color and the edge it sits
 * on. The constructor fills in default sizes from the system display metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

public final class ActionStyle {
  public Drawable icon;
  @Px public int iconWidth;
  @Px public int iconHeight;
  @Px public int padding;
  @ColorInt public int color;
  public Edge side = Edge.START;

  public ActionStyle(Context context) {
    // Unit 1 is COMPLEX_UNIT_DIP, so at density 2.0 the 28dp width becomes 56px before rounding.
    // The height uses the same value.
    this.iconWidth =
            MathHelper.roundToInt(
                    TypedValue.applyDimension(
                            1,
                            28,
                            Resources.getSystem()
                                    .getDisplayMetrics()));
    this.iconHeight =
            MathHelper.roundToInt(
                    TypedValue.applyDimension(
                            1,
                            28,
                            Resources.getSystem()
                                    .getDisplayMetrics()));
    // At density 2.0, 8dp of padding gives 16px.
    this.padding =
            MathHelper.roundToInt(
                    TypedValue.applyDimension(
                            1,
                            8,
                            Resources.getSystem()
                                    .getDisplayMetrics()));
    // -1 is 0xFFFFFFFF, which is opaque white.
    this.color = -1;
  }
}
