/*
 * Adapts a ComponentRegistrar to the TaskHolder interface, so a caller of get receives, as an
 * Object, the registrar passed at construction.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

/** Wraps a provided instance of {@link ComponentRegistrar}. */
public final class ComponentRegistrarSupplier implements TaskHolder {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarSupplier(final ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        return registrar;
    }
}
