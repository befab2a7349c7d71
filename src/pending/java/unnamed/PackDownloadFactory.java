/*
 * Provider that builds a new ExtractorQueue on each call. The WorkerFactory and the KeyRegistry2
 * are taken from their suppliers immediately, while the storage and registry suppliers are passed
 * on wrapped by DoubleCheckProvider2.asLazy.
 */
package unnamed;

public final class PackDownloadFactory implements ContextSupplier {
    public final ContextSupplier contextProvider;
    public final ContextSupplier storageProvider;
    public final ContextSupplier executorProvider;
    public final ContextSupplier registryProvider;

    @Override
    public final Object provideValue() {
        // executorProvider must supply a KeyRegistry2, because that is the cast applied here.
        return new ExtractorQueue((WorkerFactory) this.contextProvider.provideValue(), DoubleCheckProvider2.asLazy(this.storageProvider), (KeyRegistry2) this.executorProvider.provideValue(), DoubleCheckProvider2.asLazy(this.registryProvider));
    }

    public PackDownloadFactory(ContextSupplier contextProvider, StorageSupplier storageProvider, ContextSupplier executorProvider, ContextSupplier registryProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
    }
}
