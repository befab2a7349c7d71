/*
 * Offers one shared INSTANCE, made when the class loads; loading also constructs
 * SimpleClassTypeSignature objects for primitive boolean, int and long and for String, Object,
 * Comparable, Enum and BaseNode.
 */
package unnamed;

import java.io.Serializable;

public final class PrimitiveTypeRegistry implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final PrimitiveTypeRegistry INSTANCE;

    static {
        KeyDefault primitives;
        Class<Boolean> booleanType;
        Class<Integer> intType;
        Class<Long> longType;

        INSTANCE = new PrimitiveTypeRegistry();
        primitives = KeyDefault.DEFAULT;
        // TYPE fields give the primitive classes, not the boxed Boolean, Integer and Long classes.
        booleanType = Boolean.TYPE;
        intType = Integer.TYPE;
        longType = Long.TYPE;
        new SimpleClassTypeSignature(booleanType);
        new SimpleClassTypeSignature(intType);
        new SimpleClassTypeSignature(longType);
        new SimpleClassTypeSignature(String.class);
        new SimpleClassTypeSignature(Object.class);
        new SimpleClassTypeSignature(Comparable.class);
        new SimpleClassTypeSignature(Enum.class);
        new SimpleClassTypeSignature(BaseNode.class);
    }

    public PrimitiveTypeRegistry() {
        super();
        new BoundedRange<>(16, 200);
    }

}
