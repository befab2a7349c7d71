/*
 * DER encoder for a SET of elements that writes tag 49, a length, and each element's DER encoding.
 * The total content length is computed once and cached in cachedSize, where -1 means not yet
 * computed. encode fills the cache itself when it is empty and there are at most 16 elements;
 * otherwise it relies on getCachedSize and converts each element again while writing.
 */
package unnamed;

import java.io.IOException;

public final class ArrayMessageEncoder extends DerSet {
    /**
     * -1 marks the cache as empty; an empty set caches 0.
     */
    public int cachedSize;

    public ArrayMessageEncoder() {
        this.cachedSize = -1;
    }

    public ArrayMessageEncoder(Element[] elements) {
        super(true, elements);
        this.cachedSize = -1;
    }

    public final int getCachedSize() throws IOException {
        // The first call sums every element's full encoded length including tag and length; later
        // calls return the stored sum.
        if (this.cachedSize < 0) {
            Element[] elements = this.elements;
            int i = 0;
            for (Element element : elements) {
                i += element.toPrimitive().toDerForm().encodedLength(true);
            }
            this.cachedSize = i;
        }
        return this.cachedSize;
    }

    @Override
    public final void encode(CodedOutput output, boolean withTag) throws IOException {
        output.writeTag(49, withTag);
        DerSubOutput subOutput = output.subStream();
        Element[] elements = this.elements;
        int length = elements.length;
        // With an empty cache and at most 16 elements, each element is converted once and reused
        // for both the size and the write. Example: encodings of 3, 5 and 4 bytes give cachedSize
        // 12, writeLength(12), then three writes.
        if (this.cachedSize < 0 && length <= 16) {
            FieldType[] primitives = new FieldType[length];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                FieldType primitive = elements[i2].toPrimitive().toDerForm();
                primitives[i2] = primitive;
                i += primitive.encodedLength(true);
            }
            this.cachedSize = i;
            // The length must be written before any content, which is why all sizes are summed
            // first.
            output.writeLength(i);
            for (int i3 = 0; i3 < length; i3++) {
                primitives[i3].encode(subOutput, true);
            }
            return;
        }
        // With more than 16 elements or an existing cache, the length comes from getCachedSize and
        // each element is converted a second time for writing.
        output.writeLength(getCachedSize());
        for (int i4 = 0; i4 < length; i4++) {
            elements[i4].toPrimitive().toDerForm().encode(subOutput, true);
        }
    }

    @Override
    public final int encodedLength(boolean withTag) throws IOException {
        // The total is the cached content length plus the tag and length header when withTag is
        // true.
        return CodedOutput.lengthWithTag(getCachedSize(), withTag);
    }

    @Override
    public final FieldType toDerForm() {
        // A sorted set is already in DER form and returns itself; otherwise the superclass builds
        // the DER form.
        return this.isSorted ? this : super.toDerForm();
    }

    @Override
    public final FieldType toDlForm() {
        return this;
    }
}
