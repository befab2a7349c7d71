/*
 * Holds a key structure of public parts, a seed, secret parts, a checksum, source bytes and
 * sub-key layers, and converts between forms: one constructor reads it from a parsed seven-element
 * sequence, the other takes short and int arrays, and getResult writes the fields back out as
 * nested DER sequences in the layout the first constructor reads. Parsed octet strings are kept as
 * byte arrays, and the layers are rebuilt from unpacked byte runs and consecutive pairs of source
 * bytes. Elements of the wrong kind fail with a ClassCastException rather than being skipped.
 */
package unnamed;

public final class KeysetAsn1Container extends AbstractElement {
    /**
     * Exactly one of versionNumber and parameterSet is set by parsing; getResult writes
     * parameterSet only when versionNumber is null.
     */
    public IntegerElement versionNumber;
    public AlgorithmName parameterSet;
    public final byte[][] publicKeyParts;
    public final byte[] seedBytes;
    public final byte[][] secretParts;
    public final byte[] checksum;
    public final byte[] sourceBytes;
    public final KeyLayer[] subKeys;

    /**
     * Expects element 0 to be a version integer or an algorithm name, elements 1 and 3 to be
     * sequences of octet strings, elements 2, 4 and 5 to be sequences whose first entry is an
     * octet string, and element 6 to be the sequence of sub-keys.
     */
    public KeysetAsn1Container(ElementSequence sequence) {
        if (sequence.get(0) instanceof IntegerElement) {
            this.versionNumber = IntegerElement.getInstance(sequence.get(0));
        } else {
            this.parameterSet = AlgorithmName.getInstance(sequence.get(0));
        }

        ElementSequence seq = (ElementSequence) sequence.get(1);
        this.publicKeyParts = new byte[seq.size()][];
        for (int i = 0; i < seq.size(); i++) {
            OctetStringElement me = (OctetStringElement) seq.get(i);
            this.publicKeyParts[i] = me.octets;
        }

        // Only the first entry of this wrapping sequence is read; any further entries are ignored.
        OctetStringElement pkp = (OctetStringElement) ((ElementSequence) sequence.get(2)).get(0);
        this.seedBytes = pkp.octets;

        seq = (ElementSequence) sequence.get(3);
        this.secretParts = new byte[seq.size()][];
        for (int i = 0; i < seq.size(); i++) {
            OctetStringElement me = (OctetStringElement) seq.get(i);
            this.secretParts[i] = me.octets;
        }

        pkp = (OctetStringElement) ((ElementSequence) sequence.get(4)).get(0);
        this.checksum = pkp.octets;

        pkp = (OctetStringElement) ((ElementSequence) sequence.get(5)).get(0);
        this.sourceBytes = pkp.octets;

        ElementSequence subKeys = (ElementSequence) sequence.get(6);

        // Every sub-key in the encoding is unpacked here, even if fewer layers are built below.
        final byte[][][][] unpackedAs = new byte[subKeys.size()][][][];
        final byte[][][][] unpackedBs = new byte[subKeys.size()][][][];
        final byte[][][] unpackedCs = new byte[subKeys.size()][][];
        final byte[][] unpackedDs = new byte[subKeys.size()][];
        for (int i = 0; i < subKeys.size(); i++) {
            ElementSequence subKey = (ElementSequence) subKeys.get(i);

            // Each sub-key is four entries: two sequences of octet-string sequences, one sequence
            // of octet strings, and a bare octet string.
            ElementSequence wrappedA = (ElementSequence) subKey.get(0);
            unpackedAs[i] = new byte[wrappedA.size()][][];
            for (int j = 0; j < wrappedA.size(); j++) {
                ElementSequence A = (ElementSequence) wrappedA.get(j);
                unpackedAs[i][j] = new byte[A.size()][];
                for (int k = 0; k < A.size(); k++) {
                    OctetStringElement me = (OctetStringElement) A.get(k);
                    unpackedAs[i][j][k] = me.octets;
                }
            }

            ElementSequence wrappedB = (ElementSequence) subKey.get(1);
            unpackedBs[i] = new byte[wrappedB.size()][][];
            for (int j = 0; j < wrappedB.size(); j++) {
                ElementSequence B = (ElementSequence) wrappedB.get(j);
                unpackedBs[i][j] = new byte[B.size()][];
                for (int k = 0; k < B.size(); k++) {
                    OctetStringElement me = (OctetStringElement) B.get(k);
                    unpackedBs[i][j][k] = me.octets;
                }
            }

            ElementSequence wrappedC = (ElementSequence) subKey.get(2);
            unpackedCs[i] = new byte[wrappedC.size()][];
            for (int j = 0; j < wrappedC.size(); j++) {
                OctetStringElement me = (OctetStringElement) wrappedC.get(j);
                unpackedCs[i][j] = me.octets;
            }

            OctetStringElement me = (OctetStringElement) subKey.get(3);
            unpackedDs[i] = me.octets;
        }

        // One layer per adjacent pair of source bytes: source bytes {a, b, c} give layers (a, b)
        // and (b, c) using sub-key entries 0 and 1. The encoding needs at least sourceBytes.length
        // - 1 sub-keys or the index runs past the unpacked arrays, and an empty source field gives
        // a negative array size.
        this.subKeys = new KeyLayer[this.sourceBytes.length - 1];
        for (int i = 0; i < this.sourceBytes.length - 1; i++) {
            this.subKeys[i] = new KeyLayer(this.sourceBytes[i], this.sourceBytes[i + 1],
                    SequenceBase.toShorts3d(unpackedAs[i]),
                    SequenceBase.toShorts3d(unpackedBs[i]),
                    SequenceBase.toShorts2d(unpackedCs[i]),
                    SequenceBase.toShorts(unpackedDs[i]));
        }
    }

