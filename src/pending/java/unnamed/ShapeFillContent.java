/*
 * Immutable fill description for a shape: a name, an on/off flag, a path fill rule, optional color
 * and opacity sources, and anti-aliasing. createContent turns it into a ShapeContent tied to the
 * given drawable and layer, passing itself as the settings.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

public final class ShapeFillContent implements ContentFactory {
    @Nullable public final ListDataSourceFactory color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final String name;
    @Nullable public final IntegerKeyframeSource opacity;
    public final boolean antiAlias;

    public ShapeFillContent(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ListDataSourceFactory color, @Nullable IntegerKeyframeSource opacity, boolean antiAlias) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.antiAlias = antiAlias;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the enabled flag is printed, and the color label stays empty, for example
        // "ShapeFill{color=, fillEnabled=true}".
        sb.append("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final ShapeContent2 createContent(LottieDrawable lottieDrawable, Easing easing, BaseShapeLayer layer) {
        return new ShapeContent(lottieDrawable, layer, this);
    }
}
