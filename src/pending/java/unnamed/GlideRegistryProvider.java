/*
 * Builds the Glide registry on demand and refuses to start a second build while one is running.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class GlideRegistryProvider implements RegistryProvider {
    public boolean initializing;
    public final com.bumptech.glide.a glide;
    public final List libraryModules;
    public final GlideModuleBase registryFactory;

    public GlideRegistryProvider(com.bumptech.glide.a glide, List libraryModules, GlideModuleBase registryFactory) {
        this.glide = glide;
        this.libraryModules = libraryModules;
        this.registryFactory = registryFactory;
    }

    @Override
    public Object get() {
        // initializing is set before the build, and a call that arrives while it is set throws.
        // This catches module code that asks for the registry while that registry is being built.
        if (initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }

        this.initializing = true;
        Trace.beginSection("Glide registry");

        Object registry;
        try {
            registry = com.bumptech.glide.f.a(this.glide, this.libraryModules, this.registryFactory);
        } finally {
            // endSection sits in finally, so the trace section closes even when the build throws.
            Trace.endSection();
        }

        return registry;
    }
}
