/*
 * ChaCha20 variant with a 96-bit nonce: builds the 16-word starting state from the shared
 * constants, the key, a block counter and three nonce words.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaChaCipherBase {
    public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int nonceSizeInBytes() {
        return 12;
    }

    @Override
    public final int[] createInitialState(int counter, int[] nonce) {
        // The nonce is given as 32-bit words, so 3 words make 96 bits; a 2-word nonce fails with a
        // 64-bit message.
        if (nonce.length == 3) {
            int[] state = new int[16];
            int[] constants = ChaChaUtil.constants;
            System.arraycopy(constants, 0, state, 0, constants.length);
            System.arraycopy(this.key, 0, state, constants.length, 8);
            state[12] = counter;
            System.arraycopy(nonce, 0, state, 13, nonce.length);
            return state;
        }
        throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length * 32)}));
    }
}
