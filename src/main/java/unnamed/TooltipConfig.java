/*
 * Mutable settings for a tooltip: a required title, icon, bounds, colour resource ids, sizes and
 * wrap flags. Colour fields use -1 for not set, and resolveColor turns a set id into a colour via
 * ContextCompat or returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class TooltipConfig {

  public BitmapDrawable icon;
  public final CharSequence title;
  @Nullable public final CharSequence subtitle;
  public Rect bounds;

  @ColorRes public int titleColor = -1;
  @ColorRes public int subtitleColor = -1;
  @ColorRes public int iconColor = -1;

  public int padding = 20;
  public int subtitleMultiplier = 18;
  public int iconSize = 44;

  public boolean wrapIcon = true;
  public boolean wrapTitle = true;

  /**
   * A null title fails fast; subtitle is final and this constructor fixes it to null.
   */
  public TooltipConfig(CharSequence title) {
    if (title == null) {
      throw new IllegalArgumentException("Cannot pass null title");
    }
    this.title = title;
    this.subtitle = null;
  }

  @Nullable public static Integer resolveColor(Context context, @ColorRes int resource) {
    if (resource != -1) {
      return ContextCompat.getColor(context, resource);
    }
    return null;
  }
}
