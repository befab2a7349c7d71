/*
 * Animator listener that, on each animation frame, passes every stored view and the animator to
 * one ViewUpdater, in array order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewUpdater updater;
    public final View[] views;

    public interface ViewUpdater {
        void updateView(@NonNull View view, @NonNull ValueAnimator valueAnimator);
    }

    @SuppressLint({"LambdaLast"})
    public ViewAnimatorUpdater(@NonNull ViewUpdater viewUpdater, @NonNull View... viewArr) {
        this.updater = viewUpdater;
        this.views = viewArr;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // An empty views array makes each update do nothing.
        for (View view : this.views) {
            this.updater.updateView(view, valueAnimator);
        }
    }

    @NonNull
    public static ViewAnimatorUpdater ofViews(@NonNull View... viewArr) {
        // Pairs the given views with a MultiDispatcher built with code 18 as the updater.
        return new ViewAnimatorUpdater(new MultiDispatcher(18), viewArr);
    }
}
