/*
 * Builds one of two objects from three inner providers, chosen by a mode fixed at construction.
 * Mode 0 makes a SplitInstallBridge from a context and two provided objects, and any other mode
 * makes a ModuleInstaller, so the ModuleInstaller can itself be supplied to mode 0 by another
 * instance. Each get call queries the inner providers again and constructs a new outer object.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory
implements ContextSupplier {
    public final int switching_field;
    public final ContextSupplier firstProvider;
    public final ContextSupplier secondProvider;
    public final ContextSupplier thirdProvider;

    public ComponentFactory(ContextSupplier contextSupplier, ContextSupplier contextSupplier2, ContextSupplier contextSupplier3, int n) {
        int n2;
        this.switching_field = n2 = n;
        this.firstProvider = contextSupplier;
        this.secondProvider = contextSupplier2;
        this.thirdProvider = contextSupplier3;
    }

    @Override
    public final Object get() {
        switch (this.switching_field) {
            case 0: {
                // In mode 0 the first provider must be a ContextProvider and the others must yield
                // the types cast below, or get throws ClassCastException.
                Context context = ((ContextProvider)this.firstProvider).getContext();
                Object object = this.secondProvider.get();
                Object object2 = this.thirdProvider.get();
                return new SplitInstallBridge(context, (KeyRegistry2)object, (ModuleInstaller)object2);
            }
            default: {
                Object object = this.firstProvider.get();
                Object object4 = this.secondProvider.get();
                AssetUpdateFlags assetUpdateFlags = (AssetUpdateFlags)this.thirdProvider.get();
                return new ModuleInstaller((WorkerFactory)object, (Settings2)object4, assetUpdateFlags);
            }
        }
    }
}
