package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A task of an activity whose failure asks the user to try again (FullNativeLoadTask kind 17).
 * Written for the build from the dispatcher that runs it.
 */
public final class ActivityTask2 {
    public final AppCompatActivity activity;

    public ActivityTask2(AppCompatActivity activity) {
        this.activity = activity;
    }
}
