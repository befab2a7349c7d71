/*
 * Base for type descriptors keyed by a raw class. The hash is fixed at construction from the class
 * name, while subclasses define equality and the signature text.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;

public abstract class TypeKey extends TypeBase implements Serializable, Type
{
    private static final long serialVersionUID = 1L;
    public final int _hashCode;
    public final Class<?> _rawType;
    public final Object _valueHandler;
    public final Object _varHandler;

    public TypeKey(final Class<?> rawType) {
        this._rawType = rawType;
        // A null rawType throws NullPointerException here. Because hashCode depends only on the
        // name, equal keys must share a raw class name hash.
        this._hashCode = (rawType.getName().hashCode() + 0);
        this._valueHandler = null;
        this._varHandler = null;
    }

    @Override
    public abstract boolean equals(final Object other);

    @Override
    public final int hashCode() {
        return this._hashCode;
    }

    public abstract StringBuilder appendSignature(final StringBuilder sb);
}
