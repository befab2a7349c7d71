/*
 * Serializer for Kotlin's UShort that stores the value as an inline 16-bit short under a
 * descriptor named kotlin.UShort. Decoding wraps the short it reads in a UShort, and encoding
 * unwraps the raw value before writing it.
 */
package unnamed;

public final class UShortSerializer implements ElementSerializer {

    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final SerialDescriptorImpl2 descriptor = PatchApplier.inlineDescriptor("kotlin.UShort", PrimitiveKind.SHORT);

    @Override
    public final Object deserialize(ValueReader decoder) {
        Intrinsics.f(decoder, "decoder");
        short v = decoder.copyWith(descriptor).readShort();
        return new UShort(v);
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        short s = ((UShort) obj).c;
        Intrinsics.f(encoder, "encoder");
        encoder.encodeInline(descriptor).writeShort(s);
    }

    @Override
    public final Field getDescriptor() {
        return descriptor;
    }
}
