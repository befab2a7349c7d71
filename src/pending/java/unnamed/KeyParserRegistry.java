/*
 * Turns an encoded public key into a key object, using a parser looked up by the key's algorithm
 * identifier. The static map is filled once, with one parser per identifier, and several
 * identifiers share a parser class. parsePublicKey reads the identifier from the key's algorithm
 * pair, throws IOException if no parser is registered for it, and otherwise delegates. Each nested
 * parser reads the key data in its own way and builds the matching key type. The data may be read
 * as raw bytes, as an octet string with a leading parameter number, or as a structured sequence.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class KeyParserRegistry {
    /**
     * Raw HashMap keyed by identifier objects, so lookups depend on those objects' equals and
     * hashCode. It is written only in the static block, with ten registrations.
     */
    public static final HashMap parsers = new HashMap<>();

    static {
        // These two identifiers share a parser class but get separate instances; every parser
        // constructor ignores its int argument.
        parsers.put(ObjectIds.oidH, new CategoryKeyParser(0));
        parsers.put(ObjectIds.oidI, new CategoryKeyParser(0));
        parsers.put(ObjectIds.oidSecondChild, new ParamsKeyParser(0));
        parsers.put(ObjectIds.oidE, new ArrayKeyParser(0));
        parsers.put(ObjectIds.oidF, new TreeKeyParser(0));
        parsers.put(ObjectIds.oidG, new MultiTreeKeyParser(0));
        // The legacy identifiers map to the same tree parsers as oidF and oidG, so keys under
        // either identifier decode the same way.
        parsers.put(LegacyObjectIds.primary, new TreeKeyParser(0));
        parsers.put(LegacyObjectIds.secondary, new MultiTreeKeyParser(0));
        parsers.put(SignatureObjectIds.id, new LeveledKeyParser(0));
        parsers.put(ObjectIds.oidSecond, new MatrixKeyParser(0));
    }

    public static ByteArrayUtils parsePublicKey(IdentifierAndDataSequence keyInfo) throws IOException {
        TaggedPairSequence algId = keyInfo.algorithm;

        // The lookup uses only the first part of the algorithm pair; any second part is left for
        // the parser to read.
        KeyParser keyParser = (KeyParser) parsers.get(algId.first);
        if (keyParser == null) {
            // The message includes the unmatched identifier in its string form, which shows which
            // key type arrived.
            throw new IOException("algorithm identifier in public key not recognised: " + algId.first);
        }

        return keyParser.parse(keyInfo);
    }

    /**
     * Registered for SignatureObjectIds.id; it reads the first four octets as a big-endian int to
     * pick a format.
     */
    public static final class LeveledKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            // The key payload must decode as an octet string, whose octets are then split as
            // described below.
            byte[] bits = OctetString.fromObject(identifierAndDataSequence.toDerPrimitive()).octets;
            // a leading value of 1 marks a single-level key
            if (LogSourceBase.readIntBigEndian(0, bits) == 1) {
                // Drops the four-byte header and parses the rest as a single-level key; for
                // example, 68 octets leave 64.
                return KeyMaterial2.parse(ByteArrays2.copyRange(4, bits.length, bits));
            }
            // Otherwise a 64-octet buffer loses its first four bytes before parsing, and any other
            // length is parsed whole; for example, 60 octets are passed unchanged.
            return TaggedEncoding.parse(bits.length == 64 ? ByteArrays2.copyRange(4, bits.length, bits) : bits);
        }

        public LeveledKeyParser(int flag) {}
    }

    /**
     * Registered for oidSecond; it builds a matrix key from a decoded structure.
     */
    public static final class MatrixKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            FieldType rd = identifierAndDataSequence.toDerPrimitive();
            MatrixKeyStructure keyStructure;
            // Uses an already decoded structure as it is, and otherwise rebuilds one from the
            // value read as a sequence.
            if (rd instanceof MatrixKeyStructure) {
                keyStructure = (MatrixKeyStructure) rd;
            } else if (rd != null) {
                ElementSequence s = ElementSequence.fromObject(rd);
                keyStructure = new MatrixKeyStructure(s);
            } else {
                keyStructure = null;
            }
            int firstValue = keyStructure.firstValue;
            // The algorithm name comes from the identifier inside the structure, not from the
            // outer algorithm pair.
            String algorithmName = KeyUtils.nameOf(keyStructure.algorithm.first);
            int secondValue = keyStructure.secondValue;
            MatrixBytes matrix = keyStructure.matrix;
            // The constructor takes the first value, the second value, the matrix and then the
            // name, in that order.
            return new MatrixPublicKey(firstValue, secondValue, matrix, algorithmName);
        }

        public MatrixKeyParser(int flag) {}
    }

    /**
     * Registered for oidE; the raw data bytes become the key directly, and no parameters are read.
     */
    public static final class ArrayKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            return new ArrayPublicKey(identifierAndDataSequence.data.getBytes());
        }

        public ArrayKeyParser(int flag) {}
    }

    /**
     * Registered for oidH and oidI; the category number comes from KeyUtils.
     */
    public static final class CategoryKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            TaggedPairSequence algorithm = identifierAndDataSequence.algorithm;
            // The identifier must have an entry in categoryById; a missing entry throws
            // NullPointerException on unboxing.
            int category = (Integer) KeyUtils.categoryById.get(algorithm.first);
            byte[] bits = identifierAndDataSequence.data.getOctets();
            return new SecurityKey2(category, bits);
        }

        public CategoryKeyParser(int flag) {}
    }

    /**
     * Registered for oidSecondChild.
     */
    public static final class ParamsKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            // Pairs the raw data bytes with a name derived from the parameters in the second part
            // of the algorithm pair.
            return new ByteBodyRequest(identifierAndDataSequence.data.getBytes(),
                    KeyUtils.paramsName(KeyParams.fromObject(identifierAndDataSequence.algorithm.second)));
        }

        public ParamsKeyParser(int flag) {}
    }

    public abstract static class KeyParser {
        /**
         * Each parser receives the whole key info, so it can read both the algorithm pair and the
         * data.
         */
        public abstract ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException;
    }

    /**
     * Registered for oidF and the primary legacy identifier.
     */
    public static final class TreeKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            // Parameters in the algorithm pair select the structured form; without them, the
            // parameter set is encoded in the key bytes themselves.
            MessageExtension parameters = MessageExtension.fromObject(identifierAndDataSequence.algorithm.second);

            if (parameters != null) {
                AlgorithmName digestName = parameters.algorithm.first;
                FieldType rd = identifierAndDataSequence.toDerPrimitive();
                TreeKeyData keyData;
                if (rd instanceof TreeKeyData) {
                    keyData = (TreeKeyData) rd;
                } else if (rd != null) {
                    ElementSequence s = ElementSequence.fromObject(rd);
                    keyData = new TreeKeyData(s);
                } else {
                    keyData = null;
                }
                Object registry = TreeParams.byId;
                DigestRef digest = KeyUtils.digestOf(digestName);
                int depth = parameters.depth;
                // Builds the parameter set from the depth and from the digest resolved from the
                // parameters' algorithm.
                TreeParams treeParams = new TreeParams(depth, digest);
                TreePublicKey.Builder builder = new TreePublicKey.Builder(treeParams);
                // Fills the builder's two parts from the first and second parts of the parsed key
                // data.
                builder.firstPart = BufferUtil.copyOf(ByteArrays2.copy(keyData.firstPart));
                builder.secondPart = BufferUtil.copyOf(ByteArrays2.copy(keyData.secondPart));
                return new TreePublicKey(builder);
            }
            // Form without parameters: the first four octets are a big-endian parameter id, looked
            // up in TreeParams.byId; for example, bytes 00 00 00 05 give id 5.
            byte[] bits = OctetString.fromObject(identifierAndDataSequence.toDerPrimitive()).octets;
            Integer paramsId = LogSourceBase.readIntBigEndian(0, bits);
            TreeParams treeParams = TreeParams.byId.get(paramsId);
            TreePublicKey.Builder builder = new TreePublicKey.Builder(treeParams);
            // The whole octet buffer, id included, goes to the builder as the encoded key.
            builder.encoded = BufferUtil.copyOf(bits);
            return new TreePublicKey(builder);
        }

        public TreeKeyParser(int flag) {}
    }

    /**
     * Registered for oidG and the secondary legacy identifier; it follows the same two paths as
     * the tree parser, but its parameters also carry a layer count.
     */
    public static final class MultiTreeKeyParser extends KeyParser {
        @Override
        public final ByteArrayUtils parse(IdentifierAndDataSequence identifierAndDataSequence) throws IOException {
            MultiTreeSpec parameters = MultiTreeSpec.fromObject(identifierAndDataSequence.algorithm.second);

            if (parameters != null) {
                AlgorithmName digestName = parameters.algorithm.first;
                FieldType rd = identifierAndDataSequence.toDerPrimitive();
                TreeKeyData keyData;
                if (rd instanceof TreeKeyData) {
                    keyData = (TreeKeyData) rd;
                } else if (rd != null) {
                    ElementSequence s = ElementSequence.fromObject(rd);
                    keyData = new TreeKeyData(s);
                } else {
                    keyData = null;
                }
                Object registry = MultiTreeParams.byId;
                DigestRef digest = KeyUtils.digestOf(digestName);
                int depth = parameters.depth;
                int layers = parameters.layers;
                // The multi-tree parameter set takes the depth, the layers and the digest, in that
                // order.
                MultiTreeParams treeParams = new MultiTreeParams(depth, layers, digest);
                MultiTreePublicKey.Builder builder = new MultiTreePublicKey.Builder(treeParams);
                builder.firstPart = BufferUtil.copyOf(ByteArrays2.copy(keyData.firstPart));
                builder.secondPart = BufferUtil.copyOf(ByteArrays2.copy(keyData.secondPart));
                return new MultiTreePublicKey(builder);
            }
            byte[] bits = OctetString.fromObject(identifierAndDataSequence.toDerPrimitive()).octets;
            // Uses the same four-byte id lookup, this time against MultiTreeParams.byId.
            Integer paramsId = LogSourceBase.readIntBigEndian(0, bits);
            MultiTreeParams treeParams = MultiTreeParams.byId.get(paramsId);
            MultiTreePublicKey.Builder builder = new MultiTreePublicKey.Builder(treeParams);
            builder.encoded = BufferUtil.copyOf(bits);
            return new MultiTreePublicKey(builder);
        }

        public MultiTreeKeyParser(int flag) {}
    }
}
