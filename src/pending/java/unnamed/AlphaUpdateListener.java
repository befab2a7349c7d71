/*
 * Copies each animated value of a ValueAnimator onto the host's content view as its alpha. For
 * example, animating a float from 0 to 1 fades the view in.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AlphaHost owner;

    public AlphaUpdateListener(AlphaHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        var host = this.owner;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Calling getClass makes a null owner throw here, before the value is applied.
        host.getClass();
        // The animator must produce Float values; any other type makes this cast fail.
        float f = (float) animatedValue;
        var floatAlpha = f;
        host.contentView.setAlpha(floatAlpha);
    }
}
