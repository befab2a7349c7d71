/*
 * Wraps one drawable as a resource: get hands out drawables and initialize readies the underlying
 * bitmap before drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        SequenceBase.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    @NonNull
    public final Object get() {
        // With a constant state each caller gets a new drawable sharing that state; without one,
        // the same instance is returned to all callers.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        // Only bitmap and GIF drawables are prepared; any other type does nothing.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
        }
    }
}
