/*
 * Getter whose get returns InstanceHolder.instance. A single supplier is created lazily, when the
 * nested Holder class is first used.
 */
package unnamed;

public final class SharedInstanceSupplier implements Getter {

    public static final class Holder {
        public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier();
    }

    @Override
    public final Object get() {
        return InstanceHolder.instance;
    }
}
