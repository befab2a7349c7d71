package unnamed;

import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts an array of bytes.
 */
public interface BytesCipher
{

    /**
     * Encrypt the data.
     * @param data The data to be encrypted.
     * @return Encrypted data.
     * @throws GeneralSecurityException Failed to perform encryption.
     */
    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    /**
     * Decrypt the data.
     * @param encryptedData The data to be decrypted.
     * @return Decrypted data.
     * @throws GeneralSecurityException Failed to perform decryption.
     */
    byte[] decrypt(byte[] encryptedData) throws GeneralSecurityException;

}
