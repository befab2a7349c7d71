/*
 * Holds one untyped value whose shape depends on the constructor: a byte output buffer, a checked
 * two-dimensional key array passed through ByteArrays.deepCopy, or any given object such as a list
 * of data chunks. Each method casts value to the shape it needs, so calling it on another shape
 * throws ClassCastException. The write methods append to the buffer, and toByteArray2 returns what
 * has been written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class DataHolder implements EntrySource, Provider2 {
    public Object value;

    public DataHolder(int value) {
        // Only 3 creates the buffer; any other number leaves value null.
        if (value != 3) return;

        this.value = new ByteArrayOutputStream();
    }

    public DataHolder(KeyParameters params, byte[][] publicKey) {
        if (params == null) throw new NullPointerException("params == null");

        int index = 0;

        int hasNull;
        while(true) {
            if (index >= publicKey.length) {
                hasNull = 0;
                break;
            }

            if (publicKey[index] == null) {
                hasNull = 1;
                break;
            }

            ++index;
        }

        // The checks run in order: null rows first, then the row count against keyCount, then each
        // row's length against keyLength. Example: with keyCount 2 and keyLength 32, two 32-byte
        // rows pass, while a 31-byte row throws wrong publicKey format.
        if (hasNull != 0) {
            throw new NullPointerException("publicKey byte array == null");
        } else if (publicKey.length != params.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        } else {
            for(int i = 0; i < publicKey.length; ++i) {
                if (publicKey[i].length != params.keyLength) throw new IllegalArgumentException("wrong publicKey format");
            }

            this.value = ByteArrays.deepCopy(publicKey);
        }
    }

    public DataHolder(Object value) {
        this.value = value;
    }

    public static DataHolder createBuffer() {
        return new DataHolder(3);
    }

    @Override
    public final ClientDataEntry build() {
        // The entry type is chosen from the first chunk alone; an empty list throws
        // IndexOutOfBoundsException.
        return ((DataChunk) ((List) this.value).get(0)).isComplete() ? new CompleteDataEntry((List) this.value) : new PartialDataEntry((List) this.value);
    }

    @Override
    public final List getList() {
        return (List) this.value;
    }

    @Override
    public final boolean isSingleChunk() {
        return ((List) this.value).size() == 1 && ((DataChunk) ((List) this.value).get(0)).isComplete();
    }

    @Override
    public final Object get() {
        SettingsSource source = SettingsSource.create();
        ResultKt.checkNotNull(source);

        return source;
    }

    public final byte[] toByteArray2() {
        return ((ByteArrayOutputStream) this.value).toByteArray();
    }

    public final void writeEncoded(Encodable encodable) {
        try {
            ((ByteArrayOutputStream) this.value).write(encodable.getEncoded());
        } catch (Exception e) {
            // Checked stream exceptions are rethrown unchecked, with the same message and the
            // original as cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public final void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.value).write(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Writes the value big-endian, one byte at a time
    public final void writeInt(int number) {
        ((ByteArrayOutputStream) this.value).write((byte) (number >>> 24));
        ((ByteArrayOutputStream) this.value).write((byte) (number >>> 16));
        ((ByteArrayOutputStream) this.value).write((byte) (number >>> 8));
        ((ByteArrayOutputStream) this.value).write((byte) number);
    }
}
