/*
 * Resolves the relative path data/th.brk against ResourceLoader's package with Class.getResource,
 * returning its URL or null.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ThResourceAction implements PrivilegedAction {
    public final String resourcePath;

    public ThResourceAction() {
        resourcePath = "data/th.brk";
    }

    @Override
    public final Object run() {
        return ResourceLoader.class.getResource(resourcePath);
    }
}
