package unnamed;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Corner size equals the given fraction of the rectangle's shorter side. A 200×100 rectangle with
 * 0.5 gives 50.
 */
public final class PercentCornerSize implements CornerSizeProvider {
    public final float percent;

    public PercentCornerSize(@FloatRange float f) {
        this.percent = f;
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PercentCornerSize) {
            // Equality and hashCode both rest on the float value alone, so equal instances hash
            // alike.
            return this.percent == ((PercentCornerSize) obj).percent;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
