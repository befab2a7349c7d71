/*
 * Runtime value of the Protobuf marker annotation, holding a field tag and an integer encoding. It
 * gives equality, hashing and text in the form of an annotation instance.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements ProtobufMarker {
    public final int tag;

    public final ProtobufMarker.IntEncoding intEncoding;

    public ProtobufAnnotation(
            final int tag, final ProtobufMarker.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public boolean equals(Object o) {
        if (this  == o) {
            return true;
        }
        if (!(o instanceof ProtobufMarker)) {
            return false;
        }
        ProtobufMarker protobufMarker = (ProtobufMarker) o;
        return tag == ((ProtobufAnnotation) protobufMarker).tag && this.intEncoding.equals(((ProtobufAnnotation) protobufMarker).intEncoding);
    }

    @Override
    public int hashCode() {
        // Each member value is XORed with a fixed constant and the two results are summed.
        return  ((tag ^ 14552422) + (intEncoding.hashCode() ^ 2041407134));
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf("
                + "tag=" + tag
                + "intEncoding=" + intEncoding
                + ")";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports ProtobufMarker as the annotation type, which is the same type that equals
        // accepts.
        return ProtobufMarker.class;
    }
}
