package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@code InputStream} that reads data from a sequence of stored objects.
 */
public final class ObjectStreamReader extends InputStream {
    /**
     * Flag indicating we are at the start of the object stream.
     */
    public boolean atStart = true;

    /**
     * The current input stream.
     */
    public InputStream current;

    /**
     * Reader that provides the stored objects to this input stream.
     */
    public final OwnerType reader;

    /**
     * Creates a new {@code ObjectStreamReader} with the given object reader.
     *
     * @param reader the object reader
     */
    public ObjectStreamReader(OwnerType reader) {
        this.reader = reader;
    }

    /**
     * Reads the next stored object and returns it as a {@code StreamSource} object.
     *
     * @return the next object, or {@code null} at the end of the input
     * @throws IOException if an error occurs reading the object
     */
    public final StreamSource nextObject()
            throws IOException {
        OwnerType reader = this.reader;
        int tag = reader.input.read();
        Element node;
        if (tag < 0)
            node = null;
        else
            node = reader.readObject(tag);
        if (node == null) {
            return null;
        } else if (node instanceof StreamSource) {
            return (StreamSource) node;
        } else
            throw new IOException("unknown object encountered: " + node.getClass());
    }

    @Override
    public final int read()
            throws IOException {
        if (current == null) {
            if (!atStart)
                return -1;

            StreamSource sb = nextObject();
            if (sb == null)
                return -1;

            atStart = false;
            current = sb.openStream();
        }
        // read until EOF, loading next block as necessary
        while (true) {
            int c = current.read();
            if (c >= 0)
                return c;

            StreamSource sb = nextObject();
            if (sb == null) {
                current = null;
                return -1;
            } else {
                current = sb.openStream();
            }
        }
    }

    @Override
    public final int read(byte[] b, int off, int len)
            throws IOException {
        if (current == null) {
            if (!atStart)
                return -1;

            StreamSource sb = nextObject();
            if (sb == null)
                return -1;

            atStart = false;
            current = sb.openStream();
        }

        // read until EOF, loading next block as necessary
        int pos = 0;
        while (true) {
            int num = current.read(b, off + pos, len - pos);
            if (num >= 0) {
                pos += num;
                if (pos == len)
                    return pos;
            } else {
                // EOF for current block, load next block
                StreamSource sb = nextObject();
                if (sb == null) {
                    current = null;
                    return (pos >= 1) ? pos : -1;
                } else {
                    current = sb.openStream();
                }
            }
        }
    }
}
