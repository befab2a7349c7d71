/*
 * Value pair of a drawable and a mirrored flag, compared field by field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWithFlag {
    public final Drawable drawable;

    public final boolean mirrored;

    public DrawableWithFlag(Drawable drawable, boolean mirrored) {
        this.drawable = drawable;
        this.mirrored = mirrored;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DrawableWithFlag) {
            DrawableWithFlag drawableWithFlag = (DrawableWithFlag) other;
            return xm1.a(this.drawable, drawableWithFlag.drawable) && this.mirrored == drawableWithFlag.mirrored;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; a null drawable
        // makes this throw.
        return this.drawable.hashCode() * 31 + (this.mirrored ? 1231 : 1237);
    }
}
