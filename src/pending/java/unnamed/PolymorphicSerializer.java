/*
 * Serializer tied to one base class: it keeps the class reference, uses the default
 * SerializerConfig, and gets its descriptor from a PolymorphicSerializerFactory held in
 * descriptorLazy, which getDescriptor reads.
 */
package unnamed;

public final class PolymorphicSerializer<T> extends BasePolymorphicSerializer<T> {

    public final Filterable2<T> baseClass;

    public final LazyValue descriptorLazy;

    public final SerializerConfig serializerConfig;

    /**
     * Creates a serializer for classes implementing [baseClass].
     */
    @SuppressWarnings("unchecked")
    public PolymorphicSerializer(ClassReference baseClass) {
        // Because the cast is unchecked, a ClassReference that is not a Filterable2 fails here
        // with a ClassCastException.
        this.baseClass = (Filterable2<T>) baseClass;
        serializerConfig = SerializerConfig.DEFAULT;
        this.descriptorLazy = LazyKt.lazy(LazyMode.PUBLICATION, new PolymorphicSerializerFactory((PolymorphicSerializer<Object>) this));
    }

    @Override
    public final Filterable2<T> getBaseClass() {
        return baseClass;
    }

    @Override
    public final DataSource3 getDescriptor() {
        return (DataSource3) descriptorLazy.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + baseClass + ")";
    }
}
