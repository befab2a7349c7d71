/*
 * Factory that assembles an AnalyticsService from injected providers. The constructor stores seven
 * providers it is given plus two fixed holder singletons for the color values. Each get() pulls
 * one value from every provider in a fixed order and passes them all to a new AnalyticsService.
 * Whether those values are new or shared on each call depends on the providers themselves.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AnalyticsServiceProvider implements Getter {
    public final Provider2<Context> contextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<EventSink> schedulerProvider;
    public final Provider2<ColorValue> primaryCallbackProvider;
    public final Provider2<ColorValue> secondaryCallbackProvider;
    public final Provider2<WorkerRunner> eventStoreProvider;
    public final Provider2<Lookup2> configProvider;
    public final Provider2<ByteChannel> storageProvider;
    public final Provider2<TrackEventListener> clockProvider;

    /**
     * The parameter order is context, config, storage, clock, executor, event store, scheduler,
     * which differs from the field order; callers must follow this order.
     */
    public AnalyticsServiceProvider(
            Provider2 contextProvider,
            Provider2 configProvider,
            Provider2 storageProvider,
            SettingsProvider clockProvider,
            Provider2 executorProvider,
            Provider2 eventStoreProvider,
            Provider2 schedulerProvider) {
        // The two ColorValue providers cannot be injected; they are always these holder
        // singletons.
        ModelFactory.Holder primary = ModelFactory.Holder.INSTANCE;
        ColorValueFactory.Holder secondary = ColorValueFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        // A SettingsProvider is stored in a Provider2<TrackEventListener> field, so it must be
        // usable as that provider type.
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.primaryCallbackProvider = primary;
        this.secondaryCallbackProvider = secondary;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in this order on every get(); this matters only if a provider has
        // side effects.
        Context context = contextProvider.get();
        Lookup2 lookup = configProvider.get();
        ByteChannel byteChannel = storageProvider.get();
        TrackEventListener trackEventListener = clockProvider.get();
        Executor executor = executorProvider.get();
        WorkerRunner workerRunner = eventStoreProvider.get();
        ColorValue primaryValue = primaryCallbackProvider.get();
        ColorValue secondaryValue = secondaryCallbackProvider.get();
        EventSink eventSink = schedulerProvider.get();
        // Arguments are passed in the order the AnalyticsService constructor expects: context,
        // lookup, channel, listener, executor, runner, the two colors, then the sink.
        return new AnalyticsService(context, lookup, byteChannel, trackEventListener, executor, workerRunner, primaryValue, secondaryValue, eventSink);
    }
}
