/*
 * Abstract base that turns key formats into DeleteListener primitives and holds the registry it
 * was built with.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyManager<SerializationT extends KeyFormatProto> {
    public final KeyRegistry registry;
    public final Class<SerializationT> serializationClass;

    public KeyManager(KeyRegistry registry) {
        this.registry = registry;
        // serializationClass is always DefaultSerialization, whatever SerializationT is, through
        // an unchecked cast.
        this.serializationClass = (Class<SerializationT>) (Class) DefaultSerialization.class;
    }

    // Always fails; only the registry constructor is usable.
    public KeyManager() {
        throw null;
    }

    public abstract DeleteListener toPrimitive(KeyFormatProto keyFormat)
            throws GeneralSecurityException;

    public interface PrimitiveCreator<SerializationT extends KeyFormatProto> {

        DeleteListener create(KeyFormatProto keyFormat) throws GeneralSecurityException;
    }
}
