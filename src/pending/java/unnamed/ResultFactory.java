/*
 * Supplier that builds a new ResultStore on every get, taking five dependencies straight from
 * their suppliers and two as lazies made by DoubleCheckProvider2.asLazy.
 */
package unnamed;

public final class ResultFactory implements ContextSupplier {
    public final ContextSupplier workerFactoryProvider;
    public final ContextSupplier dataSourceProvider;
    public final ContextSupplier extractorQueueProvider;
    public final ContextSupplier lazyDependencyProvider;
    public final ContextSupplier keyRegistryProvider;
    public final ContextSupplier updateFlagsProvider;
    public final ContextSupplier resultHolderProvider;

    @Override
    public final Object get() {
        // Argument order must match the ResultStore constructor, and each cast throws
        // ClassCastException if a supplier returns another type. The data source and lazy
        // dependency suppliers are passed wrapped, not called here.
        return new ResultStore((WorkerFactory) workerFactoryProvider.get(), DoubleCheckProvider2.asLazy(dataSourceProvider), (ExtractorQueue) extractorQueueProvider.get(), DoubleCheckProvider2.asLazy(lazyDependencyProvider), (KeyRegistry2) keyRegistryProvider.get(), (AssetUpdateFlags) updateFlagsProvider.get(), (ResultHolder) resultHolderProvider.get());
    }

    /**
     * dataSourceProvider arrives as a DataSourceSupplier and is stored in a ContextSupplier field.
     */
    public ResultFactory(ContextSupplier workerFactoryProvider, DataSourceSupplier dataSourceProvider, ContextSupplier extractorQueueProvider, ContextSupplier lazyDependencyProvider, ContextSupplier keyRegistryProvider, ContextSupplier updateFlagsProvider, ContextSupplier resultHolderProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.extractorQueueProvider = extractorQueueProvider;
        this.lazyDependencyProvider = lazyDependencyProvider;
        this.keyRegistryProvider = keyRegistryProvider;
        this.updateFlagsProvider = updateFlagsProvider;
        this.resultHolderProvider = resultHolderProvider;
    }
}
