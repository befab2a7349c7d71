/*
 * Holds the key class given to the constructor and pairs it with DefaultSerialization as the
 * serialization class.
 */
package unnamed;

public abstract class SerializableKeyManager<KeyT extends DeleteListener, SerializationT extends KeyFormatProto> {
    public final Class<KeyT> keyClass;
    public final Class<SerializationT> serializationClass;

    public SerializableKeyManager(Class keyClass) {
        this.keyClass = keyClass;
        this.serializationClass = (Class<SerializationT>) (Class) DefaultSerialization.class;
    }

    public SerializableKeyManager() {
        throw null;
    }
}
