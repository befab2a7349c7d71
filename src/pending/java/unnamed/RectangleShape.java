/*
 * Immutable description of an animated rectangle: name, position, size, corner radius and
 * direction. It turns itself into drawable content for a layer.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShape implements ContentFactory {
    public final String name;
    public final AnimatablePointValue<PointF, PointF> position;
    public final AnimatablePointValue<PointF, PointF> size;
    public final AnimatableFloatValue cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatablePointValue<PointF, PointF> postion, AnimatableSizeValue size, AnimatableFloatValue cornerRadius, boolean reversed) {
        this.name = name;
        this.position = postion;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override public ShapeContent2 createContent(LottieDrawable drawable, Easing easingAdapter, BaseShapeLayer layer) {
        // The content receives the drawable, the layer and this shape; the easing argument is not
        // passed on.
        return new RectangleContent(drawable, layer, this);
    }

    /**
     * Only position and size appear in the text form.
     */
    @Override public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
