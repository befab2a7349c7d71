/*
 * Resource wrapper around a Drawable that estimates its size as width × height × 4 bytes, so 10×20
 * gives 800. Recycling does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableTarget
extends DrawableResource<Drawable> {

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        Drawable drawable = this.drawable;
        int n = drawable.getIntrinsicWidth();
        // A drawable without an intrinsic size reports -1, which can make the product small or
        // negative, so Math.max keeps the size at least 1.
        return Math.max(1, drawable.getIntrinsicHeight() * n * 4);
    }

    @Override
    @NonNull
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>)this.drawable.getClass();
    }

    public DrawableTarget(Drawable drawable) {
        super(drawable);
    }
}
