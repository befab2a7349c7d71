/*
 * Forwards start, stop and destroy callbacks to every registered lifecycle target. The targets
 * live in a set backed by a WeakHashMap, so the set holds them only weakly, and a target with no
 * other references can drop out without an explicit removal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements BaseSelection {
    public final Set<LifecycleTarget<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        // Loops over the list that BitmapUtils.snapshot returns for the set, not over the live set
        // itself.
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) BitmapUtils.snapshot((Set) this.observers)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) BitmapUtils.snapshot((Set) this.observers)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) BitmapUtils.snapshot((Set) this.observers)) {
            target.onDestroy();
        }
    }
}
