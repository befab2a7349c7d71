/*
 * Models class-file attributes as a linked chain of typed byte blobs, with a list that keeps one
 * attribute per type. It also sizes and writes the Synthetic, Signature and Deprecated attributes.
 * computeAttributeSize and writeAttribute test the same conditions, so the byte count returned by
 * the first matches what the second writes.
 */
package unnamed;

public final class Attribute {

    /**
     * The type of this attribute.
     */
    public final String type;

    /**
     * Next attribute in this list.
     */
    public Attribute next;

    public byte[] content;

    public Attribute(final String s) {
        this.type = s;
    }

    /**
     * Collects attributes with distinct types in insertion order. The array starts at 6 slots and
     * grows by 6.
     */
    public static final class AttributeList {

        public int count;
        public Attribute[] attributes = new Attribute[6];

        /**
         * Adds the given attribute and its successors in this list (if they are not
         * already present).
         */
        public final void add(Attribute attribute) {
            // Walks the chain through next. An attribute whose type is already held is skipped, so
            // the chain A, B, A adds only A and B and leaves count at 2.
            for (; attribute != null; attribute = attribute.next) {
                boolean isNewAttribute = true;
                for (int i = 0; isNewAttribute && i < count; i++) {
                    isNewAttribute = !attributes[i].type.equals(attribute.type);
                }
                if (isNewAttribute) {
                    // When full, the array is copied into one that is 6 slots larger, for example
                    // from 6 to 12.
                    if (count >= attributes.length) {
                        Attribute[] newAttributes = new Attribute[attributes.length + 6];
                        System.arraycopy(attributes, 0, newAttributes, 0, count);
                        attributes = newAttributes;
                    }
                    attributes[count++] = attribute;
                }
            }
        }
    }

    /**
     * Each attribute costs a 2-byte name index plus a 4-byte length plus its body. Synthetic and
     * Deprecated have empty bodies (6 bytes each), and Signature carries a 2-byte index (8 bytes),
     * so all three total 20. Adding the names here puts them in the pool before writing.
     */
    public static int computeAttributeSize(final ConstantPool constantPoolWriter, final int access, final int signature) {
        int size = 0;
        // Compute "Synthetic" attributes size.
        if ((access & 0x1000) != 0 && constantPoolWriter.constantCount < 49) {
            constantPoolWriter.addUtf8Item("Synthetic");
            size = 6;
        }
        // Compute "Signature" attributes size.
        if (signature != 0) {
            constantPoolWriter.addUtf8Item("Signature");
            size += 8;
        }
        // Compute "Deprecated" attributes size.
        if ((access & 0x20000) != 0) {
            constantPoolWriter.addUtf8Item("Deprecated");
            size += 6;
        }
        return size;
    }

    /**
     * Must keep the same three conditions as computeAttributeSize, or the bytes written will not
     * match the size computed earlier.
     */
    public static void writeAttribute(final ConstantPool constantPoolWriter, final int access, final int signature, final ByteVector out) {
        if ((access & 0x1000) != 0 && constantPoolWriter.constantCount < 49) {
            out.putShort(constantPoolWriter.addUtf8Item("Synthetic"));
            out.putInt(0);
        }
        if (signature != 0) {
            out.putShort(constantPoolWriter.addUtf8Item("Signature"));
            // The length is 2 because the body is only the signature's constant-pool index.
            out.putInt(2);
            out.putShort(signature);
        }
        if ((access & 0x20000) != 0) {
            out.putShort(constantPoolWriter.addUtf8Item("Deprecated"));
            out.putInt(0);
        }
    }
}
