package unnamed;

import java.security.PrivilegedAction;

/**
 * Finds a resource with a given name. This is a privileged action.
 */
public final class ResourceStreamAction implements PrivilegedAction {
    public final Class resourceOwner;
    public final String resourcePath;

    public ResourceStreamAction(final String path) {
        resourceOwner = ResourceLoader.class;
        resourcePath = path;
    }

    /**
     * Returns null when nothing matches. A path without a leading slash resolves against
     * ResourceLoader's package.
     */
    public final Object run() {
        return resourceOwner.getResourceAsStream(resourcePath);
    }
}
