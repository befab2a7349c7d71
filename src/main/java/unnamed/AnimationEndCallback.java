/*
 * Adapts two optional Kotlin no-argument functions to an Animatable2 drawable callback: the
 * drawable reports animation start and end, and each event runs its matching stored function when
 * one was supplied.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback extends Animatable2.AnimationCallback {
    public final Function0<Unit> onStart;
    public final Function0<Unit> onEnd;

    @Override
    public final void onAnimationStart(Drawable drawable) {
        Function0<Unit> callback;
        if((callback = this.onStart) != null) {
            callback.invoke();
        }

    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Function0<Unit> callback;
        if((callback = this.onEnd) != null) {
            callback.invoke();
        }

    }

    /**
     * Either function may be null, and that event is then ignored because each handler checks for
     * null before invoking.
     */
    public AnimationEndCallback(Function0<Unit> onStart, Function0<Unit> onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
