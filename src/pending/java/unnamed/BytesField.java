/*
 * Byte-array field that writes its bytes through CodedOutput with the constant 3, takes its size
 * from the array length, is never nested, and serves as its own FieldType.
 */
package unnamed;

import java.io.IOException;

public final class BytesField extends BytesFieldBase {
    public BytesField(byte[] bytes) {
        super(bytes, false);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput, boolean nested) throws IOException {
        codedOutput.writeBytes(bytes, 3, nested);
    }

    @Override
    public final boolean isNested() {
        return false;
    }

    @Override
    public final int computeSize(boolean nested) {
        return CodedOutput.computeLength(bytes.length, nested);
    }

    @Override
    public final FieldType asFieldType() {
        return this;
    }
}
