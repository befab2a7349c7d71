/*
 * Builds a 22-character Base64 identifier from a random UUID whose first byte has its high four
 * bits replaced by a fixed flag pattern.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public static String randomId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[BYTES_SHA1_IN_UUID + 1]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuidBytes = buffer.array();
        // The original first byte is kept in the extra last slot before the first byte gets the flag bits.
        uuidBytes[BYTES_SHA1_IN_UUID] = uuidBytes[0];

        int toOverwrite = uuidBytes[0] & LOW_NIBBLE_MASK;
        // Keeps the low nibble and sets the high bits to 0111. For example, 0xA5 becomes 0x05 |
        // 0x70 = 0x75.
        uuidBytes[0] = (byte) (toOverwrite | VERSION_FLAG);

        String identifier = new String(Base64.encode(uuidBytes, FLAG_TRANSLATE),
                Charset.defaultCharset());
        // At six bits per character, 22 characters carry 132 bits. That covers all 16 UUID bytes
        // plus the top four bits of the extra byte, which are exactly the bits the flag replaced.
        identifier = identifier.substring(0, 22);
        return identifier;
    }
    private static final int BYTES_SHA1_IN_UUID = 16;
    private static final int FLAG_TRANSLATE = 11;
}
