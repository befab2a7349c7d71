/*
 * Wraps a NonceAeadCipher built from the key: encrypt draws a fresh random nonce on each call and
 * has the cipher seal into the same buffer right after it; decrypt splits the nonce back off and
 * hands the rest to the cipher with the same associated data.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

// Ciphertext layout: 24-byte nonce, then the sealed data with its 16-byte tag
public final class XChaCha20Poly1305Impl implements KmsKeyProto {

    public final NonceAeadCipher aead;

    public XChaCha20Poly1305Impl(final byte[] key) throws GeneralSecurityException {
        aead = new NonceAeadCipher(key);
    }

    @Override
    public byte[] encrypt(final byte[] plaintext,final byte [] associatedData) throws GeneralSecurityException {
        // Sized for nonce plus plaintext plus tag: e.g. a 10-byte plaintext gives 50 bytes.
        final ByteBuffer ciphertext = ByteBuffer.allocate(
                plaintext.length + 24
                        + 16);
        final byte[] nonce = RandomBytes.generate(24);
        ciphertext.put(nonce);
        aead.encrypt(
                ciphertext,
                nonce,
                plaintext,
                associatedData);
        return ciphertext.array();
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext,final byte [] associatedData) throws GeneralSecurityException {
        // 40 is the 24-byte nonce plus the 16-byte tag, the size an empty plaintext encrypts to.
        if (ciphertext.length < 40) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        final byte[] nonce = Arrays.copyOf(ciphertext, 24);
        ByteBuffer buffer = ByteBuffer.wrap(
                ciphertext,
                24,
                ciphertext.length - 24);
        return aead.decrypt(buffer, nonce, associatedData);
    }
}
