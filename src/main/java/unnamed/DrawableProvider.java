/*
 * Extends ImageRequestListener with one accessor returning a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider extends ImageRequestListener{
    Drawable getDrawable();
}
