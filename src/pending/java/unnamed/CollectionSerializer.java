/*
 * Decodes a collection by filling a mutable builder one element at a time and converting it with
 * build. Subclasses supply the builder, the size queries, element reading and iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionSerializer<Element, Collection, Builder> implements ElementSerializer<Collection> {
    @Override
    public Collection deserialize(ValueReader decoder) {
        return (Collection) this.decodeElements(decoder);
    }

    public abstract Builder newBuilder();

    public abstract int builderSize(Builder builder);

    public abstract void readElement(PrimitiveReader reader, int index, Builder builder, boolean checkIndex);

    public abstract Builder toBuilder(Collection collection);

    public abstract Iterator<Element> iterator(Collection collection);

    public abstract int size(Collection collection);

    public abstract Collection build(Builder builder);

    public final Object decodeElements(ValueReader decoder) {
        Builder builder = this.newBuilder();
        // Indices from the decoder are offset by the builder's starting size, so with 2 elements
        // already present, indices 0 and 1 land at positions 2 and 3.
        int startIndex = this.builderSize(builder);
        PrimitiveReader chunkedDecoder = decoder.resolve(this.getDescriptor());
        chunkedDecoder.reset();

        while(true) {
            int elementIndex;
            // -1 marks the end of the structure
            while((elementIndex = chunkedDecoder.readFieldCount(this.getDescriptor())) != -1) {
                int position = elementIndex + startIndex;
                this.readElement(chunkedDecoder, position, builder, true);
            }

            // endMessage must follow the last element and come before build produces the result.
            chunkedDecoder.endMessage(this.getDescriptor());
            return this.build(builder);
        }
    }
}
