/*
 * Contract for authenticated ciphers: encrypt and decrypt each take associated data and report
 * failure through GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData)
            throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException;
}
