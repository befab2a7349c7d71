/*
 * Holds a key byte array checked against a fixed size for its security category: category 5 needs
 * 14880 bytes, category 6 needs 38432, and anything else throws.
 */
package unnamed;

public final class SecurityKey2 extends BaseCallback {
    public final int securityCategory;
    public final byte[] key;

    public SecurityKey2(final int securityCategory, final byte[] key) {
        final int keyLength = key.length;
        int expectedKeySize = 0;
        switch (securityCategory){
            case 5:
                expectedKeySize = 14880;
                break;
            case 6:
                expectedKeySize = 38432;
                break;
            default:
                // Category is checked before length, so an unknown category fails here whatever
                // the key size.
                throw new IllegalArgumentException(StringHelper.concatInt("unknown security category: ", securityCategory));
        }

        if (keyLength != expectedKeySize) {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.securityCategory = securityCategory;
        this.key = ByteArrays2.copyOf(key);
    }
}
