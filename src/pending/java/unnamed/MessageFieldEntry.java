/*
 * Tagged wrapper around an inner element that computes its encoded size and writes it as tag,
 * optional length, then value. In explicit mode the inner value keeps its own tag and is nested
 * under a length prefix; otherwise it is written directly under this entry's tag.
 * getSerializedSize and writeTo follow the same rules, so the predicted size matches the bytes
 * written.
 */
package unnamed;

import java.io.IOException;

public final class MessageFieldEntry extends LayoutParams {
    @Override
    public final int getSerializedSize(boolean withTag) throws IOException {
        FieldType primitive = element.toPrimitive().getDefaultInstance();
        boolean explicit = isExplicit();
        int s = primitive.getSerializedSize(explicit);
        // Explicit mode adds the size of the length field that writeTo emits before the inner
        // bytes.
        int size = explicit ? s + CodedOutput.computeLengthSize(s) : s;
        if (withTag) {
            int tag = this.tagNumber;
            int tagLength;
            // Tag numbers of 31 and up use a leading identifier byte followed by 7-bit groups.
            if (tag >= 31) {
                // high tag numbers take one more byte per 7 bits
                tagLength = 2;
                // Example: tag 200 starts at 2, 200 >>> 7 is 1 so it becomes 3, then 1 >>> 7 is 0
                // and the loop stops; tag 31 stays at 2.
                while (true) {
                    tag >>>= 7;
                    if (tag == 0) {
                        break;
                    }
                    tagLength++;
                }
            } else {
                tagLength = 1;
            }
            return size + tagLength;
        }
        return size;
    }

    @Override
    public final ElementSequence newBuilder(FieldType primitive) {
        return new DerSequenceOut(primitive);
    }

    @Override
    public final void writeTo(CodedOutput output, boolean withTag) throws IOException {
        FieldType primitive = element.toPrimitive().getDefaultInstance();
        boolean explicit = isExplicit();
        if (withTag) {
            int tagFlags = this.tagClass;
            // Bit 32 is added to the tag class when the mode is explicit or the inner element's
            // isInitialized is true; otherwise the class flags are written unchanged.
            output.writeTag((explicit || primitive.isInitialized()) ? tagFlags | 32 : tagFlags, this.tagNumber);
        }
        if (explicit) {
            // The length written is the inner size including its own tag, the same amount
            // getSerializedSize adds in explicit mode.
            output.writeLength(primitive.getSerializedSize(true));
        }
        // explicit doubles as withTag, so the inner value writes its own tag only in explicit
        // mode.
        primitive.writeTo(output.getOutput(), explicit);
    }

    @Override
    public final boolean isInitialized() {
        // Uses the same test that decides bit 32 in writeTo.
        return isExplicit() || element.toPrimitive().getDefaultInstance().isInitialized();
    }

    @Override
    public final FieldType getDefaultInstance() {
        // Both this method and asInstance return the entry itself.
        return this;
    }

    @Override
    public final FieldType asInstance() {
        return this;
    }
    public MessageFieldEntry(int mode, int tagClass, int tagNumber, Element element) {
        super(mode, tagClass, tagNumber, element);
    }

    public MessageFieldEntry(boolean explicit, int tagNumber, FieldType primitive) {
        super(explicit, tagNumber, primitive);
    }
}
