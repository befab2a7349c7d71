/*
 * Turns cache keys into SHA-256 hex strings, reusing pooled MessageDigest instances and
 * remembering results in an LRU cache bounded by 1000. getSafeKey checks that cache first and
 * calls computeDigest only on a miss, then stores the result.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CacheKeyHasher {
    public final LruCache2<CacheKey, String> computeCache = new LruCache2<>(1000L);
    public final ObjectPools.Pool digesterPool = ObjectPools.create(10, new DigestPoolFactory());

    public static final class PoolableDigest implements ObjectPools.Poolable {
        public final Verifier.StateVerifier stateVerifier = new Verifier.StateVerifier();
        public final MessageDigest messageDigest;

        public PoolableDigest(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        @NonNull
        public final Verifier.StateVerifier getVerifier() {
            return this.stateVerifier;
        }
    }

    /**
     * The digest goes back to the pool in finally, so a key that throws while updating does not
     * leak it; digest() also resets it for the next borrower.
     */
    public final String computeDigest(CacheKey key) {
        Object acquired = this.digesterPool.acquire();
        Checks.checkNotNull(acquired);
        PoolableDigest poolableDigest = (PoolableDigest) acquired;
        String str;
        try {
            key.updateDigest(poolableDigest.messageDigest);
            byte[] digest = poolableDigest.messageDigest.digest();
            char[] hexChars = ByteTables.HEX_BUFFER;
            // The hex buffer is shared across calls, so filling it and copying it into a String
            // both happen under its lock.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    // Each byte gives two characters, high nibble first: byte value 171 uses table
                    // indices 10 then 11.
                    int value = digest[i] & 255;
                    int index = i * 2;
                    char[] hexDigits = ByteTables.HEX_CHARS;
                    hexChars[index] = hexDigits[value >>> 4];
                    hexChars[index + 1] = hexDigits[value & 15];
                }
                str = new String(hexChars);
            }
        } finally {
            this.digesterPool.release(poolableDigest);
        }
        return str;
    }

    public final String getSafeKey(CacheKey key) {
        String str;
        synchronized (this.computeCache) {
            str = this.computeCache.get(key);
        }
        // Hashing runs outside the lock, so two threads missing on the same key may both compute
        // it; the later put just stores the same string again.
        if (str == null) {
            str = computeDigest(key);
        }
        synchronized (this.computeCache) {
            this.computeCache.put(key, str);
        }
        return str;
    }
}
