/*
 * Represents the ASN.1 NULL value: every NullValue equals every other, so hashCode is a constant
 * -1 and toString is "NULL".
 */
package unnamed;

public abstract class NullValue extends FieldType {
    @Override
    public final boolean asn1Equals(FieldType other) {
        return other instanceof NullValue;
    }

    @Override
    public final String toString() {
        return "NULL";
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
