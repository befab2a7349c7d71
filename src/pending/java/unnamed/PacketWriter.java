/*
 * Writer that DER-encodes each given element or ByteString straight to the underlying stream, in
 * array order. getSubWriter returns this same writer, so nested output goes to the same stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PacketWriter extends ObjectWriter {
    @Override
    public final PacketWriter getSubWriter() {
        return this;
    }

    @Override
    public final void writeElements(ListElement[] elements) throws IOException {
        for (ListElement element : elements) {
            // If an element's getResult throws, the loop stops and the elements before it stay
            // written.
            element.getResult().toDERObject().encode(this, true);
        }
    }

    @Override
    public final void writeByteString(ByteString value) throws IOException {
        value.toDERObject().encode(this, true);
    }

    @Override
    public final void writeByteStrings(ByteString[] values) throws IOException {
        for (ByteString value : values) {
            value.toDERObject().encode(this, true);
        }
    }

    public PacketWriter(OutputStream outputStream) {
        super(outputStream);
    }
}
