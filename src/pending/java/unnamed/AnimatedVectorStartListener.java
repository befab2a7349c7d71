/*
 * Forwards an animator's start event to every animation callback registered on the wrapped
 * drawable, passing the drawable itself to each.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public final class AnimatedVectorStartListener extends AnimatorListenerAdapter {
    public final CallbackAnimatedDrawable drawable;

    public AnimatedVectorStartListener(CallbackAnimatedDrawable callbackAnimatedDrawable) {
        this.drawable = callbackAnimatedDrawable;
    }

    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ArrayList arrayList = this.drawable.animationCallbacks;
        // Callbacks are skipped when the list is null or the drawable has callbacks suppressed; an
        // empty list simply runs no iterations.
        if (arrayList != null && !this.drawable.callbacksSuppressed) {
            for (Animatable2Compat.AnimationCallback callback : (ArrayList<Animatable2Compat.AnimationCallback>) arrayList) {
                callback.b(this.drawable);
            }
        }
    }
}
