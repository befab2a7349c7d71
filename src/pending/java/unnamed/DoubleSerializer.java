/*
 * Serializes and deserializes double values through a shared singleton, describing itself with a
 * primitive descriptor named kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer implements ElementSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", ShowVariant.VariantD.INSTANCE);

    @Override
    public final DataSource3 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        // The cast runs before the encoder null check, so a non-Number value throws
        // ClassCastException even when the encoder is null.
        double doubleValue = ((Number) obj).doubleValue();
        KotlinIntrinsics.checkNotNullParameter(encoder2, "encoder");
        encoder2.encodeDouble(doubleValue);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        KotlinIntrinsics.checkNotNullParameter(valueReader, "decoder");
        return Double.valueOf(valueReader.readDouble());
    }
}
