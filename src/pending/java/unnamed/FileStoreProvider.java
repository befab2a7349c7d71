/*
 * Assembles a new FileStore from its suppliers each time get is called. The root directory is the
 * app's external files directory, or a subdirectory of it named by the first supplier's string
 * when that string is non-null. The store also receives the registry, the context, the settings
 * and a lazy wrapper around the state supplier.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileStoreProvider implements ContextSupplier {
    public final ContextSupplier nameProvider;
    public final ContextSupplier versionProvider;
    public final ContextSupplier fileStoreProvider;
    public final ContextSupplier contextProvider;
    public final ContextSupplier executorProvider;
    public final ContextSupplier stateProvider;
    public final ContextSupplier storeProvider;

    public FileStoreProvider(ContextSupplier appNameProvider, RegistryProvider assetStoreConfigProvider,
            ContextSupplier pathSupplierProvider, ContextProvider splitCompatProvider,
            ContextSupplier supplier, ContextSupplier futureMapProvider, ContextSupplier mainThreadHandlerProvider) {
        this.nameProvider = appNameProvider;
        this.versionProvider = assetStoreConfigProvider;
        this.fileStoreProvider = pathSupplierProvider;
        this.contextProvider = splitCompatProvider;
        this.executorProvider = supplier;
        this.stateProvider = futureMapProvider;
        this.storeProvider = mainThreadHandlerProvider;
    }

    @Override
    public final Object get() {
        String packagesDir = (String) this.nameProvider.get();
        AssetListenerRegistry assetStoreConfig = (AssetListenerRegistry) this.versionProvider.get();
        KeyRegistry2 pathSupplier = (KeyRegistry2) this.fileStoreProvider.get();
        // contextProvider is declared as a ContextSupplier but is assigned from a ContextProvider
        // parameter, so this cast holds for any instance made through the constructor.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        Settings2 supplier = (Settings2) this.executorProvider.get();
        ExtractorHandler lazySupplier = DoubleCheckProvider2.asLazy(this.stateProvider);
        StoreDependency lazyContext = (StoreDependency) this.storeProvider.get();
        Object fileStoreLock = FileStore.lock;
        File rootDir;
        // For example, a name of "packs" gives the packs folder inside the external files
        // directory, while null uses that directory itself.
        if (packagesDir != null) {
            File filesDir = context.getExternalFilesDir(null);
            rootDir = new File(filesDir, packagesDir);
        } else {
            rootDir = context.getExternalFilesDir(null);
        }
        return new FileStore(rootDir, assetStoreConfig, context, supplier, lazySupplier);
    }
}
