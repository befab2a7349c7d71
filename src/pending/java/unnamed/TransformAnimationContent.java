/*
 * Builds three float animations from a trim spec, registers them on the shape layer, and listens
 * to each one. Any change in one is forwarded to every listener added through addUpdateListener.
 * hidden and type are copied from the spec, and resolveContents does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformAnimationContent
        implements ShapeContent2, DataSource.Listener {
    public final ArrayList listeners;
    public final boolean hidden;
    public final ShapeTrimSpec.Kind properties;
    public final FloatValueAnimation xAnimation;
    public final FloatValueAnimation yAnimation;
    public final FloatValueAnimation rotationAnimation;

    public TransformAnimationContent(BaseShapeLayer baseShapeLayer, ShapeTrimSpec trimSpec) {
        this.listeners = new ArrayList();
        this.hidden = trimSpec.hidden;
        this.properties = trimSpec.type;
        // Despite the field names, the three animations come from the spec's start, end and offset
        // values. Each cast assumes createAnimation returns a FloatValueAnimation.
        this.xAnimation = (FloatValueAnimation) trimSpec.start.createAnimation();
        this.yAnimation = (FloatValueAnimation) trimSpec.end.createAnimation();
        this.rotationAnimation = (FloatValueAnimation) trimSpec.offset.createAnimation();
        baseShapeLayer.addAnimation(this.xAnimation);
        baseShapeLayer.addAnimation(this.yAnimation);
        baseShapeLayer.addAnimation(this.rotationAnimation);
        this.xAnimation.addUpdateListener(this);
        this.yAnimation.addUpdateListener(this);
        this.rotationAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Notifies listeners in insertion order; a listener added twice is called twice.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((DataSource.Listener)this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void resolveContents(List<ShapeContent2> current, List<ShapeContent2> previous) {
    }

    public final void addUpdateListener(DataSource.Listener l) {
        this.listeners.add(l);
    }
}
