/*
 * A one-argument function that takes a DescriptorBuilder, copies the wrapped serializer's
 * descriptor into that builder's descriptor field, and returns the shared Unit result.
 */
package unnamed;

public final class SerialDescriptorBuilder extends Lambda implements DrawableCallback {
    public final SerialSource<Object> serializer;

    public SerialDescriptorBuilder(SerialSource<Object> serialSource) {
        super(1);
        this.serializer = serialSource;
    }

    @Override
    public final Object invoke(Object p) {
        DescriptorBuilder d = (DescriptorBuilder) p;
        KotlinIntrinsics.checkNotNullParameter(d, "$this$buildSerialDescriptor");
        Descriptor descriptor = this.serializer.descriptor;
        KotlinIntrinsics.checkNotNullParameter(descriptor, "<set-?>");
        d.descriptor = descriptor;
        return UnitResult.INSTANCE;
    }
}
