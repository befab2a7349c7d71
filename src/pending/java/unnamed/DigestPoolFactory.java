/*
 * Pool factory making SHA-256 digest holders for CacheKeyHasher; a missing algorithm becomes an
 * unchecked RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestPoolFactory implements ObjectPools.PoolFactory {
    @Override
    public final Object create() {
        try {
            return new CacheKeyHasher.PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
