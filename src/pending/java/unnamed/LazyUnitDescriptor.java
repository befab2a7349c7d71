/*
 * Zero-argument function that, on each call, builds a serial descriptor named kotlin.Unit with the
 * Empty structure kind and no element fields, passing the stored serializer into the builder.
 */
package unnamed;

public final class LazyUnitDescriptor extends Lambda implements Supplier2 {
    public final String serialName;
    public final SingletonSerializer<Object> valueFactory;

    public LazyUnitDescriptor(SingletonSerializer serializer) {
        super(0);
        this.serialName = "kotlin.Unit";
        this.valueFactory = serializer;
    }

    @Override
    public final Object invoke() {
        StructureKinds.Empty empty = StructureKinds.Empty.INSTANCE;
        Field[] fieldArr = new Field[0];
        return CharClassifier.buildSerialDescriptor(this.serialName, empty, fieldArr, new SerialDescriptorBuilder(this.valueFactory));
    }
}
