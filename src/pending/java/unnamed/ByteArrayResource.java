/*
 * Wraps a byte array as a Resource: get hands out the same array, its size is the array length,
 * and recycle does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    @Override
    public final void recycle() {
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    public ByteArrayResource(byte[] data) {
        // Null is rejected here, so getSize can always read the length.
        SequenceBase.checkNotNull(data);
        this.data = data;
    }
}
