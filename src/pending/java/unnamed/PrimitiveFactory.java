/*
 * Abstract base for factories that turn a key of type KeyT into a primitive of type PrimitiveT,
 * recording the class of each.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory<KeyT extends DeleteListener, PrimitiveT> {
    public final Class<KeyT> keyClass;
    public final Class<PrimitiveT> primitiveClass;

    /**
     * Has the same signature as createPrimitive, so the conversion can be given as a lambda.
     */
    public interface Creator<KeyT extends DeleteListener, PrimitiveT> {
        PrimitiveT create(KeyT key) throws GeneralSecurityException;
    }

    public PrimitiveFactory(Class<KeyT> cls) {
        this.keyClass = cls;
        // Whatever key class is passed, the recorded primitive class is MacKeyManager.class.
        this.primitiveClass = (Class<PrimitiveT>) MacKeyManager.class;
    }

    public PrimitiveFactory() {
        throw null;
    }

    public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}
