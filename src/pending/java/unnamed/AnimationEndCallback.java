package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Either supplier may be null and is then skipped. Each runs every time the drawable reports that
 * event.
 */
public final class AnimationEndCallback extends Animatable2.AnimationCallback {
    public final Supplier2<UnitResult> onStart;
    public final Supplier2<UnitResult> onEnd;

    @Override
    public final void onAnimationStart(Drawable drawable) {
        Supplier2<UnitResult> callback;
        if((callback = this.onStart) != null) {
            callback.invoke();
        }

    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        Supplier2<UnitResult> callback;
        if((callback = this.onEnd) != null) {
            callback.invoke();
        }

    }

    public AnimationEndCallback(Supplier2<UnitResult> onStart, Supplier2<UnitResult> onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
