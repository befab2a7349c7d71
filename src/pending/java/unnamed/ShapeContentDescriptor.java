/*
 * Immutable description of a gradient stroke. It holds a gradient type, keyframe sources, start
 * and end points, line cap and join, a miter limit, a dash pattern with an optional offset, and a
 * hidden flag. createContent builds a GradientFillContent from the drawable, the shape model and
 * this descriptor; the layer argument is not passed along.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentDescriptor implements ContentFactory {
    public final String name;
    public final KeyframeMerger color;
    public final GradientType shape;
    public final IntegerKeyframeSource strokeStyle;
    public final PointValue startPoint, endPoint;
    public final ValueKeyframes gradientColor;
    public final ShapeStroke.LineCap lineCap;
    public final ShapeStroke.LineJoin lineJoin;
    public final float miterLimit;
    /**
     * May be null even when a dash pattern is present.
     */
    @Nullable
    public final ValueKeyframes dashOffset;
    public final List<ValueKeyframes> dashPattern;
    public final boolean hidden;

    public ShapeContentDescriptor(String name,
                                  GradientType shape,
                                  KeyframeMerger color,
                                  IntegerKeyframeSource strokeStyle,
                                  PointValue startPoint,
                                  PointValue endPoint,
                                  ValueKeyframes gradientColor,
                                  ShapeStroke.LineCap cap,
                                  ShapeStroke.LineJoin join,
                                  float miterLimit,
                                  ArrayList dashPattern,
                                  @Nullable ValueKeyframes dashOffset,
                                  boolean hidden) {
        this.name = name;
        this.shape = shape;
        this.color = color;
        this.strokeStyle = strokeStyle;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.gradientColor = gradientColor;
        this.lineCap = cap;
        this.lineJoin = join;
        this.miterLimit = miterLimit;
        // The dash list is stored by reference, so callers must not change it after construction.
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent2 createContent(LottieDrawable drawable, Easing layer, BaseShapeLayer shapeModel) {
        return new GradientFillContent(drawable, shapeModel, this);
    }
}
