/*
 * Pairs an int id with a KeyMaterial2 payload. getEncoded writes the id and then the payload's
 * encoding, and parse reads that same layout back. parse accepts an existing instance, a
 * DataInputStream, a byte array or any InputStream, and funnels them all into the DataInputStream
 * branch. Two instances are equal only when both the id and the payload match.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TaggedEncoding extends AbstractBooleanTask {
    public final int id;
    public final KeyMaterial2 payload;

    public TaggedEncoding(int id, KeyMaterial2 payload) {
        super(false);
        this.id = id;
        this.payload = payload;
    }

    /**
     * The branches are checked in order, and DataInputStream is tested before the general
     * InputStream so that it is not wrapped again.
     */
    public static TaggedEncoding parse(Object obj) throws IOException {
        if (obj instanceof TaggedEncoding) {
            return (TaggedEncoding) obj;
        } else if (obj instanceof DataInputStream) {
            // DataInputStream.readInt reads four big-endian bytes, so the id must come first in
            // the input, before the payload.
            int id = ((DataInputStream) obj).readInt();
            KeyMaterial2 parsed = KeyMaterial2.parse(obj);
            return new TaggedEncoding(id, parsed);
        } else if (obj instanceof byte[]) {
            DataInputStream inputStream = null;
            // The stream over the byte array is closed in finally, even when parsing throws.
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return parse(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } else if (obj instanceof InputStream) {
            // Wraps the plain stream and re-enters parse with the wrapper.
            return parse(CoroutineUtils.wrapInputStream((InputStream) obj));
        } else {
            // Any other type, null included, reaches this branch and fails with
            // IllegalArgumentException.
            throw new IllegalArgumentException(SqlUtils.concat("cannot parse ", obj));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so even a subclass instance never compares equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TaggedEncoding other = (TaggedEncoding) obj;
        return this.id == other.id && this.payload.equals(other.payload);
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        DataHolder dataHolder = DataHolder.createBuffer();
        dataHolder.writeInt(this.id);
        dataHolder.writeBytes(this.payload.getEncoded());
        return dataHolder.toByteArray2();
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, e.g. id 2 gives 62 plus the payload's hash.
        return (this.id * 31) + this.payload.hashCode();
    }
}
