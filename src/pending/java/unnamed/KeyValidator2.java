/*
 * Contract for checking whether a key string is allowed and for building a KeyHandle from it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyValidator2 {

    boolean isAllowed(String str);

    KeyHandle buildKey(String str) throws GeneralSecurityException;
}
