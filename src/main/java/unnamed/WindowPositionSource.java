package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/** Where a view sits in its window: the spot a showcase or hint points at. */
public interface WindowPositionSource {
    Rect windowBounds();

    Point windowCenter();
}
