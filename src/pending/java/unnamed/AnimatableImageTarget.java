/*
 * Image view target that shows loaded drawables and starts any that can animate. It keeps the
 * running one in animatable so lifecycle calls can pause and resume it. A load start, failure or
 * clear passes null to setResource and puts the placeholder or error drawable in the view;
 * failures and clears stop the held animation first. Subclasses decide in setResource how a
 * resource of type Z reaches the view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class for animatable images.
 *
 * @param <Z> The type of the drawable.
 */
public abstract class AnimatableImageTarget<Z> extends ViewBoundTarget<ImageView, Z> {

    @Nullable
    public Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onResourceReady(@NonNull Object resource) {
        setResource((Z) resource);

        // A resource that cannot animate clears the field, so onStart and onStop then do nothing.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        setResource(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    /**
     * @see Animatable#start()
     */
    @Override
    public final void onStart() {
        // Resumes after onStop, and does nothing when the current resource does not animate.
        if (animatable != null) {
            animatable.start();
        }
    }

    /**
     * @see Animatable#stop()
     */
    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Sets a resource, or {@code null} to clear any existing resources.
     *
     * @param resource The resource to set.
     */
    public abstract void setResource(@Nullable Z resource);
}
