/*
 * Builds a dependency graph from an application context when constructed. The constructor wraps
 * the context in an InstanceHolder, then creates providers in an order where each later factory
 * takes earlier ones as arguments, ending with dataCoordinator, which combines the executor, data
 * source, settings and event store providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent extends RangeReadable {
    public InstanceHolder contextHolder;
    public Provider2 dataSourceProvider;
    public MockMakerSettings repositoryProvider;
    public Provider2<EventStore> workManagerProvider;
    /**
     * A field initializer runs before the constructor body, so executorSupplier is already set
     * when the constructor passes it to later factories.
     */
    public Provider2<Executor> executorSupplier = DoubleCheckProvider.of(SingleThreadExecutorProvider.SingletonHolder.instance);
    public Provider2<DataCoordinator> dataCoordinator;

    public AppComponent(Context context) {
        // A null context fails fast with NullPointerException before any provider is built.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.contextHolder = new InstanceHolder(context);
        ModelFactory modelFactory = ModelFactory.Holder.INSTANCE;
        ClockSource clockSource = ClockSource.Holder.INSTANCE;
        ContextFactory contextFactory = new ContextFactory(this.contextHolder);
        // dataSourceProvider must exist before the inner ProviderFactory2 and
        // AnalyticsServiceProvider take it.
        this.dataSourceProvider = DoubleCheckProvider.of(new RegistryFactory(this.contextHolder, contextFactory));
        InstanceHolder holder = this.contextHolder;
        OptionsExtractor optionsExtractor = OptionsExtractor.Holder.INSTANCE;
        SharedInstanceSupplier sharedInstanceSupplier = SharedInstanceSupplier.Holder.INSTANCE;
        this.repositoryProvider = new MockMakerSettings(holder, optionsExtractor, sharedInstanceSupplier);
        Provider2 contextValueProvider = DoubleCheckProvider.of(new ContextValueFactory(this.contextHolder, 2));
        // The event store provider takes repositoryProvider, so that field has to be assigned
        // first.
        this.workManagerProvider = DoubleCheckProvider.of(new EventStoreFactory(this.repositoryProvider, contextValueProvider));
        // settingsProvider stays local, but this one instance is shared by the inner factory, the
        // analytics provider and the dependency provider.
        SettingsProvider settingsProvider = new SettingsProvider(this.contextHolder, this.workManagerProvider, new BundleHolder(modelFactory, 0), clockSource);
        // The inner factory is passed into the outer one below, and workManagerProvider fills two
        // separate argument slots.
        ProviderFactory2 providerFactory2 = new ProviderFactory2(this.executorSupplier, this.dataSourceProvider, settingsProvider, this.workManagerProvider, this.workManagerProvider, 1);
        this.dataCoordinator = DoubleCheckProvider.of(new ProviderFactory2(modelFactory, clockSource, providerFactory2, new AnalyticsServiceProvider(this.contextHolder, this.dataSourceProvider, this.workManagerProvider, settingsProvider, this.executorSupplier, this.workManagerProvider, this.workManagerProvider), new DependencyProvider(this.executorSupplier, this.workManagerProvider, settingsProvider, this.workManagerProvider), 0));
    }
}
