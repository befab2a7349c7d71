/*
 * Serializes boolean arrays as collections of boolean elements. Writing emits each element with
 * its index. Reading fills a growable builder one element at a time, starting from either an empty
 * array or an existing one.
 */
package unnamed;

public final class BooleanArraySerializer extends CharArrayBaseSerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    public BooleanArraySerializer() {
        super(PrimitiveDescriptors.BOOLEAN);
    }

    @Override
    public final Object empty() {
        // Starting value for decoding, before any element is read.
        return new boolean[0];
    }

    @Override // unnamed.CollectionLikeSerializer
    public final void readElement(PrimitiveReader compositeDecoder, int i, Object obj, boolean z) {
        BooleanArrayBuilder booleanArrayBuilder = (BooleanArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(booleanArrayBuilder, "builder");
        // Reads the element at index i against the boolean descriptor.
        boolean readBoolean = compositeDecoder.readBoolean(this.descriptor, i);
        // Capacity must be ensured before the write. Size is post-incremented, so each element
        // lands in the next free slot.
        ArrayBuilderBase.ensureCapacity(booleanArrayBuilder);
        boolean[] zArr = booleanArrayBuilder.buffer;
        int i2 = booleanArrayBuilder.size;
        booleanArrayBuilder.size = i2 + 1;
        zArr[i2] = readBoolean;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        // Wraps an existing array so decoding can append further elements to it.
        return new BooleanArrayBuilder(zArr);
    }

    @Override
    public final void writeContent(FieldWriter compositeEncoder, Object obj, int i) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(compositeEncoder, "encoder");
        Intrinsics.checkNotNullParameter(zArr, "content");
        // Writes only the first i elements, which may be fewer than the array holds; each goes out
        // with its own index.
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = zArr[i2];
            compositeEncoder.writeBool(this.descriptor, i2, z);
        }
    }

    @Override // unnamed.CollectionLikeSerializer
    public final int getSize(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        // Size is the full array length, regardless of how many elements are meaningful.
        return zArr.length;
    }
}
