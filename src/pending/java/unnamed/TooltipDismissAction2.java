/*
 * Tears down a tooltip's pending work when called with a view and its attach-state listener: it
 * unhooks the listener, then stops the tooltip's animator and callbacks. It returns Unit, so it
 * acts as a two-argument Kotlin function.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import it.sephiroth.android.library.xtooltip.Tooltip;

public final class TooltipDismissAction2 extends Lambda implements Function2 {
    public final Tooltip tooltip;

    public TooltipDismissAction2(Tooltip tooltip2) {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
        this.tooltip = tooltip2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        View.OnAttachStateChangeListener onAttachStateChangeListener = (View.OnAttachStateChangeListener) o1;
        // A null listener throws here before anything is removed, while a null view only skips the
        // unhook.
        KotlinIntrinsics.checkParameterNotNull(onAttachStateChangeListener, "listener");
        if (view != null) {
            view.removeOnAttachStateChangeListener(onAttachStateChangeListener);
        }
        ValueAnimator revealAnimator = this.tooltip.x;
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }
        this.tooltip.h.removeCallbacks(this.tooltip.I);
        this.tooltip.h.removeCallbacks(this.tooltip.J);
        return Unit.INSTANCE;
    }
}
