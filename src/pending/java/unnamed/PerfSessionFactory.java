/*
 * Builds a new PerfSession from seven providers each time get is called. The constructor stores
 * each source object as a typed provider field. get reads every provider at that moment and passes
 * the values in one fixed order to the PerfSession constructor.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfSessionFactory implements Provider2 {
    public final Provider2<ConfigSource> configSourceProvider;
    public final Provider2<TaskHolder<ConfigValues>> configValuesProvider;
    public final Provider2<StatsSource> statsSourceProvider;
    public final Provider2<TaskHolder<RequestFactory>> requestFactoryProvider;
    public final Provider2<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider2<SettingsSource> settingsSourceProvider;
    public final Provider2<SessionManager> sessionManagerProvider;

    /**
     * Every provider is queried on each call and a new PerfSession is returned, so callers do not
     * share an instance.
     */
    @Override
    public final Object get() {
        return new PerfSession(this.configSourceProvider.get(), this.configValuesProvider.get(), this.statsSourceProvider.get(), this.requestFactoryProvider.get(), this.remoteConfigManagerProvider.get(), this.settingsSourceProvider.get(), this.sessionManagerProvider.get());
    }

    /**
     * Each argument is assigned to a typed Provider2 field, so its type must implement Provider2
     * of the matching value type.
     */
    public PerfSessionFactory(BundleHolder bundleHolder, ObjectWrapper objectWrapper, TypedSupplier typedSupplier, KeyMaterial keyMaterial, RemoteConfigProvider remoteConfigProvider, DataHolder dataHolder, SessionManagerSource sessionManagerSource) {
        this.configSourceProvider = bundleHolder;
        this.configValuesProvider = objectWrapper;
        this.statsSourceProvider = typedSupplier;
        this.requestFactoryProvider = keyMaterial;

        this.remoteConfigManagerProvider = remoteConfigProvider;

        this.settingsSourceProvider = dataHolder;
        this.sessionManagerProvider = sessionManagerSource;
    }
}
