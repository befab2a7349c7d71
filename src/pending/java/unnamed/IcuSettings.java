/*
 * Looks up ICU configuration values in three tiers: a JVM system property of the same name wins,
 * then the properties loaded once from ICUConfig.properties on the class path, then the caller's
 * default.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.MissingResourceException;
import java.util.Properties;

public final class IcuSettings {
    public static final Properties properties = new Properties();

    static {
        // Loading happens once, at class initialization; a missing file or a read error leaves the
        // properties empty, so lookups fall back to system properties and defaults.
        try {
            InputStream openResourceStream = ResourceLoader.openResourceStream("/com/ibm/icu/ICUConfig.properties", false);
            if (openResourceStream != null) {
                properties.load(openResourceStream);
            }
        } catch (MissingResourceException | IOException e) {
        }
    }

    public static String getConfigProperty(String name, String defaultValue) {
        String value;
        // Under a security manager the property is read in a privileged block; if access is
        // denied, value stays null and the file or default is used.
        if (System.getSecurityManager() != null) {
            value = null;
            try {
                value = (String) AccessController.doPrivileged(new PrivilegedAction() {
                    @Override
                    public final Object run() {
                        return System.getProperty(name);
                    }
                });
            } catch (AccessControlException e) {
            }
        } else {
            value = System.getProperty(name);
        }
        // A system property set to any value, even an empty string, overrides both the file and
        // the default.
        return value == null ? properties.getProperty(name, defaultValue) : value;
    }
}
