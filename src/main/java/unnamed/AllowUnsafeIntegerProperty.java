/*
 * Reads one fixed system property inside a PrivilegedAction, so run returns its string value, or
 * null when the property is unset.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class AllowUnsafeIntegerProperty implements PrivilegedAction {
    public final String propertyName;

    public AllowUnsafeIntegerProperty() {
        this.propertyName = "org.bouncycastle.asn1.allow_unsafe_integer";
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        return System.getProperty(this.propertyName);
    }
}
