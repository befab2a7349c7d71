/*
 * Holds an algorithm name plus an optional second element. It can be built from the parts or
 * parsed from a one- or two-element sequence, and it encodes back to a DER sequence. getInstance
 * returns an existing instance unchanged and wraps anything else.
 */
package unnamed;

public final class TaggedPairSequence
        extends AbstractElement {

    public final AlgorithmName first;
    public       Element       second;

    public TaggedPairSequence(AlgorithmName oid, AbstractElement id) {
        this.first = oid;
        this.second = id;
    }

    @SuppressWarnings("unused")
    public TaggedPairSequence(AlgorithmName oid) {
        this.first = oid;
    }

    /**
     * Sizes outside 1 to 2 are rejected; a three-element sequence throws "Bad sequence size: 3". A
     * one-element sequence leaves second null.
     */
    public TaggedPairSequence(ElementSequence seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.first = AlgorithmName.getInstance(seq.getObjectAt(0));
        if (seq.size() == 2) {
            this.second = seq.getObjectAt(1);
        }
    }

    /**
     * A null argument returns null, not an exception.
     */
    public static TaggedPairSequence getInstance(Object obj) {
        if (obj instanceof TaggedPairSequence) {
            return (TaggedPairSequence) obj;
        }
        if (obj != null) {
            return new TaggedPairSequence(ElementSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public final ByteString toPrimitive() {
        ElementVector2 v = new ElementVector2(2);
        v.add(first);
        // A null second is left out, so an instance with no second element encodes to a
        // one-element sequence that the parsing constructor accepts.
        if (second != null) {
            v.add(second);
        }
        return new DerSequenceOut(v);
    }
}
