/*
 * Holds an id, a header, a block type and that type's fixed number of equal-sized byte blocks, and
 * converts it to and from bytes. parse accepts an existing container, a DataInputStream, a byte
 * array or another InputStream, funnelling each into the DataInputStream branch. getEncoded writes
 * the fields back in the same order, id, header, type code, blocks, so the two round-trip. equals
 * and hashCode compare block contents rather than array identity.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class BlockContainer implements Encodable {
    public final int id;
    public final Header header;
    public final BlockType blockType;
    /**
     * One array per block; parse sizes each to the type's blockSize.
     */
    public final byte[][] blocks;

    public static BlockContainer parse(final Object o) throws IOException {
        if (o instanceof BlockContainer) {
            return (BlockContainer) o;
        }
        if (o instanceof DataInputStream) {
            final DataInputStream stream = (DataInputStream) o;
            final int id = stream.readInt();
            // The header is read from the same stream right after the id, so its bytes sit between
            // the id and the type code.
            final Header header = Header.parse(o);
            final int type = stream.readInt();
            // The type code picks block count and size; e.g. a type with count 2 and size 16 makes
            // parse read 32 more bytes.
            final BlockType blockType = BlockType.byType.get(type);
            final int count = blockType.blockCount;
            final byte[][] blocks = new byte[count][];
            for (int i = 0; i < count; i++) {
                // readFully waits until the array is full and throws EOFException if the stream
                // ends first.
                stream.readFully(blocks[i] = new byte[blockType.blockSize]);
            }
            return new BlockContainer(id, header, blockType, blocks);
        }
        if (o instanceof byte[]) {
            InputStream stream = null;
            final BlockContainer container;
            try {
                stream = new DataInputStream(new ByteArrayInputStream((byte[]) o));
                // The stream is closed on both the failure and the success path.
                container = parse(stream);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.close();
                }
                throw e;
            }
            stream.close();
            return container;
        }
        if (!(o instanceof InputStream)) {
            throw new IllegalArgumentException(TextColorHelper.format("cannot parse ", o));
        }
        // Other streams are first passed through w21.C, then parsed again.
        return parse(w21.C((InputStream) o));
    }

    public BlockContainer(final int id, final Header header, final BlockType blockType, final byte[][] blocks) {
        this.id = id;
        this.header = header;
        this.blockType = blockType;
        this.blocks = blocks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlockContainer that = (BlockContainer) obj;
        if (this.id != that.id) {
            return false;
        }
        if (this.header != null ? !this.header.equals(that.header) : that.header != null) {
            return false;
        }
        if (this.blockType != null ? !this.blockType.equals(that.blockType) : that.blockType != null) {
            return false;
        }
        // deepEquals compares each block's bytes, so containers read from equal bytes are equal.
        return Arrays.deepEquals(this.blocks, that.blocks);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id;

        Header header = this.header;
        int hashCode2 = 0;
        int hashCode3;
        if (header != null) {
            hashCode3 = header.hashCode();
        } else {
            hashCode3 = 0;
        }

        int hashCode4 = ((hashCode * 31) + hashCode3) * 31;
        BlockType blockType = this.blockType;
        if (blockType != null) {
            hashCode2 = blockType.hashCode();
        }

        // Uses the same fields as equals with the usual 31 multiplier; a null header or type
        // counts as 0.
        return ((hashCode4 + hashCode2) * 31) + Arrays.deepHashCode(this.blocks);
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        DataHolder b = DataHolder.createBuffer();
        b.writeInt(this.id);
        b.writeBytes(this.header.getEncoded());
        b.writeInt(this.blockType.type);
        // Blocks go straight to the buffer's underlying ByteArrayOutputStream; any exception is
        // rethrown unchecked with the same message.
        for (byte[] bytes : this.blocks) {
            try {
                ((ByteArrayOutputStream) b.stream).write(bytes);
            } catch (Exception obj2) {
                throw new RuntimeException(obj2.getMessage(), obj2);
            }
        }

        return b.toByteArray2();
    }
}
