/*
 * Installs a StateListAnimator that drives a view's elevation from its drawable state. An enabled
 * view that is liftable but not lifted animates to 0. Any other enabled view animates to the given
 * elevation, over the duration read from a resource. A view in any other state drops to 0 at once.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helper for the state-dependent elevation of views.
 */
@RequiresApi
public final class AppBarElevationHelper {

    public static final int[] STATE_LIST_ANIMATOR_ATTR = new int[]{android.R.attr.stateListAnimator};

    public static void applyElevation(@NonNull View view, float elevation) {
        int duration = view.getResources().getInteger(IntegerResources.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Order matters because the animator uses the first state set that matches. This more
        // specific liftable-but-not-lifted case must come before the plain enabled entry, or it
        // would never be reached.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, AttrIds.state_liftable, -AttrIds.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration((long)duration));

        stateListAnimator.addState(new int[]{android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration((long)duration));

        // An empty state set matches every state, so this entry catches disabled views, and its
        // zero duration switches the elevation off without animation.
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0F}).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }
}
