/*
 * Builds two error-reporting parts from the app container's config: a LaunchCrashTracker, and a
 * Bugsnag object built from the config, callback state, client, configSource's lazyStore value,
 * logger and sampling store. client and callbackState are null-checked first, so nothing is built
 * when either is null.
 */
package unnamed;

public final class ErrorReportingClient extends ClientBase {

    public final LaunchCrashTracker eventStore;
    public final com.bugsnag.android.m bugsnagClient;

    public ErrorReportingClient(AppContainer appContainer, ConfigSource configSource, BugsnagClient client, MetadataStore samplingLogic, CallbackState callbackState) {
        NullChecks.checkNotNullParameter(client, "client");
        NullChecks.checkNotNullParameter(callbackState, "callbackState");

        AppConfig2 config = appContainer.config;
        this.eventStore = new LaunchCrashTracker(config);
        this.bugsnagClient = new com.bugsnag.android.m(config, callbackState, client, (com.bugsnag.android.l) configSource.lazyStore.getValue(), config.logger, samplingLogic);
    }
}
