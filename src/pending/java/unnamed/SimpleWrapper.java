/*
 * Wraps an encodable value and returns itself as its canonical object.
 */
package unnamed;

public final class SimpleWrapper extends WrappedDerValue {
    @Override // unnamed.WrappedDerValue
    public final FieldType toCanonicalObject() {
        return this;
    }

    public SimpleWrapper(EncodableValue value) {
        super(value);
    }
}
