/*
 * Validates a key against its category: only categories 5 and 6 are accepted, needing 5224 and
 * 12392 bytes respectively.
 */
package unnamed;

/* Ключ безопасности */
public final class SecurityKey extends BaseCallback {

    public final byte[] keyBytes;

    public final int category;

    public SecurityKey(int category, byte[] keyBytes) {
        int length = keyBytes.length;
        int i;
        // An unknown category is reported before the length is checked; a null key array fails
        // earlier at keyBytes.length.
        if (category != 5) {
            if (category != 6) {
                throw new IllegalArgumentException(UiHelpers.concatInt("unknown security category: ", category));
            }
            i = 12392;
        } else {
            i = 5224;
        }
        if (length != i) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
        this.keyBytes = HashUtil.copy(keyBytes);
    }
}
