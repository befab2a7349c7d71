/*
 * Supplies the builder callback for a pair's class descriptor. Given the builder, it adds an
 * element named first, taken from the key serializer's descriptor, and then an element named
 * second, taken from the value serializer's descriptor, and returns the unit result. A null
 * builder throws before any element is added.
 */
package unnamed;

public final class PairDescriptorBuilder extends unnamed.Lambda implements unnamed.DrawableCallback {
    public final unnamed.ElementSerializer $keySerializer;
    public final unnamed.ElementSerializer $valueSerializer;

    @Override
    public final Object invoke(Object obj) {
        unnamed.DescriptorBuilder descriptorBuilder = (unnamed.DescriptorBuilder) obj;
        unnamed.KotlinIntrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildClassSerialDescriptor");
        // Declares the two elements of the pair descriptor.
        unnamed.DescriptorBuilder.addElement(descriptorBuilder, "first", this.$keySerializer.getDescriptor());
        unnamed.DescriptorBuilder.addElement(descriptorBuilder, "second", this.$valueSerializer.getDescriptor());
        return UnitResult.INSTANCE;
    }

    public PairDescriptorBuilder(unnamed.ElementSerializer keySerializer, unnamed.ElementSerializer valueSerializer) {
        super(1);
        this.$keySerializer = keySerializer;
        this.$valueSerializer = valueSerializer;
    }
}
