/*
 * A factory whose invoke builds a descriptor named "kotlinx.serialization.Polymorphic" with the
 * polymorphic kind, an empty DataSource3 array and a builder over the stored provider. It returns
 * that descriptor wrapped in an n80 together with the provider's a.
 */
package unnamed;

public final class PolymorphicSerializerFactory extends fu1 implements Supplier2 {
    public final qz2<Object> $serializerProvider;

    @Override
    public final Object invoke() {
        return new n80(CharClassifier.buildDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.Polymorphic.kind, new DataSource3[0], new PolymorphicBuilder(this.$serializerProvider)), this.$serializerProvider.a);
    }

    public PolymorphicSerializerFactory(qz2<Object> polymorphicSerializer) {
        super(0);
        this.$serializerProvider = polymorphicSerializer;
    }
}
