/*
 * Wraps a tagged value whose tag class is 64 and passes hashing, equality, the constructed flag
 * and encoding on to it. It is equal to another wrapper, or to a bare value of the wrapped type,
 * when their tagged contents match. The DL and canonical forms wrap the inner value's converted
 * forms in other wrapper types.
 */
package unnamed;

import java.io.IOException;

public abstract class WrappedDerValue extends FieldType implements Closeable2 {
    public final LayoutParams value;

    public WrappedDerValue(LayoutParams layoutParams) {
        // Any tag class other than 64 throws before the field is set.
        if (64 != layoutParams.tagClass) {
            throw new IllegalArgumentException();
        }
        this.value = layoutParams;
    }

    @Override
    public final FieldType toAsn1Object() {
        return this;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean asn1Equals(FieldType fieldType) {
        LayoutParams other;
        if (fieldType instanceof WrappedDerValue) {
            other = ((WrappedDerValue) fieldType).value;
        } else {
            // Any object that is neither a wrapper nor the wrapped type is never equal.
            if (!(fieldType instanceof LayoutParams)) {
                return false;
            }
            other = (LayoutParams) fieldType;
        }
        return this.value.taggedEquals(other);
    }

    @Override
    public final boolean isConstructed() {
        return this.value.isConstructed();
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        return this.value.encodedLength(z);
    }

    @Override
    public final void encodeTo(CodedOutput codedOutput, boolean z) throws IOException {
        this.value.encodeTo(codedOutput, z);
    }

    @Override
    public FieldType toDlObject() {
        // The cast requires the inner conversion to return the same type; otherwise a
        // ClassCastException is thrown. The same holds for the canonical form below.
        return new LayoutSelfAdapter((LayoutParams) this.value.toDlObject());
    }

    @Override
    public FieldType toCanonicalObject() {
        return new SimpleWrapper((LayoutParams) this.value.toCanonicalObject());
    }
}
