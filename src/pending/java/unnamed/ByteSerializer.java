/*
 * Singleton serializer for byte values under the "kotlin.Byte" primitive descriptor, reading and
 * writing one byte through the decoder and encoder.
 */
package unnamed;

public final class ByteSerializer implements ElementSerializer {

    public static final ByteSerializer INSTANCE = new ByteSerializer();

    public static final PrimitiveDescriptor byteDescriptor = new PrimitiveDescriptor("kotlin.Byte", ShowVariant.VariantB.INSTANCE);

    @Override
    public final Object deserialize(ValueReader decoder) {
        KotlinIntrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.readByte();
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        // Any Number is narrowed to its low 8 bits, e.g. 300 becomes 44.
        byte b = ((Number) value).byteValue();
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeByte(b);
    }

    @Override
    public final DataSource3 getDescriptor() {
        return byteDescriptor;
    }
}
