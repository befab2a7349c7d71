/*
 * Two providers in one object: get returns the RemoteConfigManager singleton after a non-null
 * check, and provideValue builds a new PerfModule from the wrapped provider's context. The wrapped
 * object must be a ServiceBundle for get and a ContextProvider for provideValue, or the cast
 * throws.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigProvider implements ContextSupplier, Provider2 {
    public final Object provider;

    @Override
    public final Object get() {
        ((ServiceBundle) this.provider).getClass();
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        SequenceBase.checkNotNullFromProvider(instance);
        return instance;
    }

    @Override
    public final Object provideValue() {
        Context context = ((ContextProvider) ((ContextSupplier) this.provider)).getContext();
        return new PerfModule(context);
    }

    public RemoteConfigProvider(Object provider) {
        this.provider = provider;
    }
}
