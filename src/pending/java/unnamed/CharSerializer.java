/*
 * Serializer for single char values, shared through INSTANCE; deserialize reads one char and
 * returns it boxed, serialize unboxes and writes it, and the descriptor names the type
 * "kotlin.Char".
 */
package unnamed;

public final class CharSerializer implements ElementSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", ShowVariant.VariantC.INSTANCE);

    @Override
    public Object deserialize(ValueReader decoder) {
        KotlinIntrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.readChar();
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        // Unboxing runs before the encoder check, so a null or non-Character value fails here
        // first.
        char charValue = (Character) value;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeChar(charValue);
    }

    @Override
    public DataSource3 getDescriptor() {
        return descriptor;
    }
}
