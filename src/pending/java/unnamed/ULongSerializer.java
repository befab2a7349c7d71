/*
 * Serializes kotlin ULong as an inline value that wraps a long. serialize unwraps the ULong's raw
 * long and writes it through the inline encoder for DESCRIPTOR. deserialize reads a long through
 * the matching inline decoder and wraps it again. The bits are kept unchanged, so values above
 * Long.MAX_VALUE travel as negative longs.
 */
package unnamed;

public final class ULongSerializer implements ElementSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineDescriptor DESCRIPTOR = PatchApplier.newRequest("kotlin.ULong", LongSerializer.INSTANCE);

    @Override
    public final DataSource3 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        Intrinsics.checkNotNullParameter(valueReader, "decoder");
        return new ULong(valueReader.copyWith(DESCRIPTOR).readLong());
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        long value = ((ULong) obj).value;
        Intrinsics.checkNotNullParameter(encoder2, "encoder");
        encoder2.encodeInline(DESCRIPTOR).encodeLong(value);
    }
}
