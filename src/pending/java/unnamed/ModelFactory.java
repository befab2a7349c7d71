/*
 * Provider creating a fresh Processor2 on every get; Holder lazily holds one shared factory.
 */
package unnamed;

public final class ModelFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return new Processor2();
    }

    public static final class Holder {
        public static final ModelFactory INSTANCE = new ModelFactory();
    }
}
