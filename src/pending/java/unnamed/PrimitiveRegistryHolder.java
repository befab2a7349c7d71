/*
 * Keeps one shared registry as a RegistrySnapshot inside an AtomicReference. Each registration,
 * serialized by synchronized, copies the current snapshot into a builder, adds the wrapper or key
 * manager, and publishes a newly built snapshot with set. Lookups read the reference without
 * locking and see either the old or the new snapshot object.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistryHolder {

    public static final PrimitiveRegistryHolder INSTANCE = new PrimitiveRegistryHolder();

    public final AtomicReference<RegistrySnapshot> registry;

    public PrimitiveRegistryHolder() {
        RegistrySnapshot.Builder builder = new RegistrySnapshot.Builder();
        RegistrySnapshot registry = new RegistrySnapshot(builder);
        this.registry = new AtomicReference<>(registry);
    }

    public final synchronized <InputPrimitiveT, WrapperPrimitiveT> void registerPrimitiveWrapper(
            WrapperDescriptor<InputPrimitiveT, WrapperPrimitiveT> wrapper) throws GeneralSecurityException {
        // synchronized stops two concurrent registrations from both copying the same snapshot and
        // losing one addition when the second set overwrites the first.
        RegistrySnapshot.Builder builder = new RegistrySnapshot.Builder(registry.get());
        builder.addWrapper(wrapper);
        RegistrySnapshot newValue = new RegistrySnapshot(builder);
        registry.set(newValue);
    }

    public final synchronized void registerKeyManager(KeyManagerDescriptor mgr)
            throws GeneralSecurityException {
        RegistrySnapshot.Builder builder = new RegistrySnapshot.Builder(registry.get());
        builder.addKeyManager(mgr);
        RegistrySnapshot newValue = new RegistrySnapshot(builder);
        registry.set(newValue);
    }

    public final <WrapperPrimitiveT> Class<?> getInputPrimitiveClass(Class<WrapperPrimitiveT> clazz)
            throws GeneralSecurityException {
        RegistrySnapshot reg = registry.get();
        HashMap wrappers = reg.wrappers;
        // A class with no wrapper registered under it throws GeneralSecurityException instead of
        // returning null.
        if (!wrappers.containsKey((clazz))) {
            throw new GeneralSecurityException("No input primitive class for " + clazz + " available");
        }
        return ((WrapperDescriptor) wrappers.get(clazz)).getInputClass();
    }
}
