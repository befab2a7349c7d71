/*
 * Returns two fixed strings, a label and a suffix, from the LogSourceBase overrides getLabel and
 * getSuffix.
 */
package unnamed;

public final class TimeLimitSecConfig extends LogSourceBase {
    public static TimeLimitSecConfig INSTANCE;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.TimeLimitSec";
    }

    @Override
    public final String getSuffix() {
        return "fpr_rl_time_limit_sec";
    }
}
