/*
 * Builds a DER sequence from optional references and a descriptor, ending with the external
 * content tagged by the encoding number.
 */
package unnamed;

public final class ProgramSegment extends Tag {
    @Override
    public final FieldType asBase() {
        return this;
    }

    @Override
    public final FieldType toCanonicalObject() {
        return this;
    }

    @Override
    public final EncodedSequence build() {
        // Capacity 4 fits the three optional elements plus the tagged content. Absent optionals
        // are skipped, not encoded as placeholders.
        EncodableVector vector = new EncodableVector(4);
        AlgorithmName algorithmName = this.directReference;
        if (algorithmName != null) {
            vector.add(algorithmName);
        }
        IntegerValue integerValue = this.indirectReference;
        if (integerValue != null) {
            vector.add(integerValue);
        }
        FieldType fieldType = this.dataValueDescriptor;
        if (fieldType != null) {
            vector.add(fieldType.asBase());
        }
        int encoding = this.encoding;
        // The tag number is the encoding value, and the boolean passed is true only when encoding
        // is 0.
        vector.add(new DerTaggedObject(encoding == 0, encoding, this.externalContent));
        return new DerSequence(vector);
    }

    public ProgramSegment(AlgorithmName directReference, IntegerValue indirectReference, FieldType dataValueDescriptor, int encoding, FieldType externalContent) {
        super(directReference, indirectReference, dataValueDescriptor, encoding, externalContent);
    }
}
