/*
 * Serializes short arrays for the SHORT primitive kind. Writing emits the first i entries as
 * 16-bit values, each at its own index. Reading starts from an empty array or from a builder
 * seeded with an existing one, and appends each decoded short to the builder's buffer, growing it
 * first.
 */
package unnamed;

public final class ShortArraySerializer extends CharArrayBaseSerializer {
    public static final ShortArraySerializer instance = new ShortArraySerializer();

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void readElement(PrimitiveReader primitiveReader, int i, Object obj, boolean z) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) obj;
        KotlinIntrinsics.checkNotNullParameter(shortArrayBuilder, "builder");
        short readShort = primitiveReader.readShort(descriptor, i);
        // Capacity is ensured before the store so buffer[size] is in range. size is read, bumped,
        // and the old value used as the slot; for example, size 3 stores at index 3 and leaves
        // size 4.
        ArrayBuilderSupport.ensureCapacity(shortArrayBuilder);
        short[] sArr = shortArrayBuilder.buffer;
        int i2 = shortArrayBuilder.size;
        shortArrayBuilder.size = i2 + 1;
        sArr[i2] = readShort;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = (short[]) obj;
        KotlinIntrinsics.checkNotNullParameter(sArr, "<this>");
        return new ShortArrayBuilder(sArr);
    }

    public ShortArraySerializer() {
        super(PrimitiveKind.SHORT);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] sArr = (short[]) obj;
        KotlinIntrinsics.checkNotNullParameter(sArr, "<this>");
        return sArr.length;
    }

    @Override
    public final void writeContent(FieldWriter fieldWriter, Object obj, int i) {
        short[] sArr = (short[]) obj;
        KotlinIntrinsics.checkNotNullParameter(fieldWriter, "encoder");
        KotlinIntrinsics.checkNotNullParameter(sArr, "content");
        // i is the number of elements to write and must not exceed the array length, or indexing
        // throws; each value's position is also its element index.
        for (int i2 = 0; i2 < i; i2++) {
            fieldWriter.writeInt16(descriptor, i2, sArr[i2]);
        }
    }
}
