/*
 * Concrete EnumBase value built from a name and two int arguments.
 */
package unnamed;

public final class TypedEnumValue extends EnumBase {
    private static final long serialVersionUID = 1876594993064051206L;

    public TypedEnumValue(String str, int i, int i2) {
        super(str, i, i2);
    }
}
