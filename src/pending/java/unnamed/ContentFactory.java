/*
 * Creates drawable content for a shape model within a layer, or returns null when there is none.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ContentFactory {
  @Nullable
  ShapeContent2 createContent(LottieDrawable drawable, Easing layer, BaseShapeLayer shapeModel);
}
