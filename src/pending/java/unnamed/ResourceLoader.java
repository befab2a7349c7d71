/*
 * Opens a classpath resource resolved against this class. When a security manager is installed,
 * the lookup runs in a privileged action. A missing resource gives null or throws
 * MissingResourceException, depending on the flag.
 */
package unnamed;

import java.io.InputStream;
import java.security.AccessController;
import java.util.MissingResourceException;

public final class ResourceLoader {
    public static InputStream openResourceStream(String str, boolean z) {
        InputStream inputStream;
        // The privileged path is used only when a security manager is installed.
        if (System.getSecurityManager() != null) {
            inputStream = (InputStream) AccessController.doPrivileged(new ResourceStreamAction(str));
        } else {
            inputStream = ResourceLoader.class.getResourceAsStream(str);
        }
        // A stream that was found is always returned; a missing one gives null only when not
        // required.
        if (inputStream != null || !z) {
            return inputStream;
        }
        throw new MissingResourceException(TextColorHelper.concat("could not locate data ", str), ResourceLoader.class.getPackage().getName(), str);
    }

    public static InputStream openResource(String str) {
        return openResourceStream(str, true);
    }
}
