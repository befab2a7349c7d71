/*
 * The constructor first scans the buffered stream with nameMagic, using this object as the header
 * check. It then wraps the same stream in a DataInputStream for later reads.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class HeaderReader implements ChunkScanner.HeaderCheck {
    public static final byte[] versionMagic = {0x01, 0x00, 0x00, 0x00};
    public static final byte[] nameMagic = {0x75, 0x6E, 0x61, 0x6D};
    public int reserved1;
    public int reserved2;
    public int reserved3;
    public int reserved4;
    public final DataInputStream stream;

    @Override
    public final boolean accept(byte[] header) {
        // Only the first byte of the candidate header is compared with versionMagic.
        return header[0] == versionMagic[0];
    }

    public HeaderReader(BufferedInputStream bufferedInputStream) throws IOException {
        ChunkScanner.scan(bufferedInputStream, nameMagic, this);
        this.stream = new DataInputStream(bufferedInputStream);
    }
}
