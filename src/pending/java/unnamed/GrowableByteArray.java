/*
 * Byte buffer that grows on request and hands out a trimmed copy wrapped in a ByteArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteArray extends ArrayBuffer {
    public byte[] buffer;
    public int size;

    public GrowableByteArray(byte[] buffer) {
        this.buffer = buffer;
        size = buffer.length;
        // Ensures room for at least 10 bytes. For example, a 4-byte array doubles to 8, which is
        // still below 10, so the new length is 10.
        setIndex(10);
    }

    @Override public int getIndex() {
        return size;
    }

    @Override public void setIndex(int index) {
        if (buffer.length < index) {
            int newSize = buffer.length * 2;
            if (index >= newSize) newSize = index;
            byte[] newBuffer = Arrays.copyOf(buffer, newSize);
            KotlinIntrinsics.checkNotNullExpressionValue(newBuffer, "copyOf(this, newSize)");
            buffer = newBuffer;
        }
    }

    @Override public Object getArray() {
        // Copies only the first size bytes, so spare capacity added by growing is not exposed.
        byte[] copiedBuffer = Arrays.copyOf(buffer, size);
        KotlinIntrinsics.checkNotNullExpressionValue(copiedBuffer, "copyOf(this, newSize)");
        return new ByteArrayValue(copiedBuffer);
    }
}
