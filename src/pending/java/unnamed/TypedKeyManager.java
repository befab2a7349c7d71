package unnamed;

/**
 * Binds the base key type to KeyProto and KeyFormatProto, passing the class through.
 */
public final class TypedKeyManager extends ProtoKeyTypeBase<KeyProto, KeyFormatProto> {
    public TypedKeyManager(Class type) {
        super(type);
    }
}
