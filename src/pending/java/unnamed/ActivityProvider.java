/*
 * Holds one ComponentActivity fixed at construction; each invoke passes that same activity to the
 * static ComponentActivity.k and returns its result.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/* вызывает ComponentActivity.k для активити */
public final class ActivityProvider implements Function0 {
    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ComponentActivity.k(this.activity);
    }
}
