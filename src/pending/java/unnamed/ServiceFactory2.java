/*
 * Provider that builds a new ExtractorService on every get call from nine other providers. The
 * context comes from contextProvider. The queue, controller, key registry, store and executor are
 * fetched on the spot. The handler, primary handler and secondary handler providers are not called
 * here; they are passed on wrapped through DoubleCheckProvider2.lazy.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements ContextSupplier {
    public final ContextSupplier contextProvider;
    public final ContextSupplier queueProvider;
    public final ContextSupplier controllerProvider;
    public final ContextSupplier handlerProvider;
    public final ContextSupplier keyRegistryProvider;
    public final ContextSupplier storeProvider;
    public final ContextSupplier primaryHandlerProvider;
    public final ContextSupplier secondaryHandlerProvider;
    public final ContextSupplier executorProvider;

    /**
     * The parameters demand a ContextProvider and a HandlerProvider for the first and fourth slots
     * although the fields are typed as ContextSupplier. get depends on this when it casts
     * contextProvider back.
     */
    public ServiceFactory2(ContextProvider contextProvider, ContextSupplier queueProvider, ContextSupplier controllerProvider, HandlerProvider handlerProvider, ContextSupplier keyRegistryProvider, ContextSupplier storeProvider, ContextSupplier primaryHandlerProvider, ContextSupplier secondaryHandlerProvider, ContextSupplier executorProvider) {
        this.contextProvider = contextProvider;
        this.queueProvider = queueProvider;
        this.controllerProvider = controllerProvider;
        this.handlerProvider = handlerProvider;
        this.keyRegistryProvider = keyRegistryProvider;
        this.storeProvider = storeProvider;
        this.primaryHandlerProvider = primaryHandlerProvider;
        this.secondaryHandlerProvider = secondaryHandlerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each call asks the eager providers again, so whether two services share a queue,
        // controller, registry, store or executor depends on those providers.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new ExtractorService(context, (ExtractorQueue) this.queueProvider.get(), (ExtractorController) this.controllerProvider.get(), DoubleCheckProvider2.lazy(this.handlerProvider), (KeyRegistry2) this.keyRegistryProvider.get(), (ExtractorStore) this.storeProvider.get(), DoubleCheckProvider2.lazy(this.primaryHandlerProvider), DoubleCheckProvider2.lazy(this.secondaryHandlerProvider), (ExtractorExecutor) this.executorProvider.get());
    }
}
