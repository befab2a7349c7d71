/*
 * Serializer for Kotlin Float values: the shared INSTANCE describes itself as the primitive
 * "kotlin.Float", writes by converting a Number to float for the encoder, and reads with
 * readFloat.
 */
package unnamed;

public final class FloatSerializer implements ElementSerializer {
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Float", ShowVariant.FloatKind.INSTANCE);
    public static final FloatSerializer INSTANCE = new FloatSerializer();

    @Override
    public final DataSource3 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object value) {
        // The value is converted before the encoder is checked, so a bad value fails first.
        float floatValue = ((Number) value).floatValue();
        KotlinIntrinsics.checkParameterIsNotNull(encoder2, "encoder");
        encoder2.encodeFloat(floatValue);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        KotlinIntrinsics.checkParameterIsNotNull(valueReader, "decoder");
        return valueReader.readFloat();
    }
}
