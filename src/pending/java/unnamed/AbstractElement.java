/*
 * Base for elements defined by a FieldType: subclasses supply getResult, and the encodings,
 * equality and hash are all derived from it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AbstractElement implements Element, Encodable {
    @Override
    public abstract FieldType getResult();

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        FieldType f = getResult();

        CodedOutput codedOutput = new CodedOutput(outputStream);
        // Encodes through CodedOutput with the flag set to true, while encodeToBytes below writes
        // the same value through PacketWriter instead, so the two byte forms come from different
        // writers.
        f.encodeTo(codedOutput, true);
        return outputStream.toByteArray();
    }
    public final byte[] encodeToBytes() throws IOException {
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

        FieldType f = getResult();

        PacketWriter packetWriter = new PacketWriter(byteOutputStream);
        packetWriter.writeElement(f);
        return byteOutputStream.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            return true;
        }
        // Any Element, not only subclasses, compares by the content of its result; hashCode relies
        // on FieldType.hashCode agreeing with contentEquals.
        if (o instanceof Element) {
            FieldType f = getResult();
            Element element = (Element) o;
            result =  f.contentEquals(element.getResult());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return getResult().hashCode();
    }
}
