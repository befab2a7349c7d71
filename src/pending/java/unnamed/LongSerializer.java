/*
 * Primitive serializer fixed to the LONG kind, adding no behaviour of its own.
 */
package unnamed;

public final class LongSerializer extends PrimitiveSerializer<Object> {
    public LongSerializer() {
        super(PrimitiveKinds.Kind.LONG);
    }
}
