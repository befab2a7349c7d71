/*
 * Supplies three fixed strings, a label, prefix and suffix, naming one Firebase Performance
 * app-start TTID experiment flag.
 */
package unnamed;

public final class AppStartTtidExperiment extends BaseListItem {
    /**
     * Static and not final, so it stays null until assigned.
     */
    public static AppStartTtidExperiment INSTANCE;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override
    public final String getPrefix() {
        return "experiment_app_start_ttid";
    }

    @Override
    public final String getSuffix() {
        return "fpr_experiment_app_start_ttid";
    }
}
