/*
 * Shared serializer for String values that holds only static state: deserialize reads a string
 * from the decoder, serialize writes one to the encoder, and getDescriptor returns the one static
 * "kotlin.String" primitive descriptor.
 */
package unnamed;

public final class StringSerializer implements ElementSerializer {

    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", ShowVariant.StringVariant.INSTANCE);

    @Override
    public final Object deserialize(ValueReader decoder) {
        KotlinIntrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.readString();
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        // The cast runs before the checks, so a non-String value fails with a ClassCastException,
        // while null passes the cast and goes on to the value check.
        String value = (String) obj;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        encoder.encodeString(value);
    }

    @Override
    public final DataSource3 getDescriptor() {
        return descriptor;
    }
}
