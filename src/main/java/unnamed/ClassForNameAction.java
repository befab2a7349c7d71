/*
 * Loads a class by name as a PrivilegedAction, returning the Class object, or null when loading
 * throws any exception.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ClassForNameAction implements PrivilegedAction {
    public final String className;


    public ClassForNameAction(String className) {
        this.className = className;
    }


    @Override
    public final Object run() {
        try {
            return Class.forName(className);
        } catch (Exception ex) {
            return null;
        }
    }
}
