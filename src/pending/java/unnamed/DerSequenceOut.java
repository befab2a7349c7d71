/*
 * DER form of an ordered element sequence. encodeTo writes the constructed SEQUENCE tag and the
 * content length, then each element's DER encoding through a sub-writer from the output. The
 * content length is the sum of the elements' encoded lengths and is cached in cachedSize, so
 * encodedLength and later encodes reuse it. toDERObject and toDLObject return this same object.
 */
package unnamed;

import java.io.IOException;

public final class DerSequenceOut extends ElementSequence {
    /**
     * -1 means not measured yet; once set, it is reused without looking at the elements again.
     */
    public int cachedSize = -1;

    public DerSequenceOut(Element element) {
        super(element);
    }

    public DerSequenceOut(ElementVector vector) {
        super(vector);
    }

    public DerSequenceOut(Element[] elementArray) {
        super(elementArray);
    }

    @Override
    public final void encodeTo(CodedOutput output, boolean z) throws IOException {
        // 48 is 0x30, the universal SEQUENCE tag with the constructed bit set.
        output.writeTag(48, z);
        PacketWriter subWriter = output.newSubWriter();

        int encodablesCount = this.elements.length;
        int i = cachedSize;

        // small sequences compute and cache their length while encoding
        if (i < 0 && encodablesCount <= 16) {
            // Each element is converted once and kept, so the same object is both measured and
            // written; a sequence of 17 or more, or one already measured, takes the path below and
            // converts elements again while writing.
            FieldType[] encodables = new FieldType[encodablesCount];
            int totalLength = 0;
            for (int index = 0; index < encodablesCount; index++) {
                encodables[index] = elements[index].getResult().toDERObject();
                totalLength += encodables[index].encodedLength(true);
            }
            cachedSize = totalLength;
            output.writeLength(totalLength);
            for (int j = 0; j < encodablesCount; j++) {
                encodables[j].encodeTo(subWriter, true);
            }
            return;
        }

        // The length must precede the contents, so it is measured before any element is written.
        output.writeLength(getSerializedSize());
        for (int j = 0; j < encodablesCount; j++) {
            elements[j].getResult().toDERObject().encodeTo(subWriter, true);
        }
    }

    public final int getSerializedSize() throws IOException {
        if (cachedSize < 0) {
            int i = 0;
            int encodablesCount = this.elements.length;

            for (int index = 0; index < encodablesCount; index++) {
                i += elements[index].getResult().toDERObject().encodedLength(true);
            }
            cachedSize = i;
        }

        return cachedSize;
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        // Adds the tag and length-prefix sizes to the content size; z is the same tag flag given
        // to writeTag.
        return CodedOutput.encodedLengthFor(getSerializedSize(), z);
    }

    @Override
    public final FieldType toDERObject() {
        return this;
    }

    @Override
    public final DerSet toSet() {
        return new MessageArray(false, elements);
    }

    @Override
    public final BytesFieldBase toBitString() {
        // Joins the parts from getBitStringParts into one flat bit string.
        return new FlatBitString(ConstructedBitString.mergeBitStrings(getBitStringParts()), false);
    }

    @Override
    public final OctetStringBase toTaggedObject() {
        // Joins the parts from getOctetStringParts into one flat octet string.
        return new FlatOctetString(ConstructedOctetString.mergeOctetStrings(getOctetStringParts()));
    }

    @Override
    public final FieldType toDLObject() {
        return this;
    }
}
