/*
 * Holds a two-part sequence of an algorithm element and an octet string of data. It can be built
 * from a parsed sequence, from raw bytes, or from an element encoded into octets. getResult writes
 * the pair back as a two-element sequence in the same order, and toDerPrimitive parses the stored
 * octets back into an object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class IdentifierAndDataSequence extends AbstractElement {
    public final TaggedPairSequence algorithm;
    public final OctetString data;

    public IdentifierAndDataSequence(ElementSequence element) {
        // Any size other than two is rejected. For example, a three-element sequence throws "Bad
        // sequence size: 3".
        if (element.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + element.size());
        }
        Enumeration objects = element.getObjects();
        // The order is fixed: the first element is the algorithm and the second is the data.
        this.algorithm = TaggedPairSequence.getInstance(objects.nextElement());
        this.data = OctetString.getInstance(objects.nextElement());
    }

    public IdentifierAndDataSequence(TaggedPairSequence taggedPairSequence, byte[] data) {
        this.data = new OctetString(data);
        this.algorithm = taggedPairSequence;
    }

    public IdentifierAndDataSequence(TaggedPairSequence taggedPairSequence, AbstractElement abstractElement) throws IOException {
        this.data = new OctetString(abstractElement);
        this.algorithm = taggedPairSequence;
    }

    public static IdentifierAndDataSequence getInstance(Object object) {
        if (object instanceof IdentifierAndDataSequence) {
            return (IdentifierAndDataSequence) object;
        }
        // An existing instance is returned as is, null maps to null, and any other input is parsed
        // as a sequence first.
        return object != null ? new IdentifierAndDataSequence(ElementSequence.getInstance(object)) : null;
    }

    @Override
    public final FieldType getResult() {
        ElementVector de = new ElementVector(2);
        de.add(this.algorithm);
        de.add(this.data);
        return new DerSequenceOut(de);
    }

    public final FieldType toDerPrimitive() throws IOException {
        return FieldType.fromByteArray(this.data.getOctets());
    }
}
