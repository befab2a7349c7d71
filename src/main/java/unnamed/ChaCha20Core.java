/*
 * Holds the ChaCha20 block-function pieces: the "expand 32-byte k" constant as four little-endian
 * words, the quarter round, and a loop that applies twenty rounds in place to a sixteen-word
 * state. Callers build the state, call doubleRound, and do any final adding or serializing
 * themselves.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ChaCha20Core {

    public static final int[] constants =
        toIntArray(new byte[] { 'e', 'x', 'p', 'a', 'n', 'd', ' ', '3',
                               '2', '-', 'b', 'y', 't', 'e', ' ', 'k' });

    public static void doubleRound(int[] x)
    {
        // Ten passes of one column round plus one diagonal round make twenty rounds.
        for (int i = 10; i > 0; --i)
        {
            // Column round: each call mixes one column of the 4x4 state.
            quarterRound(0, 4, 8, 12, x);
            quarterRound(1, 5, 9, 13, x);
            quarterRound(2, 6, 10, 14, x);
            quarterRound(3, 7, 11, 15, x);
            // Diagonal round: each call mixes one diagonal.
            quarterRound(0, 5, 10, 15, x);
            quarterRound(1, 6, 11, 12, x);
            quarterRound(2, 7, 8, 13, x);
            quarterRound(3, 4, 9, 14, x);
        }
    }

    public static void quarterRound(int x, int y, int z, int w, int[] output) {
        // Add, xor, rotate by 16, 12, 8 and 7; int additions wrap modulo 2^32, as the cipher
        // needs.
        output[x] += output[y];
        output[w] = Integer.rotateLeft(output[w] ^ output[x], 16);
        output[z] += output[w];
        output[y] = Integer.rotateLeft(output[y] ^ output[z], 12);
        output[x] += output[y];
        output[w] = Integer.rotateLeft(output[w] ^ output[x], 8);
        output[z] += output[w];
        output[y] = Integer.rotateLeft(output[y] ^ output[z], 7);
    }

    public static int[] toIntArray(byte[] b) {
        IntBuffer intBuffer =
                ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        // The buffer holds length / 4 ints, so a 16-byte input gives 4 ints and any trailing bytes
        // beyond a multiple of 4 are left out.
        int[] arr = new int[intBuffer.remaining()];
        intBuffer.get(arr);
        return arr;
    }

}
