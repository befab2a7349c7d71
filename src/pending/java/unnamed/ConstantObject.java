/*
 * Singleton JSON element value: every ConstantObject equals every other and all share the class's
 * hash code, so instances made through the deprecated constructor still match INSTANCE.
 */
package unnamed;

public final class ConstantObject extends JsonElement {
    public static final ConstantObject INSTANCE = new ConstantObject();

    @Deprecated
    public ConstantObject() {
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ConstantObject) || this == obj;
    }

    @Override
    public final int hashCode() {
        return ConstantObject.class.hashCode();
    }
}
