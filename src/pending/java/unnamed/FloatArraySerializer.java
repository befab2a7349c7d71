/*
 * Serializes float arrays one element at a time. encode writes the first size entries with
 * writeFloat, each keyed by its index. Decoding reads one float per call into an ArrayBuilder that
 * toBuilder creates from an existing array. getSize and emptyArray give the base class the length
 * and the zero-length case.
 */
package unnamed;

public final class FloatArraySerializer extends CharArrayBaseSerializer {

	public final static FloatArraySerializer INSTANCE = new FloatArraySerializer();

	@Override
	public final int getSize(final Object obj) {
		final float[] $this$size = (float[]) obj;
        KotlinIntrinsics.checkNotNullParameter($this$size, "<this>");
		return $this$size.length;
	}

	@Override
	public final void decodeInto(final PrimitiveReader decoder, final int index, final Object builder, final boolean append) {
		final ArrayBuilder builder2 = (ArrayBuilder) builder;
        KotlinIntrinsics.checkNotNullParameter(builder2, "builder");
		final float value = decoder.readFloat(this.descriptor, index);
		// builder2.array is read only after ArrayBuffer.increment, so the store goes into whatever
		// array the builder holds at that point.
		ArrayBuffer.increment(builder2);
		final float[] array2 = builder2.array;
		// Post-increment: the value lands at the old index, and the index advances by one for the
		// next call.
		final int index2 = builder2.index++;
		array2[index2] = value;
	}

	@Override
	public final Object toBuilder(final Object objects) {
		final float[] objects2 = (float[]) objects;
        KotlinIntrinsics.checkNotNullParameter(objects2, "<this>");
		return new ArrayBuilder(objects2);
	}

	@Override
	public final Object emptyArray() {
		return new float[0];
	}

	@Override
	public final void encode(final FieldWriter encoder, final Object content, final int size) {
		final float[] content2 = (float[]) content;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
		KotlinIntrinsics.checkNotNullParameter(content2, "content");
		// Only the first size elements are written, and size may be smaller than the array length.
		for (int index = 0; index < size; ++index) {
			final float value = content2[index];
			encoder.writeFloat(this.descriptor, index, value);
		}
	}

	public FloatArraySerializer() {
		super(FloatDescriptor.INSTANCE);
	}
}
