/*
 * Observable float State for an animation, with read-only accessors for its progress, motion and
 * timing.
 */
package unnamed;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

@Stable
public interface AnimationState extends State<Float> {
    float getProgress();

    float getVelocity();

    int getStepCount();

    Easing getEasing();

    Interpolator2 getInterpolator();
}
