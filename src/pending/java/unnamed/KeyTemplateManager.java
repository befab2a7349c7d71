/*
 * The constructor reads the ordinal of the serialization's type, so a null argument or a null type
 * throws NullPointerException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateManager extends BackgroundTask {
    public KeyTemplateManager(DefaultSerialization defaultSerialization) throws GeneralSecurityException {
        defaultSerialization.type.ordinal();
    }
}
