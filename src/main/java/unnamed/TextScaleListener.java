/*
 * Applies each animated float to the TextView as both its horizontal and vertical scale, so the
 * text grows or shrinks evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    @Override 
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, as one made with ValueAnimator.ofFloat does; any
        // other value type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = this.textView;
        view.setScaleX(floatValue);
        view.setScaleY(floatValue);
    }

    public TextScaleListener(TextView textView) {
        this.textView = textView;
    }
}
