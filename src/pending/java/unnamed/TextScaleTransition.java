/*
 * Animates a TextView's scale between two captured states. Methods d and h each store the view's
 * current scaleX under one key in the map a. Method l reads both stored values, using 1.0 for any
 * that is missing, and builds a ValueAnimator that drives a TextScaleListener on the second view.
 * If either set of values is null, either view is not a TextView, or the two scales are equal, l
 * returns null and nothing animates.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.HashMap;

@RestrictTo
public final class TextScaleTransition extends Transition {
    @Override
    public final void d(@NonNull TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only scaleX is recorded, and the listener applies that one value to both axes, so a
            // different scaleY is not kept.
            transitionValues.a.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final void h(@NonNull TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.a.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final Animator l(@NonNull ViewGroup viewGroup, @Nullable TransitionValues transitionValues, @Nullable TransitionValues transitionValues2) {
        ValueAnimator ofFloat = null;
        if (transitionValues != null && transitionValues2 != null) {
            View view = transitionValues.b;
            if ((view instanceof TextView) && (transitionValues2.b instanceof TextView)) {
                TextView textView = (TextView) transitionValues2.b;
                HashMap hashMap = transitionValues.a;
                HashMap hashMap2 = transitionValues2.a;
                float f = 1.0f;
                // For example, a first scale of 0.5 with no recorded second scale gives an
                // animation from 0.5 to 1.0.
                float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
                if (hashMap2.get("android:textscale:scale") != null) {
                    f = ((Float) hashMap2.get("android:textscale:scale")).floatValue();
                }
                if (floatValue == f) {
                    return null;
                }
                ofFloat = ValueAnimator.ofFloat(floatValue, f);
                ofFloat.addUpdateListener(new TextScaleListener(textView));
            }
        }
        return ofFloat;
    }

}
