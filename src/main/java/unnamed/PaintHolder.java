/*
 * One Paint, created once with flag value 3 and shared through a static field.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {
    public static final Paint antiAliasPaint = new Paint(3);
}
