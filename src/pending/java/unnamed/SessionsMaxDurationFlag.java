/*
 * Returns three fixed string keys, one per accessor, all naming a maximum session length in
 * minutes; the static instance field holds a shared object.
 */
package unnamed;

public final class SessionsMaxDurationFlag extends LogSourceBase {
    public static SessionsMaxDurationFlag instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getPrefix() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getSuffix() {
        return "fpr_session_max_duration_min";
    }
}
