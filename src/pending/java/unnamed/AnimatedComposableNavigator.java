/*
 * A Navigator registered as "animatedComposable" whose destinations each carry a composable
 * content lambda that takes an AnimatedVisibilityScope and a back-stack entry. navigate passes
 * each entry in order to b().f and then sets visible to false. popBackStack passes the entry and
 * savedState to b().d and then sets visible to true. Composables that read visible can react to
 * the direction of the last navigation.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.ExperimentalAnimationApi;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.util.Iterator;
import java.util.List;

@Navigator.Name("animatedComposable")
@StabilityInferred(parameters = 0)
@ExperimentalAnimationApi
public final class AnimatedComposableNavigator extends Navigator {
    /**
     * Snapshot state, so composables that read it recompose when navigate or popBackStack changes
     * it.
     */
    public final ParcelableSnapshotMutableState visible = SnapshotStateKt.f(Boolean.FALSE);
    @Override
    public AnimatedComposableDestination a() {
        // Each call creates a new destination with ComposableContent.DEFAULT as its content.
        return new AnimatedComposableDestination(this, ComposableContent.DEFAULT);
    }

    @Override
    @SuppressLint("NewApi")
    public void navigate(List entries, NavOptions navOptions, Extras extras) {
        // The parameter is a raw List, so the entries are cast to NavBackStackEntry without a
        // check.
        Iterator<NavBackStackEntry> iterator = ((List<NavBackStackEntry>) entries).iterator();
        while (iterator.hasNext()) {
            b().f(iterator.next());
        }

        visible.setValue(Boolean.FALSE);
    }

    @Override
    public void popBackStack(NavBackStackEntry popUpTo, boolean savedState) {
        KotlinIntrinsics.checkNotNullParameter(popUpTo, "popUpTo");
        b().d(popUpTo, savedState);
        visible.setValue(Boolean.TRUE);
    }

    @ExperimentalAnimationApi
    @NavDestination.ClassType(Composable.class)
    @StabilityInferred(parameters = 0)
    public static final class AnimatedComposableDestination extends NavDestination {
        /**
         * Holds the lambda given to the constructor. The cast is checked only against
         * ComposeFunction5 at runtime, and its type arguments go unchecked.
         */
        public final ComposeFunction5<AnimatedVisibilityScope, NavBackStackEntry, Composer, Integer, UnitResult> content;
        public AnimatedComposableDestination(AnimatedComposableNavigator navigator, ComposableLambdaImpl composeTransitionAnimationTemplate) {
            super(navigator);
            KotlinIntrinsics.checkNotNullParameter(navigator, "navigator");
            KotlinIntrinsics.checkNotNullParameter(composeTransitionAnimationTemplate, "content");
            content = (ComposeFunction5<AnimatedVisibilityScope, NavBackStackEntry, Composer, Integer, UnitResult>) (ComposeFunction5) composeTransitionAnimationTemplate;
        }

    }
}
