/*
 * Encodes its elements through CodedOutput under the fixed code 49 and reports the length that
 * encoding takes.
 */
package unnamed;

import java.io.IOException;

public final class ArrayFieldWriter extends ElementSet {
    public ArrayFieldWriter(ElementVector elementVector) {
        super(elementVector);
    }

    @Override
    public final void encode(CodedOutput codedOutput, boolean withTag) throws IOException {
        codedOutput.writeEncoded(withTag, 49, this.elements);
    }

    public ArrayFieldWriter(Element[] elements) {
        super(false, elements);
    }

    public ArrayFieldWriter() {
    }

    @Override
    public final int encodedLength(boolean withTag) throws IOException {
        // The length is a header of 4 with a tag or 3 without, plus each element's primitive
        // length counted with its own tag. For example, with a tag and two elements of 5 each, the
        // result is 4 + 5 + 5 = 14.
        int length = withTag ? 4 : 3;
        for (Element element : this.elements) {
            length += element.toPrimitive().encodedLength(true);
        }
        return length;
    }
}
