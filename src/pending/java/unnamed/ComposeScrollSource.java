/*
 * Stable animation-state contract that adds two operations, animateTo and fling, each taking a
 * continuation and returning an Object.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public interface ComposeScrollSource extends AnimationState {
    Object animateTo(Easing easing, float targetValue, int durationMillis, boolean snap, Continuation2<? super UnitResult> continuation);

    Object fling(Easing easing, int iteration, int iterations, boolean reverse, float speed, SizeSpec sizeSpec, float progress, boolean resume, CancelPolicy policy, boolean force, Continuation2 continuation);
}
