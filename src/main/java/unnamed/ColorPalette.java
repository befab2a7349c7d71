/*
 * Three color ints, parsed from hex strings on each instance: the header, title and subtitle
 * colors.
 */
package unnamed;

import android.graphics.Color;

public final class ColorPalette {
   public final int headerColor = Color.parseColor("#dd335075");
   public final int titleColor = Color.parseColor("#ffffff");
   public final int subtitleColor = Color.parseColor("#ffffff");
}
