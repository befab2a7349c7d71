/*
 * Builds the child descriptors for a GeneratedSerialDescriptor when they are first needed. invoke
 * creates one descriptor per element, names each from the parent's serial name and the element's
 * name, and gives each an empty structure kind and no fields of its own.
 */
package unnamed;

public final class DescriptorsFactory extends Lambda<Field[]> implements Supplier2<Field[]> {
    public final int elementCount;
    public final String serialName;
    public final GeneratedSerialDescriptor descriptor;

    @Override
    public final Object invoke() {
        int count = this.elementCount;
        Field[] descriptors = new Field[count];
        for (int index = 0; index < count; index++) {
            // For a serialName of "Color" and an element "RED", the name is "Color.RED".
            // elementNames must hold at least elementCount entries.
            descriptors[index] = CharClassifier.createDescriptor(this.serialName + '.' + this.descriptor.elementNames[index], StructureKind.Empty.INSTANCE, new Field[0], DescriptorBuilderDefault.INSTANCE);
        }
        return descriptors;
    }

    public DescriptorsFactory(int elementCount, String serialName, GeneratedSerialDescriptor descriptor) {
        super(0);
        this.elementCount = elementCount;
        this.serialName = serialName;
        this.descriptor = descriptor;
    }
}
