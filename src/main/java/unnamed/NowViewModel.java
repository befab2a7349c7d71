package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The now-search page's view model. Written for the build from its callers (MbNowSearchFragment),
 * which use it for the application context and to show durations.
 */
public final class NowViewModel extends AndroidViewModel {
    public NowViewModel(@NonNull Application application) {
        super(application);
    }

    /** A duration in seconds as m:ss (h:mm:ss from an hour); other text is returned as it is. */
    public static String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(duration.trim());
            long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
            return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
        } catch (NumberFormatException e) {
            return duration;
        }
    }
}
