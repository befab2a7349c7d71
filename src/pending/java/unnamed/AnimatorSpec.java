/*
 * Captures per-property animation settings from an animator resource and rebuilds ObjectAnimators
 * from them for an ExtendedFloatingActionButton. fromTypedArray resolves a styled attribute to a
 * resource, fromResource inflates it, and fromAnimators splits each ObjectAnimator into its value
 * holders and a Timing, both keyed by property name. setupAnimator later reads both maps for one
 * name, so that name must have come from the loaded animators. Equality and hash look only at the
 * timings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.collection.SimpleArrayMap;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public final class AnimatorSpec {
    /**
     * Keyed by property name; a later animator for the same property replaces the earlier entry in
     * both maps.
     */
    public final SimpleArrayMap<String, Timing> timings = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues = new SimpleArrayMap<>();

    @NonNull
    public final ObjectAnimator setupAnimator(@NonNull String str, @NonNull ExtendedFloatingActionButton extendedFloatingActionButton, @NonNull Property property) {
        // Holders are fresh clones, so the new animator cannot change the stored ones and the spec
        // can feed many animators.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(extendedFloatingActionButton, getPropertyValuesHolders(str));
        ofPropertyValuesHolder.setProperty(property);
        // Throws IllegalArgumentException if no timing was stored under this name.
        getTiming(str).applyTo(ofPropertyValuesHolder);
        return ofPropertyValuesHolder;
    }

    @Nullable
    public static AnimatorSpec fromTypedArray(@NonNull Context context, @NonNull TypedArray typedArray, @StyleableRes int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A resource id of 0 means the attribute does not point at a resource, so null is
            // returned.
            if (resourceId != 0) {
                return fromResource(resourceId, context);
            }
        }
        return null;
    }

    @Nullable
    public static AnimatorSpec fromResource(@AnimatorRes int i, @NonNull Context context) {
        try {
            Animator it = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are taken; a nested set is not an ObjectAnimator and
            // fails in fromAnimators.
            if (it instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) it).getChildAnimations());
            }
            if (it != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(it);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    @NonNull
    public static AnimatorSpec fromAnimators(@NonNull ArrayList arrayList) {
        AnimatorSpec animatorSpec = new AnimatorSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                animatorSpec.putPropertyValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Null and the three standard accelerate or decelerate types map to shared
                // instances from Interpolators; any other interpolator is kept as loaded.
                if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                    interpolator = Interpolators.accelerateDecelerate;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.accelerate;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.decelerate;
                }
                Timing timing = new Timing(startDelay, duration, interpolator);
                // Timing's constructor takes delay, duration and interpolator; repeat count and
                // mode are set on it afterwards.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                animatorSpec.timings.put(propertyName, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return animatorSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatorSpec)) {
            return false;
        }
        // propertyValues is ignored, so two specs with equal timings but different values are
        // equal; hashCode follows the same rule.
        return this.timings.equals(((AnimatorSpec) obj).timings);
    }

    @Override
    @NonNull
    public final String toString() {
        return "\n" + AnimatorSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }

    public final void putPropertyValues(String str, PropertyValuesHolder[] propertyValuesHolderArr) {
        this.propertyValues.put(str, propertyValuesHolderArr);
    }

    @NonNull
    public final PropertyValuesHolder[] getPropertyValuesHolders(String str) {
        // A missing name, or one stored with a null array, is rejected before the copy.
        if (!hasPropertyValues(str)) {
            throw new IllegalArgumentException();
        }
        PropertyValuesHolder[] orDefault = this.propertyValues.getOrDefault(str, null);
        PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[orDefault.length];
        int i = 0;
        while (i < orDefault.length) {
            propertyValuesHolderArr[i] = orDefault[i].clone();
            i++;
        }
        return propertyValuesHolderArr;
    }

    public final boolean hasPropertyValues(String str) {
        return this.propertyValues.getOrDefault(str, null) != null;
    }

    public final Timing getTiming(String str) {
        if (!(this.timings.getOrDefault(str, null) != null)) {
            throw new IllegalArgumentException();
        }
        return this.timings.getOrDefault(str, null);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }
}
