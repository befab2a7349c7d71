/*
 * Corner size that ignores the bounds it is given and always returns the fixed radius set at
 * construction. Two instances are equal when their radii compare equal with ==, and the hash is
 * built from that single boxed float.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float radius;

    public AbsoluteCornerSize(float f) {
        this.radius = f;
    }

    @Override
    public final float getCornerSize(@NonNull RectF rectF) {
        return this.radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        if (this.radius == ((AbsoluteCornerSize) obj).radius) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