    public KeysetAsn1Container(
            short[][] publicKeyParts,
            short[] seedBytes,
            short[][] secretParts,
            short[] checksum,
            int[] sourceBytes,
            KeyLayer[] subKeys) {
        // Objects built from arrays always write version 1 and leave parameterSet null.
        this.versionNumber = new IntegerElement(1L);
        this.publicKeyParts = SequenceBase.toBytes2d(publicKeyParts);
        this.seedBytes = SequenceBase.toBytes(seedBytes);
        this.secretParts = SequenceBase.toBytes2d(secretParts);
        this.checksum = SequenceBase.toBytes(checksum);
        this.sourceBytes = new byte[sourceBytes.length];
        // Each int keeps only its low eight bits, so 300 is stored as 44 and 255 reads back as -1.
        for (int i = 0; i < sourceBytes.length; i++) {
            this.sourceBytes[i] = (byte) sourceBytes[i];
        }
        this.subKeys = subKeys;
    }

    @Override
    public final FieldType getResult() {
        ElementVector outerMostSeq = new ElementVector();

        if (versionNumber == null)
            outerMostSeq.add(parameterSet);
        else
            outerMostSeq.add(versionNumber);

        ElementVector publicVector = new ElementVector();
        for (int i = 0; i < publicKeyParts.length; i++) {
            publicVector.add(new InternalOctetString(publicKeyParts[i]));
        }
        outerMostSeq.add(new DerSequenceOut(publicVector));

        // Seed, checksum and source bytes each go inside a one-entry sequence, matching the
        // single-entry read in the parsing constructor.
        ElementVector seedVector = new ElementVector();
        seedVector.add(new InternalOctetString(seedBytes));
        outerMostSeq.add(new DerSequenceOut(seedVector));

        ElementVector secretVector = new ElementVector();
        for (int i = 0; i < secretParts.length; i++) {
            secretVector.add(new InternalOctetString(secretParts[i]));
        }
        outerMostSeq.add(new DerSequenceOut(secretVector));

        ElementVector checksumVector = new ElementVector();
        checksumVector.add(new InternalOctetString(checksum));
        outerMostSeq.add(new DerSequenceOut(checksumVector));

        ElementVector sourceVector = new ElementVector();
        sourceVector.add(new InternalOctetString(sourceBytes));
        outerMostSeq.add(new DerSequenceOut(sourceVector));

        ElementVector subKeysVector = new ElementVector();
        // Writes one entry per layer, so after parsing only sourceBytes.length - 1 sub-keys come
        // back out, whatever the input held.
        for (int i = 0; i < subKeys.length; i++) {
            final ElementVector subkeyOctetString = new ElementVector();
            final byte[][][] As = SequenceBase.toBytes3d(subKeys[i].partsA);
            final ElementVector Avector = new ElementVector();
            for (int a = 0; a < As.length; a++) {
                final ElementVector AVector = new ElementVector();
                for (int b = 0; b < As[a].length; b++) {
                    AVector.add(new InternalOctetString(As[a][b]));
                }
                Avector.add(new DerSequenceOut(AVector));
            }
            subkeyOctetString.add(new DerSequenceOut(Avector));

            final byte[][][] Bs = SequenceBase.toBytes3d(subKeys[i].partsB);
            final ElementVector Bvector = new ElementVector();
            for (int a = 0; a < Bs.length; a++) {
                final ElementVector BVector = new ElementVector();
                for (int b = 0; b < Bs[a].length; b++) {
                    BVector.add(new InternalOctetString(Bs[a][b]));
                }
                Bvector.add(new DerSequenceOut(BVector));
            }
            subkeyOctetString.add(new DerSequenceOut(Bvector));

            final byte[][] Cs = SequenceBase.toBytes2d(subKeys[i].partsC);
            final ElementVector Cvector = new ElementVector();
            for (int a = 0; a < Cs.length; a++) {
                Cvector.add(new InternalOctetString(Cs[a]));
            }
            subkeyOctetString.add(new DerSequenceOut(Cvector));

            // The D part is added as a bare octet string, not wrapped in a sequence, because the
            // parser reads subKey.get(3) directly as an octet string.
            final byte[] Ds = SequenceBase.toBytes(subKeys[i].partsD);
            subkeyOctetString.add(new InternalOctetString(Ds));

            subKeysVector.add(new DerSequenceOut(subkeyOctetString));
        }
        outerMostSeq.add(new DerSequenceOut(subKeysVector));
        // The seven parts are wrapped in one outer sequence, in the order the parsing constructor
        // expects.
        return new DerSequenceOut(outerMostSeq);
    }
}
