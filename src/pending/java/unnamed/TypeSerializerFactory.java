package unnamed;

import java.util.List;

/**
 * Provides an {@link ElementSerializer} built from the serializers of the type arguments.
 */
public abstract class TypeSerializerFactory {
    /**
     * Creates an {@link ElementSerializer} for this type.
     * @param typeArgumentsSerializers the serializers for the type arguments
     */
    public abstract ElementSerializer<?> createSerializer(List<? extends ElementSerializer<?>> typeArgumentsSerializers);

    /**
     * An implementation whose serializer creation always fails.
     */
    public static final class ThrowingSerializerFactory extends TypeSerializerFactory {
        @Override
        public ElementSerializer<?> createSerializer(List<? extends ElementSerializer<?>> typeArgumentsSerializers) {
            // The argument is checked first, so a null list fails on that check before the throw.
            KotlinIntrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
            // throw null always raises a NullPointerException, so this factory never yields a
            // serializer.
            throw null;
        }
    }
    /**
     * An implementation that always returns {@code null}.
     */
    public static final class NullSerializerFactory extends TypeSerializerFactory {
        @Override
        public ElementSerializer<?> createSerializer(List<? extends ElementSerializer<?>> typeArgumentsSerializers) {
            KotlinIntrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
            // Callers must handle a null serializer from this factory.
            return null;
        }

        @Override
        public boolean equals(Object other) {
            // Any two instances are equal because the class carries no state.
            return (other instanceof NullSerializerFactory) && KotlinIntrinsics.areEqual(null, null);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return NullSerializerFactory.class.hashCode();
        }
    }
}
