/*
 * Wraps a ClassLoader resource lookup as a PrivilegedAction; run returns the resource's
 * InputStream, or null when the loader finds none.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ResourceStreamAction2 implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction2(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public final Object run() {
        return loader.getResourceAsStream(resourceName);
    }
}
